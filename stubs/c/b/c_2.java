package c.b;

import android.view.View;

/**
 * Stand-in for the view-binding library's lookups: b finds a required view, a casts it; each fails
 * with the description it is given.
 */
public class c_2 {

    public static View b(View source, int id, String description) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view with id " + id + " for " + description + " was not found");
        }
        return view;
    }

    public static <T> T a(View view, int id, String description, Class<T> type) {
        if (!type.isInstance(view)) {
            throw new IllegalStateException("View with id " + id + " for " + description + " is not a " + type.getName());
        }
        return type.cast(view);
    }
}
