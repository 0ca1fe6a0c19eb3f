package d.c.b.a.a.n;

import android.util.Log;

/**
 * Stand-in for the mobile-ads logger.
 */
public class a_2 {

    public static void c1(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
