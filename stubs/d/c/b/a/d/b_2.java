package d.c.b.a.d;

/**
 * Stand-in for the mobile-ads object wrapper: it holds one object.
 */
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
