package d.c.b.a.f.a;

/**
 * Stand-in for the mobile-ads client factory, not rebuilt.
 */
public class c10 {

    public static t00 c() {
        return new t00();
    }
}
