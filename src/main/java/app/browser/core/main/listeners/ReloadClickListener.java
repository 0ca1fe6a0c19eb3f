/*
 * Click handler that reloads by passing the activity's mUrl to loadUrl again, not by calling
 * reload on the web view.
 */
package app.browser.core.main.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

/**
 * Loads the current page, mUrl, again.
 */
public class ReloadClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.xWebviewDetails.loadUrl(activity.mUrl);
    }
}
