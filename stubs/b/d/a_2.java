package b.d;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad display, not rebuilt: U shows a plain placeholder banner, V counts the
 * full-screen ads it was asked for. No real ad.
 */
public class a_2 {
    public static int fullScreenShown;

    public static void U(Activity activity, LinearLayout layout) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        layout.removeAllViews();
        layout.addView(banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public static void V(Activity activity, boolean repeat) {
        fullScreenShown++;
    }
}
