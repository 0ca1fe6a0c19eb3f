/*
 * Holds the launch helper the other test classes use, plus two checks of app start. launch starts
 * whatever activity the manifest names as launcher, the same way a home-screen tap does, and casts
 * it to MainActivity. One test follows the first page load and prints what the screen holds. The
 * other checks that application start set up the ad libraries and installed TlsSocketFactory as
 * the HTTPS default.
 */
package com.apps.srashtasoft.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.apps.srashtasoft.browserapp.network.TlsSocketFactory;
import com.facebook.ads.AudienceNetworkAds;

import com.apps.srashtasoft.browserapp.activity.MainActivity;
import com.ucbrowser.ocbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app through its launcher entry and prints what the screen holds (the README's start
 * command runs this test alone).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Starts the manifest's launcher activity, as the launcher does. */
    public static MainActivity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is looked up by class name from the launch intent, so if the manifest names
        // another launcher, the cast below fails with a ClassCastException.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, so the first page
        // load has already been requested when this returns.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static String shown(View view) {
        // Anything not VISIBLE, whether INVISIBLE or GONE, prints as hidden.
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void opensTheSiteAndShowsTheMenuAfterTheFirstPage() throws Exception {
        MainActivity main = launch();
        WebView web = main.xWebviewDetails;
        String url = main.getString(R.string.URL);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Before the first page finishes, the loader is shown and the menu button is GONE;
        // onPageFinished reverses both.
        assertEquals(View.VISIBLE, main.xPbLoader.getVisibility());
        assertEquals(View.GONE, main.xll.getVisibility());

        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, main.xPbLoader.getVisibility());
        assertEquals(View.VISIBLE, main.xll.getVisibility());
        System.out.println("Screen: web view opened " + shadowOf(web).getLastLoadedUrl()
                + "; loader " + shown(main.xPbLoader) + "; menu button " + shown(main.xll)
                + "; bottom banner area " + shown(main.xLlAdViewBottom) + " (" + main.xLlAdViewBottom.getChildCount() + " ad)"
                + "; top banner area " + shown(main.xLlAdViewTop) + " (" + main.xLlAdViewTop.getChildCount() + " ad)"
                + "; navigation " + shown(main.xLLNavigation));
    }

    @Test
    public void applicationStartReachesEveryInit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // These assertions check values stored during application start; the AdMob app id must
        // equal the ADMOB_APP_ID string resource.
        assertEquals("00000000-0000-0000-0000-000000000000", d.d.h2.a);
        assertEquals("123456789012", d.d.h2.projectNumber);
        assertNotNull(d.d.h2.I);
        assertEquals(app.getString(R.string.ADMOB_APP_ID), d.c.b.a.f.a.z20.c.a.appId);
        assertTrue(AudienceNetworkAds.initialized);
        // The HTTPS default factory must be a TlsSocketFactory, and a socket from it must have
        // TLSv1.2 enabled; try-with-resources closes the unconnected socket.
        assertTrue(HttpsURLConnection.getDefaultSSLSocketFactory() instanceof TlsSocketFactory);
        try (SSLSocket socket = (SSLSocket) HttpsURLConnection.getDefaultSSLSocketFactory().createSocket()) {
            assertTrue(Arrays.asList(socket.getEnabledProtocols()).contains("TLSv1.2"));
        }
    }
}
