package d.c.b.a.f.a;

/**
 * Stand-in for the mobile-ads settings manager, not rebuilt: its lock d, shared instance c and
 * client a.
 */
public class z20 {
    public static final Object d = new Object();
    public static z20 c;
    public h20 a;
}
