package com.apps.srashtasoft.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.apps.srashtasoft.browserapp.activity.MainActivity;
import com.ucbrowser.ocbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void opensTheSiteAndShowsTheMenuAfterTheFirstPage() throws Exception {
        MainActivity main = launch();
        WebView web = main.xWebviewDetails;
        String url = main.getString(R.string.URL);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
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
}
