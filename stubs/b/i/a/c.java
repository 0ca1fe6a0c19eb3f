package b.i.a;

import android.app.DialogFragment;

/**
 * Stand-in for the support library's dialog fragment: Z(manager, tag) shows it through the
 * platform's fragment manager.
 */
public class c extends DialogFragment {

    public void Z(i manager, String tag) {
        show(manager.a, tag);
    }
}
