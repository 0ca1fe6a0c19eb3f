package b.a.c;

import android.app.Activity;

import b.i.a.i;

/**
 * Stand-in for the support library's activity base: a plain platform Activity whose i() gives
 * its fragment manager.
 */
public class h extends Activity {

    public i i() {
        return new i(getFragmentManager());
    }
}
