/*
 * Runs app-wide setup when the Application is created, in stages: configuring and starting h2 with
 * values from the manifest metadata, building the shared z20 instance under its lock and passing
 * it the ADMOB_APP_ID string resource, then installing a default HTTPS socket factory and
 * initializing Audience Network. Each stage has its own catch, so a failure in one is printed and
 * the next still runs.
 */
package com.apps.srashtasoft.browserapp.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.apps.srashtasoft.browserapp.network.TlsSocketFactory;
import com.facebook.ads.AudienceNetworkAds;
import com.ucbrowser.ocbrowser.R;

import d.c.b.a.a.n.a_2;
import d.c.b.a.d.b_2;
import d.c.b.a.f.a.a30;
import d.c.b.a.f.a.c10;
import d.c.b.a.f.a.t00;
import d.c.b.a.f.a.y00;
import d.c.b.a.f.a.z20;
import d.d.h2;

import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        String mOneSignalAppId = h2.a;
        // The builder's e and d_4 are set before it replaces h2.I, which must already be non-null
        // or requireNonNull throws.
        h2.g mInitBuilder = new h2.g(this, null);
        mInitBuilder.e = h2.n.Notification;
        mInitBuilder.d_4 = true;
        Objects.requireNonNull(h2.I);
        h2.I = mInitBuilder;
        // The context is taken out of the builder and its field a cleared, so the builder stored
        // in h2.I keeps no context.
        Context mContext = mInitBuilder.a;
        mInitBuilder.a = null;
        try {
            // Without GET_META_DATA, metaData is null.
            ApplicationInfo mApplicationInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no metadata, mBundle is null and the next call throws; the catch
            // prints it and h2.u is skipped.
            Bundle mBundle = mApplicationInfo.metaData;
            String mProjectId = mBundle.getString("onesignal_google_project_number");
            // A value longer than four characters loses its first four, so a ten-character string
            // yields its last six; shorter values and null pass through unchanged.
            if (mProjectId != null && mProjectId.length() > 4) {
                mProjectId = mProjectId.substring(4);
            }
            mOneSignalAppId = mBundle.getString("onesignal_app_id");
            h2.g mTempBuilder = h2.I;
            h2.u(mContext, mProjectId, mOneSignalAppId, mTempBuilder.b, mTempBuilder.c);
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String mAdmobAppIdString = getResources().getString(R.string.ADMOB_APP_ID);
        // The first block lazily creates the shared z20.c under lock z20.d; the second, under the
        // same lock, builds its field a only once.
        Object mLock = z20.d;
        z20 mMobileAdsSettingManager;
        synchronized (mLock) {
            if (z20.c == null) {
                z20.c = new z20();
            }
            mMobileAdsSettingManager = z20.c;
        }
        Objects.requireNonNull(mMobileAdsSettingManager);
        synchronized (mLock) {
            if (mMobileAdsSettingManager.a == null) {
                try {
                    t00 mClientApi = c10.c();
                    (mMobileAdsSettingManager.a = t00.a(this, false, new y00(mClientApi, this))).L0();
                    // s4 is called only when the resource resolved to non-null; a RemoteException
                    // from any step is reported through a_2.c1 and the rest of setup continues.
                    if (mAdmobAppIdString != null) {
                        mMobileAdsSettingManager.a.s4(mAdmobAppIdString, new b_2<>(new a30(mMobileAdsSettingManager, this)));
                    }
                } catch (RemoteException mRemoteException) {
                    a_2.c1("MobileAdsSettingManager initialization failed", mRemoteException);
                }
            }
        }

        try {
            // Replaces the socket factory for every HttpsURLConnection opened afterwards in this
            // process; if constructing TlsSocketFactory fails, the error is printed and the
            // previous default stays.
            HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
