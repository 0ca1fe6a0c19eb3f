/*
 * Click handler that reads which edge the menu is aligned to and hands that to
 * MainActivity.swapNavigationSide, which moves the menu and navigation to the other edge.
 */
package app.browser.core.main.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.apps.srashtasoft.browserapp.activity.MainActivity;

/**
 * Moves the navigation and the menu to the other screen edge.
 */
public class SwapClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public SwapClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) activity.xRlMenu.getLayoutParams();
        // getRule returns 0 for an unset rule, so any nonzero value means the menu is aligned
        // right now.
        boolean onRight = menuParams.getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0;
        MainActivity.swapNavigationSide(activity, onRight);
    }
}
