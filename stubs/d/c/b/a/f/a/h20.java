package d.c.b.a.f.a;

import android.os.RemoteException;

import d.c.b.a.d.b_2;

/**
 * Stand-in for the mobile-ads settings client, not rebuilt: it keeps the app id it is given.
 */
public class h20 {
    public String appId;

    public void L0() throws RemoteException {
    }

    public void s4(String applicationId, b_2<?> callback) throws RemoteException {
        appId = applicationId;
    }
}
