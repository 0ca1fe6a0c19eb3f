package d.c.b.a.f.a;

import android.content.Context;

/**
 * Stand-in for the mobile-ads init callback, not rebuilt.
 */
public class a30 {

    public a30(z20 manager, Context context) {
    }
}
