/*
 * Robolectric tests of the main screen. Each test launches the app through StartTest.launch and
 * completes the first page in start(). It then drives taps, menu buttons, the back key and the
 * chrome client, and checks the views MainActivity exposes. Ad placement and full-screen ad
 * counts, the menu animation and buttons, the exit dialog and full-screen video each get a test.
 * The helpers send raw down events and key-down events, and they look up the exit dialog by its
 * fragment tag.
 */
package com.apps.srashtasoft.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.apps.srashtasoft.browserapp.activity.MainActivity;
import com.ucbrowser.ocbrowser.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private WebView web;

    /**
     * Robolectric's web view does not finish loads by itself, so the client's onPageFinished is
     * called here. StartTest shows this is what brings up the menu button the other tests click.
     */
    @Before
    public void start() throws Exception {
        main = StartTest.launch();
        web = main.xWebviewDetails;
        shadowOf(web).getWebViewClient().onPageFinished(web, main.getString(R.string.URL));
    }

    /**
     * Each tap is a single ACTION_DOWN at 0,0 sent straight to the web view, with no matching up
     * event. The tap counting checked below reacts to these down events alone.
     */
    private void tap(int times) {
        for (int i = 0; i < times; i++) {
            web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
    }

    /**
     * Only a key-down is sent. Idling the main looper afterwards lets a dialog fragment shown by
     * the key handler be attached before exitDialog looks it up.
     */
    private void pressBack() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null while no exit dialog is attached under the tag "Tag".
     */
    private DialogFragment exitDialog() {
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Tag");
    }

    @Test
    public void bannerStandsInTheBottomAreaWrappingItsContent() {
        assertEquals(1, main.xLlAdViewBottom.getChildCount());
        // WRAP_CONTENT means the bottom area sizes itself to the banner instead of reserving a
        // fixed height.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, main.xLlAdViewBottom.getLayoutParams().height);
        assertEquals(View.VISIBLE, main.bottom_view.getVisibility());
        assertEquals(View.GONE, main.xLlAdViewTop.getVisibility());
        assertEquals(View.GONE, main.top_view.getVisibility());
    }

    /**
     * Counting taps from the start of this test, the asserts put full-screen ads on taps 3, 9 and
     * 19, and one more somewhere in taps 20 to 29. No ad appears on taps 1–2, 4–8 or 10–18. The
     * banner view is the same after tap 3 and has been replaced by tap 5.
     */
    @Test
    public void tapsRefreshTheBannerAndShowFullScreenAdsAtTheConfiguredCounts() {
        // The starting value is taken as a baseline, so only the increase during this test is
        // checked.
        int shown = b.d.a_2.fullScreenShown;
        View banner = main.xLlAdViewBottom.getChildAt(0);
        tap(2);
        assertEquals(shown, b.d.a_2.fullScreenShown);
        tap(1);
        assertEquals(shown + 1, b.d.a_2.fullScreenShown);
        // assertSame and assertNotSame compare the child view instance, so a refresh shows up as a
        // new banner view put in place.
        assertSame(banner, main.xLlAdViewBottom.getChildAt(0));
        tap(2);
        assertNotSame(banner, main.xLlAdViewBottom.getChildAt(0));
        tap(3);
        assertEquals(shown + 1, b.d.a_2.fullScreenShown);
        tap(1);
        assertEquals(shown + 2, b.d.a_2.fullScreenShown);
        tap(9);
        assertEquals(shown + 2, b.d.a_2.fullScreenShown);
        tap(1);
        assertEquals(shown + 3, b.d.a_2.fullScreenShown);
        tap(10);
        assertEquals(shown + 4, b.d.a_2.fullScreenShown);
    }

    @Test
    public void menuButtonOpensAndClosesTheNavigationWhenTheAnimationEnds() {
        // Tapping xll starts the rotate-open animation on xImg. The visibility changes are checked
        // only after the looper runs 500 ms, which lets the animation end.
        main.xll.performClick();
        assertSame(main.rotateOpenAnimation, main.xImg.getAnimation());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, main.xLLNavigation.getVisibility());
        assertEquals(View.VISIBLE, main.xHome.getVisibility());
        main.xll.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // When closed, the navigation and its buttons are INVISIBLE, not GONE, so they keep their
        // layout space.
        assertEquals(View.INVISIBLE, main.xLLNavigation.getVisibility());
        assertEquals(View.INVISIBLE, main.xReload.getVisibility());
    }

    @Test
    public void menuButtonsNavigateMoveAndFadeTheMenu() {
        String home = main.getString(R.string.URL);
        // Finishing a page at this address sets mUrl, which reload and the error view's retry then
        // load instead of the home URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.example.com/page");
        main.xReload.performClick();
        assertEquals("https://www.example.com/page", shadowOf(web).getLastLoadedUrl());
        main.xHome.performClick();
        assertEquals(home, shadowOf(web).getLastLoadedUrl());

        // canGoBack is flipped on the shadow so both branches of BackClickListener run; only the
        // allowed branch adds a goBack invocation.
        shadowOf(web).setCanGoBack(false);
        main.xBack.performClick();
        assertEquals(0, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(true);
        main.xBack.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // After the first swap both views align left with the right rule cleared, so the menu
        // started on the right; the second swap puts both back on the right.
        main.xSwap.performClick();
        RelativeLayout.LayoutParams menu = (RelativeLayout.LayoutParams) main.xRlMenu.getLayoutParams();
        RelativeLayout.LayoutParams navigation = (RelativeLayout.LayoutParams) main.xLLNavigation.getLayoutParams();
        assertTrue(menu.getRule(RelativeLayout.ALIGN_PARENT_LEFT) != 0 && navigation.getRule(RelativeLayout.ALIGN_PARENT_LEFT) != 0);
        assertEquals(0, menu.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        main.xSwap.performClick();
        assertTrue(menu.getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0 && navigation.getRule(RelativeLayout.ALIGN_PARENT_RIGHT) != 0);
        assertEquals(0, navigation.getRule(RelativeLayout.ALIGN_PARENT_LEFT));

        // From full opacity the first click fades to 0.5 and the second restores 1; the zero delta
        // demands exact values.
        main.xOpacity.performClick();
        assertEquals(0.5f, main.xRlMenu.getAlpha(), 0f);
        main.xOpacity.performClick();
        assertEquals(1f, main.xRlMenu.getAlpha(), 0f);

        // The error view is shown by hand; retry must hide it and load the page finished above.
        main.xErrorView.setVisibility(View.VISIBLE);
        main.xBtnReload.performClick();
        assertEquals(View.GONE, main.xErrorView.getVisibility());
        assertEquals("https://www.example.com/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void backKeyGoesBackThenShowsTheExitDialogAtMostOnceIn3Seconds() {
        // With history available, the back key only goes back and no exit dialog appears.
        shadowOf(web).setCanGoBack(true);
        pressBack();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertNull(exitDialog());

        shadowOf(web).setCanGoBack(false);
        // At the first page the back key opens the exit dialog. After dismissing it, a second
        // press within 3 seconds shows nothing, and only after the looper runs 3 seconds does a
        // press show it again.
        pressBack();
        exitDialog().dismiss();
        pressBack();
        assertNull(exitDialog());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        pressBack();
        assertNotNull(exitDialog());
    }

    @Test
    public void exitDialogSharesCancelsAndExits() {
        shadowOf(web).setCanGoBack(false);
        pressBack();
        View dialog = exitDialog().getView();
        // Share starts a chooser around an ACTION_SEND intent whose text ends with this app's
        // package name.
        dialog.findViewById(R.id.txt_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        // No removes the dialog and leaves the activity running.
        dialog.findViewById(R.id.txt_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(exitDialog());
        assertFalse(main.isFinishing());

        // Waiting 3 seconds clears the back key's cooldown so the dialog can open again; yes then
        // finishes the activity.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        pressBack();
        exitDialog().getView().findViewById(R.id.txt_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void fullScreenVideoCoversTheWindowAndHidesAdsAndMenu() {
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Progress reported to the chrome client goes straight into the page loader bar.
        chrome.onProgressChanged(web, 40);
        assertEquals(40, main.xPbWebLoader.getProgress());
        View video = new View(main);
        boolean[] hidden = {false};
        // The callback records whether hiding the video notifies the page through it.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        // The video view is attached to the window's decor view, over the whole layout, while the
        // banner area and menu button are hidden.
        FrameLayout decor = (FrameLayout) main.getWindow().getDecorView();
        assertSame(decor, video.getParent());
        assertEquals(View.GONE, main.xLlAdViewBottom.getVisibility());
        assertEquals(View.GONE, main.xll.getVisibility());

        // Hiding detaches the video, calls its callback, and shows the banner area and menu button
        // again.
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, main.xLlAdViewBottom.getVisibility());
        assertEquals(View.VISIBLE, main.xll.getVisibility());

        // The loader is shown first so that the error callback hiding it can be observed.
        main.xPbWebLoader.setVisibility(View.VISIBLE);
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "https://www.example.com/");
        assertEquals(View.GONE, main.xPbWebLoader.getVisibility());
    }
}
