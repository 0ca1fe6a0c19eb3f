/*
 * Tests how MainActivity's web view clients handle links, offline navigation, downloads and page
 * permission requests. Each test launches the app and calls the WebViewClient, WebChromeClient and
 * DownloadListener that MainActivity registered. It then checks started intents, permission
 * requests, toasts and queued DownloadManager requests. Permission tests cover both paths: the
 * permission already granted on the shadow application, or requested and then answered by calling
 * onRequestPermissionsResult directly.
 */
package com.apps.srashtasoft.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.apps.srashtasoft.browserapp.activity.MainActivity;
import com.apps.srashtasoft.browserapp.activity.NoInternateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private MainActivity main;
    private WebView web;
    private ShadowActivity screen;
    /**
     * Answers from geolocation callbacks and AudioRequest grants, in the order they arrive.
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void start() throws Exception {
        main = StartTest.launch();
        web = main.xWebviewDetails;
        screen = shadowOf(main);
    }

    private WebViewClient client() {
        return shadowOf(web).getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadowOf(web).getWebChromeClient();
    }

    private void grant(String permission) {
        shadowOf(main.getApplication()).grantPermissions(permission);
    }

    private ShadowDownloadManager downloadManager() {
        return shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    private int downloads() {
        return downloadManager().getRequestCount();
    }

    /**
     * Reads the file name from the destination of the request with that id; the first queued
     * request in a test is 0, the next 1.
     */
    private String savedAs(long id) {
        return shadowOf(downloadManager().getRequest(id)).getDestination().getLastPathSegment();
    }

    @Test
    public void linksLoadHereOrOpenOutside() {
        // Ordinary web links load in this web view and also become mUrl.
        client().shouldOverrideUrlLoading(web, "https://www.example.com/next");
        assertEquals("https://www.example.com/next", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://www.example.com/next", main.mUrl);

        // Non-web schemes such as mailto are handed to other apps with ACTION_VIEW.
        client().shouldOverrideUrlLoading(web, "mailto:someone@example.com");
        Intent mail = screen.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals(Uri.parse("mailto:someone@example.com"), mail.getData());

        // Store links open outside, flagged to start as a new document.
        client().shouldOverrideUrlLoading(web, "https://play.google.com/store/apps/details?id=x");
        Intent store = screen.getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=x", store.getDataString());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);

        // WhatsApp links depend on the com.whatsapp package. Without it, a toast shows and nothing
        // loads or starts; once it is installed, the link is opened with an intent.
        client().shouldOverrideUrlLoading(web, "https://api.whatsapp.com/send?phone=1");
        assertEquals(" Whatsapp App Not Installed.", ShadowToast.getTextOfLatestToast());
        assertNull(screen.getNextStartedActivity());
        assertEquals("https://www.example.com/next", shadowOf(web).getLastLoadedUrl());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsapp);
        client().shouldOverrideUrlLoading(web, "https://api.whatsapp.com/send?phone=1");
        assertEquals("https://api.whatsapp.com/send?phone=1", screen.getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineLinkOpensTheNoInternetScreenOnce() {
        // With no active network a link opens NoInternateActivity under request code 102, and a
        // second offline link starts nothing more.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        client().shouldOverrideUrlLoading(web, "https://www.example.com/next");
        ShadowActivity.IntentForResult opened = screen.getNextStartedActivityForResult();
        assertEquals(NoInternateActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(102, opened.requestCode);
        client().shouldOverrideUrlLoading(web, "https://www.example.com/next");
        assertNull(screen.getNextStartedActivityForResult());
    }

    @Test
    public void downloadIsQueuedWithPermissionOrAfterTheGrant() {
        // Without the storage permission, a download requests it under code 101 and queues nothing
        // yet. A denial (-1, PERMISSION_DENIED) only shows a toast; a grant (0,
        // PERMISSION_GRANTED) queues the waiting download, named from the URL's last segment.
        shadowOf(web).getDownloadListener().onDownloadStart("https://www.example.com/a.pdf", "", "", "application/pdf", 1);
        assertEquals(101, screen.getLastRequestedPermission().requestCode);
        assertEquals(0, downloads());
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        assertEquals(" Allow  permission to download file.", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(1, downloads());
        assertEquals("a.pdf", savedAs(0));

        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the permission held, the download is queued at once and named from the
        // Content-Disposition filename, not from the URL.
        shadowOf(web).getDownloadListener().onDownloadStart("https://www.example.com/get?id=2", "", "attachment; filename=\"report.csv\"", "text/csv", 1);
        assertEquals(2, downloads());
        assertEquals("report.csv", savedAs(1));
        assertEquals("file downloading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationPromptIsAnsweredWhenThePermissionIsHeldOrGranted() {
        // Without the location permission, the prompt requests it under code 100 and answers true
        // only after the grant comes back.
        chrome().onGeolocationPermissionsShowPrompt("https://www.example.com", (origin, allow, retain) -> answers.add(origin + allow));
        assertEquals(100, screen.getLastRequestedPermission().requestCode);
        assertTrue(answers.isEmpty());
        main.onRequestPermissionsResult(100, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertEquals("[https://www.example.comtrue]", answers.toString());

        // With the permission held, each prompt asks in a dialog naming the origin; the negative
        // button answers false and the positive true, both through the callback.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        chrome().onGeolocationPermissionsShowPrompt("https://b.example.com", (origin, allow, retain) -> answers.add(origin + allow));
        assertEquals(1, answers.size());
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("https://b.example.com wants to use your location.", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chrome().onGeolocationPermissionsShowPrompt("https://b.example.com", (origin, allow, retain) -> answers.add(origin + allow));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[https://www.example.comtrue, https://b.example.comfalse, https://b.example.comtrue]", answers.toString());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() {
        List<Uri[]> picked = new ArrayList<>();
        chrome().onShowFileChooser(web, picked::add, null);
        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
        screen.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));
        assertEquals(Uri.parse("content://images/1"), picked.get(0)[0]);

        chrome().onShowFileChooser(web, picked::add, null);
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(picked.get(1));
    }

    @Test
    public void microphoneIsGrantedOnlyWhenRecordAudioIsHeld() {
        // Microphone access is granted only while RECORD_AUDIO is held; otherwise the permission
        // is requested and the page gets no answer yet.
        chrome().onPermissionRequest(new AudioRequest());
        assertEquals(Manifest.permission.RECORD_AUDIO, screen.getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(answers.isEmpty());
        grant(Manifest.permission.RECORD_AUDIO);
        chrome().onPermissionRequest(new AudioRequest());
        assertEquals(PermissionRequest.RESOURCE_AUDIO_CAPTURE, answers.get(0));
    }

    /**
     * Fixed-origin request for audio capture only; grant records the first resource and deny does
     * nothing.
     */
    private class AudioRequest extends PermissionRequest {
        @Override
        public Uri getOrigin() {
            return Uri.parse("https://www.example.com");
        }

        @Override
        public String[] getResources() {
            return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        }

        @Override
        public void grant(String[] resources) {
            answers.add(resources[0]);
        }

        @Override
        public void deny() {
        }
    }
}
