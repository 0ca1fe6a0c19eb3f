/*
 * Click handler that fades or restores the floating menu and the navigation strip together, so
 * both always share one alpha.
 */
package app.browser.core.main.listeners;

import android.view.View;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

/**
 * Switches the floating menu between opaque and half transparent.
 */
public class OpacityClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public OpacityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any alpha below 1 counts as faded, so 0.5 goes to 1 and 1 goes to 0.5.
        float alpha = activity.xRlMenu.getAlpha() < 1f ? 1f : 0.5f;
        activity.xRlMenu.setAlpha(alpha);
        activity.xLLNavigation.setAlpha(alpha);
    }
}
