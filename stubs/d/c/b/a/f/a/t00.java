package d.c.b.a.f.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads client API, not rebuilt: a makes the settings client.
 */
public class t00 {

    public static h20 a(Context context, boolean flag, y00 creator) {
        return new h20();
    }
}
