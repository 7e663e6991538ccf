/*
 * Drives EnumAd's static interstitial slots through SettingsActivity. noAdsHeld clears both slots
 * and the jordanRecord node before each test. screenWithAds seeds the preferences the gate reads,
 * then starts the screen and idles the main looper so the posted load callbacks run. The keys are
 * jordan1 for the AdMob unit, jordan2 for the Audience Network placement, dateDuration for the
 * clock start as Date.toString text, and durationLocal for the seconds that must pass before an
 * ad.
 */
package com.valratia.yasstv.tvVoice.DataBas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.valratia.yasstv.tvVoice.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The interstitial gate, reached as the app reaches it: a screen loads the ads, Back asks for one. */
@RunWith(RobolectricTestRunner.class)
public class EnumAdTest {
    private SharedPreferences preferences;

    @Before
    public void noAdsHeld() {
        // The slots are static, so without this reset an ad loaded in one test would still be held
        // in the next.
        EnumAd.interstitialAd = null;
        EnumAd.interstitialAdFb = null;
        // An empty node writes nothing to the preferences (see DataRefrenceTest), so only the
        // values seeded below count.
        FirebaseDatabase.getInstance().getReference().child("jordanRecord").setValue(null);
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("fkdlds", Context.MODE_PRIVATE);
    }

    /**
     * secondsAgo moves the clock start back by that many seconds, and a negative value puts it in
     * the future; commit() writes synchronously, so the screen sees these values when it starts.
     */
    private Activity screenWithAds(String adUnit, String placement, long secondsAgo, int duration) {
        preferences.edit().putString("jordan1", adUnit).putString("jordan2", placement)
                .putString("dateDuration", new Date(System.currentTimeMillis() - secondsAgo * 1000).toString())
                .putInt("durationLocal", duration).commit();
        Activity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private long secondsSinceClockStart() {
        // Date.parse reads back the Date.toString text, and the division truncates, so a clock
        // restarted during the test reads 0 or 1.
        return (System.currentTimeMillis() - Date.parse(preferences.getString("dateDuration", ""))) / 1000;
    }

    @Test
    public void backShowsAdMobAdRestartsClockAndGrowsDuration() {
        Activity activity = screenWithAds("unit", "placement", 60, 15);
        assertNotNull(EnumAd.interstitialAd);

        activity.onBackPressed();
        assertNull(EnumAd.interstitialAd);
        int duration = preferences.getInt("durationLocal", 0);
        // A 60-second-old clock against a 15-second duration passes the gate; after the ad the
        // duration must have grown into the 20 to 39 range.
        assertTrue(duration >= 20 && duration <= 39);
        assertTrue(secondsSinceClockStart() <= 1);
    }

    @Test
    public void noAdBeforeDurationHasPassed() {
        // Only 10 of the 30 seconds have passed, so Back must keep the ad and leave the duration
        // unchanged.
        Activity activity = screenWithAds("unit", "placement", 10, 30);
        activity.onBackPressed();
        assertNotNull(EnumAd.interstitialAd);
        assertEquals(30, preferences.getInt("durationLocal", 0));
    }

    @Test
    public void futureClockStartIsResetToNow() {
        // -3600 stores a start one hour ahead; Back shows no ad but must restart the clock at the
        // current time.
        Activity activity = screenWithAds("unit", "placement", -3600, 15);
        activity.onBackPressed();
        assertNotNull(EnumAd.interstitialAd);
        long since = secondsSinceClockStart();
        assertTrue(since >= 0 && since <= 1);
    }

    @Test
    public void audienceNetworkAdShownWhenNoAdMobAd() {
        // An empty ad unit makes the AdMob load fail, so only the Audience Network ad loads;
        // showing it leaves durationLocal at 15, unlike the AdMob path.
        Activity activity = screenWithAds("", "placement", 60, 15);
        assertNull(EnumAd.interstitialAd);
        assertTrue(EnumAd.interstitialAdFb.isAdLoaded());

        activity.onBackPressed();
        assertNull(EnumAd.interstitialAdFb);
        assertEquals(15, preferences.getInt("durationLocal", 0));
    }
}
