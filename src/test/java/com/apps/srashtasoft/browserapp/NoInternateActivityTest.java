/*
 * Walks the offline start path from launch to loaded page. With no active network, the launch
 * opens NoInternateActivity for request code 102. Its settings button, recheck button and back key
 * are checked while still offline. Once the network returns, recheck finishes it with a result,
 * and handing that result to MainActivity makes it load the home page.
 */
package com.apps.srashtasoft.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.apps.srashtasoft.browserapp.activity.MainActivity;
import com.apps.srashtasoft.browserapp.activity.NoInternateActivity;
import com.ucbrowser.ocbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NoInternateActivityTest {

    @Test
    public void offlineStartWaitsForTheNetworkThenLoadsThePage() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected info is saved first so the same network can be restored later in the test.
        NetworkInfo connected = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = StartTest.launch();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(102, opened.requestCode);

        // The offline screen is built from the exact intent MainActivity started, so it sees
        // whatever extras that intent carries.
        NoInternateActivity offline = Robolectric.buildActivity(NoInternateActivity.class, opened.intent).setup().get();
        offline.imgOpenSetting.performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(offline).getNextStartedActivity().getAction());
        // While offline, recheck keeps the screen open, and back shows its "Tag" dialog instead of
        // closing.
        offline.imgRecheck.performClick();
        assertFalse(offline.isFinishing());
        offline.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(offline.getSupportFragmentManager().findFragmentByTag("Tag"));
        assertFalse(offline.isFinishing());

        // Once connected, recheck finishes with result code 102, the same number as the request
        // code, and a true "TAG" extra.
        shadowOf(network).setActiveNetworkInfo(connected);
        offline.imgRecheck.performClick();
        assertTrue(offline.isFinishing());
        assertEquals(102, shadowOf(offline).getResultCode());
        assertTrue(shadowOf(offline).getResultIntent().getBooleanExtra("TAG", false));

        // The result makes MainActivity load the home URL; the banner is only added after that
        // page finishes.
        shadowOf(main).receiveResult(opened.intent, 102, shadowOf(offline).getResultIntent());
        WebView web = main.xWebviewDetails;
        assertEquals(main.getString(R.string.URL), shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, main.getString(R.string.URL));
        assertEquals(1, main.xLlAdViewBottom.getChildCount());
    }
}
