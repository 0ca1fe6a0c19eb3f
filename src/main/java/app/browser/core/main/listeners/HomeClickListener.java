/*
 * Click handler that points the activity's web view at the home address held in the app's string
 * resources.
 */
package app.browser.core.main.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;
import com.ucbrowser.ocbrowser.R;

/**
 * Loads the home page, R.string.URL.
 */
public class HomeClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The address is read from resources on every click rather than kept in a field.
        activity.xWebviewDetails.loadUrl(activity.getString(R.string.URL));
    }
}
