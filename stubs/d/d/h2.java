package d.d;

import android.content.Context;

/**
 * Stand-in for the push-notification service, not rebuilt: it keeps what the app hands it and
 * sends nothing.
 */
public class h2 {
    /** The app id that u was given. */
    public static String a;
    public static String projectNumber;
    public static Context context;
    public static g I = new g(null, null);

    public static void u(Context appContext, String googleProjectNumber, String appId, Object b, Object c) {
        context = appContext;
        projectNumber = googleProjectNumber;
        a = appId;
    }

    public enum n {
        Notification
    }

    /** The init builder. */
    public static class g {
        public Context a;
        public Object b;
        public Object c;
        public boolean d_4;
        public n e;

        public g(Context context, Object unused) {
            a = context;
        }
    }
}
