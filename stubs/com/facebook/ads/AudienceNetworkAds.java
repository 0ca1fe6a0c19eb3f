package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the audience-network service, not rebuilt: it records that it was initialized.
 */
public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        // Only sets the flag, unlike the real Audience Network SDK, which starts its
        // initialization here.
        initialized = true;
    }
}
