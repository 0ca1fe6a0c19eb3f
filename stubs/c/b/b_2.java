package c.b;

import android.view.View;

/**
 * Stand-in for the view-binding library's click listener: a click calls a(View).
 */
public abstract class b_2 implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        a(view);
    }

    public abstract void a(View view);
}
