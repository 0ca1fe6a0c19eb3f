/*
 * Retry handler that hides the error view first and then asks the web view for mUrl, the same
 * address ReloadClickListener loads.
 */
package app.browser.core.main.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

/**
 * The error view's reload: hides the error view and loads mUrl again.
 */
public class ReloadLayoutClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public ReloadLayoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.xErrorView.setVisibility(View.GONE);
        activity.xWebviewDetails.loadUrl(activity.mUrl);
    }
}
