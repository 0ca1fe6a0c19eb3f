package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the web view library: a plain WebView that a layout can inflate.
 */
public class AdvancedWebView extends WebView {

    /**
     * Plain WebView with none of the library's added behavior.
     */
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
