// Stand-in for Audience Network's start-up; no ad service is reached.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
