package d.c.b.a.f.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads client creator, not rebuilt.
 */
public class y00 {

    public y00(t00 clientApi, Context context) {
    }
}
