/*
 * Click handler that moves the activity's web view one page back in its history.
 */
package app.browser.core.main.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

/**
 * Goes back in the web view's history when it can.
 */
public class BackClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public BackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no earlier page, the click does nothing at all.
        if (activity.xWebviewDetails.canGoBack()) {
            activity.xWebviewDetails.goBack();
        }
    }
}
