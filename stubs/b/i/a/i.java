package b.i.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager: it holds the platform's one.
 */
public class i {
    public final FragmentManager a;

    public i(FragmentManager manager) {
        a = manager;
    }
}
