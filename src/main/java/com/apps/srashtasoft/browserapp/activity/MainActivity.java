/*
 * Runs a single-window WebView browser that opens the configured start URL, decides where each
 * tapped link goes, and shows ad containers and full-screen ads according to tap counts. onCreate
 * binds the views, chooses the top or bottom ad container, and then either calls setupWebView or
 * starts NoInternateActivity; when that screen returns, onActivityResult with code 102 sets the
 * browser up. The WebView callbacks keep pending work in activity fields: the download URL and
 * file name, the geolocation callback, the media permission request and the file-chooser callback.
 * onRequestPermissionsResult and onActivityResult finish that work by request code (100 location,
 * 101 storage or file pick, 102 audio or no-network return). onTouch counts taps against
 * thresholds read into AdConfig at startup.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;
import com.ucbrowser.ocbrowser.R;

import app.browser.core.main.listeners.BackClickListener;
import app.browser.core.main.listeners.HomeClickListener;
import app.browser.core.main.listeners.OpacityClickListener;
import app.browser.core.main.listeners.ReloadClickListener;
import app.browser.core.main.listeners.ReloadLayoutClickListener;
import app.browser.core.main.listeners.SwapClickListener;
import app.browser.core.main.utils.AdConfig;
import app.browser.core.main.utils.NetworkUtils;

import im.delight.android.webview.AdvancedWebView;

import java.util.List;

/**
 * Activity that owns the browser WebView, its floating menu and the ad containers; it listens to
 * the menu's rotate animations and to touches on the WebView.
 */
public class MainActivity extends AppCompatActivity implements Animation.AnimationListener, View.OnTouchListener {
    /**
     * Flipped by the xll click handler before the rotate animation starts, so onAnimationEnd and
     * setAdVisible read the new state.
     */
    public boolean isMenuOpen = false;
    @BindView(R.id.xRlMenu)
    public RelativeLayout xRlMenu;
    @BindView(R.id.xPbLoader)
    public ProgressBar xPbLoader;
    @BindView(R.id.xll)
    public LinearLayout xll;
    @BindView(R.id.xImg)
    public ImageView xImg;
    @BindView(R.id.xPbWebLoader)
    public ProgressBar xPbWebLoader;
    @BindView(R.id.xWebviewDetails)
    public AdvancedWebView xWebviewDetails;
    @BindView(R.id.reload)
    public TextView reload;
    @BindView(R.id.xSwap)
    public ImageView xSwap;
    @BindView(R.id.xOpacity)
    public ImageView xOpacity;
    @BindView(R.id.bottom_view)
    public View bottom_view;
    @BindView(R.id.xReload)
    public ImageView xReload;
    @BindView(R.id.xBtnReload)
    public LinearLayout xBtnReload;
    /**
     * Bound to the xLlAdView id; becomes adLayout when the BANNER_BOTTOM string is "0".
     */
    @BindView(R.id.xLlAdView)
    public LinearLayout xLlAdViewBottom;
    @BindView(R.id.xHome)
    public ImageButton xHome;
    @BindView(R.id.xLlAdViewTop)
    public LinearLayout xLlAdViewTop;
    @BindView(R.id.xBack)
    public ImageButton xBack;
    @BindView(R.id.xErrorView)
    public LinearLayout xErrorView;
    /**
     * Lets shouldOverrideUrlLoading show the page progress bar for the first in-app navigation
     * only.
     */
    public boolean firstPageLoad = true;
    /**
     * True until the first onPageFinished, which hides the startup loader, shows the menu toggle
     * and sets up the banner once.
     */
    public boolean initialPageLoading = true;
    @BindView(R.id.top_view)
    public View top_view;
    /**
     * Back-key guard: false while the three-second CountDownTimer started in onKeyDown is running,
     * so the exit dialog is not shown again in that time.
     */
    public boolean exit = true;
    public boolean mLoaded = false;
    /**
     * Geolocation callback kept while the OS location permission (request 100) is pending, then
     * invoked from onRequestPermissionsResult.
     */
    public GeolocationPermissions.Callback mLocationCallback;
    @BindView(R.id.xAdViewLayout)
    public LinearLayout xAdViewLayout;
    @BindView(R.id.xLLNavigation)
    public LinearLayout xLLNavigation;
    /**
     * Set when NoInternateActivity is launched from a link tap, so repeated taps while offline
     * start it only once; cleared when it returns with code 102.
     */
    public boolean noInternetLayout = false;
    /**
     * Whichever of the top or bottom ad containers was chosen from BANNER_BOTTOM; it stays null
     * until setupWebView has run on the online path.
     */
    public LinearLayout adLayout;

    public RotateAnimation rotateOpenAnimation, rotateCloseAnimation;
    /**
     * Last URL loaded or finished in the WebView; reloaded when the no-internet screen returns.
     */
    public String mUrl = "";
    public String mLocationOrigin = "";
    /**
     * Download URL and file name are stored before the storage permission check so the request-101
     * result can enqueue the same file.
     */
    public String mDownloadUrl;
    public String mDownloadFileName;
    /**
     * WebView media request kept while RECORD_AUDIO (request 102) is pending; granted or denied in
     * onRequestPermissionsResult.
     */
    public PermissionRequest mPermissionRequest;

    /**
     * Reset value for both tap counters.
     */
    public static final int DEFAULT_STATE = 0;
    public int mTotalAdd = 10;
    /**
     * File-chooser callback from the page, kept until the image picker returns with request code
     * 101.
     */
    public ValueCallback<Uri[]> mfilePathCallback;
    /**
     * Taps since the last banner call and since the last full-screen call; they are compared with
     * the AdConfig thresholds in onTouch.
     */
    public int bannerClickCount = DEFAULT_STATE;
    public int fullScreenClickCount = DEFAULT_STATE;
    /**
     * Full-screen stage flags: only one is true at a time and they move start → first → second,
     * with second kept from then on.
     */
    public boolean startInterstitial = true;
    public boolean firstInterstitial = false;
    public boolean secondInterstitial = false;

    // Moves the navigation bar and the menu to the left or the right edge of the screen
    public static void swapNavigationSide(MainActivity activity, boolean alignLeft) {
        RelativeLayout.LayoutParams navigationParams = (RelativeLayout.LayoutParams) activity.xLLNavigation.getLayoutParams();
        RelativeLayout.LayoutParams menuParams = (RelativeLayout.LayoutParams) activity.xRlMenu.getLayoutParams();
        if (alignLeft) {
            navigationParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            menuParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The opposite edge rule is removed as well, because a RelativeLayout child aligned to
            // both parent edges would stretch across the full width.
            navigationParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            menuParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            navigationParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            navigationParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            menuParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        activity.xLLNavigation.setLayoutParams(navigationParams);
        activity.xRlMenu.setLayoutParams(menuParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Binds the @BindView fields through the decor view; every view field is null before this
        // line, so the listeners below must follow it.
        ButterKnife.bind(this, getWindow().getDecorView());

        xPbLoader.setVisibility(View.VISIBLE);


        xHome.setOnClickListener(new HomeClickListener(this));
        xBtnReload.setOnClickListener(new ReloadLayoutClickListener(this));
        xReload.setOnClickListener(new ReloadClickListener(this));
        xOpacity.setOnClickListener(new OpacityClickListener(this));
        xBack.setOnClickListener(new BackClickListener(this));
        xSwap.setOnClickListener(new SwapClickListener(this));


        // xWebviewDetails OnInitilization
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The WebView and its clients are created only when a network is available; otherwise
            // the no-internet screen's return sets them up later.
            setupWebView(getResources().getString(R.string.URL));
            // The BANNER_BOTTOM string "0" puts the ad in the bottom container and hides the top
            // one; any other value uses the top container.
            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")) {
                // When BANNER_SIZE_FIX is "0", the container's fixed layout height is replaced
                // with wrap-content so it sizes to the ad.
                if (getResources().getString(R.string.BANNER_SIZE_FIX).equals("0")) {
                    ((LinearLayout.LayoutParams) xLlAdViewBottom.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                adLayout = xLlAdViewBottom;
                bottom_view.setVisibility(View.VISIBLE);
                xLlAdViewTop.setVisibility(View.GONE);
                bottom_view.setBackgroundColor(Color.BLACK);
                top_view.setVisibility(View.GONE);

            } else {
                if (getResources().getString(R.string.BANNER_SIZE_FIX).equals("0")) {
                    ((LinearLayout.LayoutParams) xLlAdViewTop.getLayoutParams()).height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                adLayout = xLlAdViewTop;
                bottom_view.setVisibility(View.GONE);
                top_view.setVisibility(View.VISIBLE);
                top_view.setBackgroundColor(Color.BLACK);
                xAdViewLayout.setVisibility(View.GONE);
            }

        } else {
            // Request code 102 brings control back to onActivityResult, which calls setupWebView
            // with mUrl; mUrl is set from the URL string further down in this method, before that
            // result can arrive.
            Intent intent = new Intent(MainActivity.this, NoInternateActivity.class);
            intent.putExtra("FROM_MAIN_SCREEN", true);
            startActivityForResult(intent, 102);
        }

        //Ads method
        AdConfig.activeBannerPlatform = Integer.parseInt((getResources().getString(R.string.ACTIVE_BANNER_PLATFORM)));
        AdConfig.activeFullScreenPlatform = Integer.parseInt(getResources().getString(R.string.ACTIVE_FULL_SCREEN_PLATFORM));

        // Tap thresholds used by onTouch; Integer.parseInt throws NumberFormatException if any of
        // these strings is not a plain integer.
        AdConfig.fbBannerClicks = Integer.parseInt(getResources().getString(R.string.FB_BANNER_CLICKS));
        AdConfig.firstTimeShowClick = Integer.parseInt(getResources().getString(R.string.FIRST_TIME_SHOW_CLICK));
        AdConfig.secondTimeShowClick = Integer.parseInt(getResources().getString(R.string.SECOND_TIME_SHOW_CLICK));
        AdConfig.everyTimeShowClick = Integer.parseInt(getResources().getString(R.string.EVERY_TIME_SHOW_CLICK));

        mUrl = getResources().getString(R.string.URL);

        // Rotates the menu icon 0→45° for open and 45→0° for close, around the icon's centre (0.5
        // of its own width and height).
        rotateOpenAnimation = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotateCloseAnimation = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);

        rotateOpenAnimation.setDuration(300);
        // fillAfter keeps the icon at its final angle after the 300 ms run instead of snapping
        // back.
        rotateOpenAnimation.setFillAfter(true);

        rotateCloseAnimation.setDuration(300);
        rotateCloseAnimation.setFillAfter(true);

        // Both animations call back into this activity, so onAnimationEnd shows or hides the menu
        // items once the rotation ends.
        rotateOpenAnimation.setAnimationListener(this);
        rotateCloseAnimation.setAnimationListener(this);

        xll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed before the animation starts, so onAnimationEnd sees the
                // state the menu should end in.
                if (isMenuOpen) {
                    isMenuOpen = false;
                    xImg.startAnimation(rotateCloseAnimation);
                } else {
                    isMenuOpen = true;
                    xImg.startAnimation(rotateOpenAnimation);
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message = "";
        // Code 100 is the location request from onGeolocationPermissionsShowPrompt; on a grant the
        // stored callback is allowed for the stored origin, without keeping the decision (last
        // argument false).
        if (requestCode == 100) {
            // grantResults can be empty when the permission prompt is interrupted, so the length
            // is checked before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.mLocationCallback.invoke(this.mLocationOrigin, true, false);
                message = "make sure your device gps location is on.";
            } else {
                message = " Allow Location Permission";
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Code 101 repeats the download that the DownloadListener could not start without
                // storage permission, using the URL and name it stored.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(this.mDownloadUrl));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.mDownloadFileName);
                ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                Toast.makeText(this, "file downloading", Toast.LENGTH_LONG).show();
                // Clearing the URL after enqueueing means a stale URL is not downloaded again if
                // this result arrives a second time.
                this.mDownloadUrl = "";
                return;
            }
            Toast.makeText(this, " Allow  permission to download file.", Toast.LENGTH_LONG).show();
        }
        // Code 102 here answers the audio request from onPermissionRequest; the no-internet screen
        // also uses 102, but its result arrives in onActivityResult, so the two do not meet.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.mPermissionRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
            } else {
                this.mPermissionRequest.deny();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] dataUris = null;
        // Code 101 is the image pick started by onShowFileChooser.
        if (requestCode == 101 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (resultCode == Activity.RESULT_OK) {
                if (this.mfilePathCallback == null) {
                    return;
                }
                if (intent != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        dataUris = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // On a cancel or an empty result, null is passed, so the page's pending chooser still
            // gets an answer; the callback is then cleared.
            this.mfilePathCallback.onReceiveValue(dataUris);
            this.mfilePathCallback = null;
        }
        if (requestCode == 102) {
            // Return from NoInternateActivity, whatever its result code: link taps may launch it
            // again, and the WebView is rebuilt on the last URL.
            noInternetLayout = false;
            // Unlike onCreate, this path chooses the ad container again but does not apply the
            // BANNER_SIZE_FIX wrap-content height.
            setupWebView(this.mUrl);

            if (getResources().getString(R.string.BANNER_BOTTOM).equals("0")) {
                adLayout = xLlAdViewBottom;
                bottom_view.setVisibility(View.VISIBLE);
                xLlAdViewTop.setVisibility(View.GONE);
                bottom_view.setBackgroundColor(Color.BLACK);
                top_view.setVisibility(View.GONE);

            } else {
                adLayout = xLlAdViewTop;
                bottom_view.setVisibility(View.GONE);
                top_view.setVisibility(View.VISIBLE);
                top_view.setBackgroundColor(Color.BLACK);
                xAdViewLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // isMenuOpen was already flipped by the click handler, so it holds the state the menu
        // should end in.
        if (isMenuOpen) {

            xReload.setVisibility(View.VISIBLE);
            xHome.setVisibility(View.VISIBLE);
            xSwap.setVisibility(View.VISIBLE);

        } else {
            xReload.setVisibility(View.INVISIBLE);
            xSwap.setVisibility(View.INVISIBLE);
            xHome.setVisibility(View.INVISIBLE);
        }
        xLLNavigation.setVisibility(isMenuOpen ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("##  onDestroy ");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back first walks the WebView history; the exit dialog is offered only when
                    // no page is left to go back to.
                    if (xWebviewDetails.canGoBack()) {
                        xWebviewDetails.goBack();

                    } else {

                        // CountDownTimer delivers its first tick only after this handler returns,
                        // so exit is still true on the next check and the dialog opens; further
                        // presses in the next three seconds find exit false and do nothing.
                        if (exit) {
                            new CountDownTimer(3000, 1000) {
                                public void onTick(long millisUntilFinished) {
                                    exit = false;
                                }

                                public void onFinish() {
                                    exit = true;
                                }
                            }.start();
                        }
                        if (exit) {
                            FragmentManager fm = getSupportFragmentManager();
                            ExitFragmentDialog dialog = new ExitFragmentDialog();
                            dialog.show(fm, "Tag");
                        }
                    }
                    // The back key is always consumed here, so the activity is never finished
                    // directly by the key.
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onPause() {
        super.onPause();
        System.out.println("##  onPause");
        xWebviewDetails.onPause();
        new Thread() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xWebviewDetails.onResume();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Counts page taps to decide when banner and full-screen ads are shown
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN counts, so one tap adds 1 whatever moves follow it.
            bannerClickCount++;
            System.out.println("##bannerClick " + bannerClickCount);
            // Example: with fbBannerClicks 5, the fifth tap calls b.d.a_2.U with adLayout and
            // resets the count to 0; the count is reset only when the platform is 1 or 2.
            if (bannerClickCount == AdConfig.fbBannerClicks) {
                if (AdConfig.activeBannerPlatform == 1 || AdConfig.activeBannerPlatform == 2) {
                    bannerClickCount = DEFAULT_STATE;
                    b.d.a_2.U(this, adLayout);
                }
            }
            // Full-screen taps go through three stages. Example with first 3, second 5, every 7:
            // tap 3 fires V(false) and moves to the first stage, 5 more taps fire V(false) again
            // and move to the second, then every 7th tap fires V(true).
            fullScreenClickCount++;
            System.out.println("##fullScreenClicks " + fullScreenClickCount);
            // Each stage resets the counter, so the next threshold is counted from zero, not from
            // app start.
            if (fullScreenClickCount == AdConfig.firstTimeShowClick && startInterstitial) {
                fullScreenClickCount = DEFAULT_STATE;
                startInterstitial = false;
                firstInterstitial = true;
                b.d.a_2.V(this, false);
            } else if (fullScreenClickCount == AdConfig.secondTimeShowClick && firstInterstitial) {
                fullScreenClickCount = DEFAULT_STATE;
                firstInterstitial = false;
                secondInterstitial = true;
                b.d.a_2.V(this, false);
            } else if (fullScreenClickCount == AdConfig.everyTimeShowClick && secondInterstitial) {
                b.d.a_2.V(this, true);
                fullScreenClickCount = DEFAULT_STATE;

            }
        }
        // Returning false leaves the touch to the WebView, so counting never blocks scrolling or
        // link taps.
        return false;
    }

    /**
     * Chrome client for the browser: it reports progress, passes media, location and file requests
     * into the activity's pending fields, and puts full-screen video over the whole window.
     */
    public class BrowserChromeClient extends WebChromeClient {
        public final MainActivity activity;


        public View customView;
        /**
         * Orientation and system UI flags captured when a custom view is shown, restored by
         * onHideCustomView.
         */
        public int originalOrientation;
        public WebChromeClient.CustomViewCallback customViewCallback;
        public int originalSystemUiVisibility;
        /**
         * Current page URL, refreshed on each progress update and read by onShowCustomView.
         */
        public String url;
        public PermissionRequest permissionRequest;
        public Context context;

        /**
         * activity and context both point at the enclosing MainActivity; context is cast back to
         * Activity for permission requests.
         */
        public BrowserChromeClient() {
            this.originalOrientation = 0;
            this.activity = MainActivity.this;
            this.context = MainActivity.this;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            activity.xPbWebLoader.setProgress(newProgress);
            // Keeps url current so onShowCustomView can check which site asked for full screen.
            this.url = webView.getUrl();
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            this.permissionRequest = request;
            activity.mPermissionRequest = request;

            // Only the first requested resource is checked; requests whose first resource is not
            // audio capture are neither granted nor denied here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.getResources().length > 0) {
                boolean granted = false;

                if (request.getResources()[0].contains("AUDIO_CAPTURE")) {

                    // Without RECORD_AUDIO, the OS prompt (code 102) is shown and the answer is
                    // given later from onRequestPermissionsResult through
                    // activity.mPermissionRequest.
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.RECORD_AUDIO}, 102);
                    } else {
                        granted = true;
                    }
                    if (granted) {
                        permissionRequest.grant(new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE});
                    }
                }
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            boolean granted;
            // Without fine location, the OS prompt is shown (code 100) and origin and callback are
            // stored; with it, the user is asked per origin in a dialog.
            if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) this.context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                granted = false;
            } else {
                granted = true;
            }
            // Allow and Block both pass false as the retain flag, so the choice is not remembered
            // and the dialog appears on the next request.
            if (granted) {
                new AlertDialog.Builder(this.context)
                        .setMessage(origin + " wants to use your location.")
                        .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("Block", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                return;
            }
            // Stored only on the path that requested the OS permission, for
            // onRequestPermissionsResult to invoke.
            activity.mLocationOrigin = origin;
            activity.mLocationCallback = callback;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // fileChooserParams are ignored: the picker always asks for images, and the result
            // comes back through onActivityResult code 101.
            activity.mfilePathCallback = valueCallback;
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 101);
            // Returning true tells the WebView that this client will deliver the chosen file
            // through valueCallback.
            return true;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (this.activity == null) {
                return null;
            }
            return BitmapFactory.decodeResource(this.activity.getApplicationContext().getResources(), R.attr.buttonSize);
        }


        /**
         * Undoes onShowCustomView in reverse: removes the overlay, restores UI flags and
         * orientation, notifies the page, then brings the ads and menu back with
         * setAdVisible(false).
         */
        @Override
        public void onHideCustomView() {

            ((FrameLayout) this.activity.getWindow().getDecorView()).removeView(this.customView);
            this.customView = null;
            this.activity.getWindow().getDecorView().setSystemUiVisibility(this.originalSystemUiVisibility);
            this.activity.setRequestedOrientation(this.originalOrientation);
            this.customViewCallback.onCustomViewHidden();
            this.customViewCallback = null;
            this.activity.setAdVisible(false);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // Instagram pages set the orientation to restore to portrait; on a fresh show this is
            // overwritten at the capture below, so it takes effect only when this call goes on to
            // hide the current view.
            if (url.contains("https://www.instagram.com/")) {
                this.originalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }
            // A second show while one is already up only hides the current view; the new view and
            // callback are dropped.
            if (this.customView != null) {
                onHideCustomView();
                return;
            }
            this.customView = view;
            this.originalSystemUiVisibility = this.activity.getWindow().getDecorView().getSystemUiVisibility();
            // The current UI flags and orientation are captured before the overlay changes them,
            // so onHideCustomView can restore them.
            this.originalOrientation = this.activity.getRequestedOrientation();
            this.customViewCallback = customViewCallback;
            ((FrameLayout) this.activity.getWindow().getDecorView()).addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.activity.getWindow().getDecorView().setSystemUiVisibility(3846);
            // true here hides the ad container and the menu for as long as the overlay covers the
            // window.
            this.activity.setAdVisible(true);
        }
    }

    /**
     * Configures the WebView and installs its download, navigation and chrome handlers, then loads
     * the URL; it runs again on each no-internet return, replacing the earlier handlers.
     */
    public final void setupWebView(String url) {
        System.out.println("## setWebView() method call");
        xWebviewDetails.getSettings().setJavaScriptEnabled(true);
        xWebviewDetails.getSettings().setLoadsImagesAutomatically(true);
        xWebviewDetails.setInitialScale(1);
        xWebviewDetails.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        xWebviewDetails.getSettings().setLoadWithOverviewMode(true);
        xWebviewDetails.getSettings().setUseWideViewPort(true);
        xWebviewDetails.getSettings().setBuiltInZoomControls(false);
        xWebviewDetails.getSettings().setDisplayZoomControls(false);
        xWebviewDetails.getSettings().setDomStorageEnabled(true);
        xWebviewDetails.getSettings().setAllowFileAccess(true);
        xWebviewDetails.getSettings().setSavePassword(true);
        xWebviewDetails.getSettings().setAppCacheEnabled(true);
        xWebviewDetails.getSettings().setDomStorageEnabled(true);
        xWebviewDetails.getSettings().setGeolocationEnabled(true);
        // Geolocation data is kept in the app's private files directory.
        xWebviewDetails.getSettings().setGeolocationDatabasePath(MainActivity.this.getFilesDir().getPath());
        xWebviewDetails.setVerticalScrollBarEnabled(false);


        xWebviewDetails.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // The name comes from URLUtil.guessFileName, which uses the URL, the
                // Content-Disposition header and the MIME type.
                MainActivity.this.mDownloadUrl = downloadUrl;
                MainActivity.this.mDownloadFileName = URLUtil.guessFileName(downloadUrl, contentDisposition, mimeType);
                boolean granted = true;
                // Without storage permission the download waits for onRequestPermissionsResult
                // code 101, which reads the two fields set above.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
                    granted = false;
                }
                if (granted) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, MainActivity.this.mDownloadFileName);
                    ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                    Toast.makeText(MainActivity.this, "file downloading", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The navigation client decides where each link goes and handles loading state, the
        // one-time startup work and errors.
        xWebviewDetails.setWebViewClient(new WebViewClient() {

            // Branch order matters: no network first, then non-http schemes, Play Store links,
            // WhatsApp links, and finally a normal in-app load.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Offline, the link is not loaded at all; only the no-internet screen is started.
                if (!NetworkUtils.isNetworkAvailable(MainActivity.this)) {
                    if (!noInternetLayout) {
                        noInternetLayout = true;
                        Intent intent = new Intent(MainActivity.this, NoInternateActivity.class);
                        intent.putExtra("FROM_MAIN_SCREEN", true);
                        startActivityForResult(intent, 102);
                    }
                } else if (!url.startsWith("http")) {
                    // Any URL not starting with "http" (https also matches) is handed to the
                    // system; when no app can handle it, the exception is printed and nothing
                    // loads.
                    try {
                        Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("play.google.com/store")) {
                    // Play Store links open in a separate task with no history; without a handler
                    // the link falls back to loading in this WebView.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        xWebviewDetails.loadUrl(url);
                    }
                } else {
                    if (url.contains("whatsapp")) {
                        boolean installed = false;
                        // The installed-app list is searched for the com.whatsapp package before
                        // any WhatsApp intent is started.
                        List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
                        for (int i = 0; i < packages.size(); i++) {
                            ApplicationInfo packageInfo = packages.get(i);
                            if (packageInfo.packageName.equalsIgnoreCase("com.whatsapp")) {
                                installed = true;
                                break;
                            }
                        }
                        if (installed) {
                            // api.whatsapp links are handed to the app with their URL; other
                            // WhatsApp links only launch the app's main screen.
                            if (url.contains("api.whatsapp")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } else {
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                                startActivity(launchIntent);
                            }

                        } else {
                            Toast.makeText(MainActivity.this, " Whatsapp App Not Installed.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // The progress bar is forced visible only on the first in-app link; later
                        // loads rely on onPageStarted to show it.
                        if (firstPageLoad) {
                            System.out.println("## shouldOverrideUrlLoading URL : " + url);
                            firstPageLoad = false;
                            xPbWebLoader.setVisibility(View.VISIBLE);
                        }
                        // Because true is always returned, the WebView never follows links by
                        // itself, and mUrl tracks every in-app load.
                        xWebviewDetails.loadUrl(url);
                        mUrl = url;
                    }
                }
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                System.out.println("## onPageCommitVisible URL : " + url);
                // Hides the bar as soon as the new page first draws, before onPageFinished.
                xPbWebLoader.setVisibility(View.GONE);
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                System.out.println("## onPageFinished URL = " + url);
                xPbWebLoader.setVisibility(View.GONE);
                // Clears any full-screen window flag so the status bar returns after each load.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                xWebviewDetails.setVisibility(View.VISIBLE);
                mUrl = url;

                // Runs once on the first finished page: the startup spinner is hidden, the menu
                // toggle is shown and the banner is set up.
                if (initialPageLoading) {
                    initialPageLoading = false;
                    xPbLoader.setVisibility(View.GONE);
                    xll.setVisibility(View.VISIBLE);
                    // Banner platform "3" hides every ad container and view; any other value calls
                    // b.d.a_2.U with the chosen adLayout.
                    if (getResources().getString(R.string.ACTIVE_BANNER_PLATFORM).equals("3")){
                        bottom_view.setVisibility(View.GONE);
                        xLlAdViewTop.setVisibility(View.GONE);
                        top_view.setVisibility(View.GONE);
                        xAdViewLayout.setVisibility(View.GONE);
                    }else{
                        b.d.a_2.U(MainActivity.this, adLayout);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("## onPageStarted URL : " + url);
                // A new load hides the error view and shows progress; the error callbacks below
                // hide the progress bar again.
                xErrorView.setVisibility(View.GONE);
                xPbWebLoader.setVisibility(View.VISIBLE);
            }

            // Older error callback with a numeric code; the newer overload below receives the
            // request and error objects. Both only log and stop the progress bar.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                System.out.println("## Error123 : " + description.toString());
                super.onReceivedError(view, errorCode, description, failingUrl);
                xPbWebLoader.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                System.out.println("## Error : " + error.toString());
                super.onReceivedError(view, request, error);
                Log.d("WebError", error.toString());
                xPbWebLoader.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                System.out.println("## Error : " + error.toString());
                // Falls through to the default WebViewClient handling, which cancels the load.
                super.onReceivedSslError(view, handler, error);
            }


        });

        // The chrome client is installed before loadUrl, so the first page's progress and
        // permission prompts reach it.
        xWebviewDetails.setWebChromeClient(new BrowserChromeClient());
        xWebviewDetails.loadUrl(url);
        // Tap counting for ads starts only once the WebView has been set up.
        xWebviewDetails.setOnTouchListener(this);
    }

    /**
     * isVisible means a full-screen custom view is showing: true hides the ad container and the
     * menu controls, false shows them; with the menu closed only the toggle xll changes, with it
     * open the navigation bar and menu container change.
     */
    public void setAdVisible(boolean isVisible) {
        adLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        if (!isMenuOpen) {
            xll.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        } else {
            xLLNavigation.setVisibility(isVisible ? View.GONE : View.VISIBLE);
            xRlMenu.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
    }
}
