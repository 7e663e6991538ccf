/*
 * Exercises ExplorerActivity's record-audio screen. screenAnswered starts it, checks that it asked
 * for RECORD_AUDIO and feeds back a permission answer. The long test then picks a commentator and
 * records, stops, plays and shares through WhatsApp. It reaches the recording fragment through the
 * navigation host's primary fragment and reads that fragment's recorder, player and mFile fields
 * directly. Ad state is seeded as in EnumAdTest, so that stopping a recording passes the
 * interstitial gate.
 */
package com.valratia.yasstv.tvVoice.ExplorerFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.valratia.yasstv.tvVoice.DataBas.EnumAd;
import com.valratia.yasstv.tvVoice.ExplorerActivity;
import com.valratia.yasstv.tvVoice.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Date;

import static org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import static org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo;

@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {
    /**
     * The permissions array handed back with each answer, matching the single permission the
     * screen requests.
     */
    private static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};

    private ExplorerActivity screenAnswered(int[] grantResults) {
        ExplorerActivity activity = Robolectric.buildActivity(ExplorerActivity.class).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Drops activities started during setup, so later getNextStartedActivity calls see only
        // what the test triggers.
        shadowOf(activity).clearNextStartedActivities();
        // 200 is the request code the screen is expected to handle; an empty grantResults array
        // models a cancelled permission dialog.
        activity.onRequestPermissionsResult(200, RECORD_AUDIO, grantResults);
        return activity;
    }

    @Test
    public void refusedOrCancelledPermissionClosesScreen() {
        assertTrue(screenAnswered(new int[]{PackageManager.PERMISSION_DENIED}).isFinishing());
        assertTrue(screenAnswered(new int[0]).isFinishing());
        // Each call builds a fresh activity, so the three answers do not affect one another.
        assertFalse(screenAnswered(new int[]{PackageManager.PERMISSION_GRANTED}).isFinishing());
    }

    @Test
    public void recordStopPlayAndShareTheChosenCommentator() {
        FirebaseDatabase.getInstance().getReference().child("jordanRecord").setValue(null);
        EnumAd.interstitialAd = null;
        // A 60-second-old clock with a 15-second duration lets the next ad check pass, and the
        // non-empty unit lets an AdMob ad load.
        RuntimeEnvironment.getApplication().getSharedPreferences("fkdlds", Context.MODE_PRIVATE).edit()
                .putString("jordan1", "unit").putInt("durationLocal", 15)
                .putString("dateDuration", new Date(System.currentTimeMillis() - 60_000).toString()).commit();
        ExplorerActivity activity = screenAnswered(new int[]{PackageManager.PERMISSION_GRANTED});
        activity.findViewById(R.id.commentator3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recording fragment sits two levels down: the activity's primary navigation fragment,
        // then the primary fragment of its child manager.
        ExFragment2 recording = (ExFragment2) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Choosing commentator 3 must set the record3 and cord3 images.
        assertEquals(R.drawable.record3, drawableOf(activity, R.id.imageView2));
        assertEquals(R.drawable.cord3, drawableOf(activity, R.id.imageView3));

        activity.findViewById(R.id.share_btn).performClick();
        // Sharing before any recording has been made must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The recorder held before recording starts is kept so the test can check that starting a
        // new recording releases it.
        MediaRecorder unused = recording.recorder;
        activity.findViewById(R.id.startRecord).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(unused).getState());
        // The new file goes into the external cache directory with a .3gp name, and play stays
        // disabled while recording.
        assertTrue(recording.mFile.getPath().startsWith(activity.getExternalCacheDir().getPath()));
        assertTrue(recording.mFile.getName().endsWith(".3gp"));
        assertFalse(activity.findViewById(R.id.play_btn).isEnabled());

        activity.findViewById(R.id.stopRecord).performClick();
        assertTrue(activity.findViewById(R.id.play_btn).isEnabled());
        // The ad is still held right after stop; only after 500 ms of looper time has it been
        // shown and its slot cleared, so the show is posted with a delay.
        assertNotNull(EnumAd.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(EnumAd.interstitialAd);

        // Robolectric's MediaPlayer can only prepare a source with registered media info; here a
        // 2000 ms duration and no preparation delay.
        addMediaInfo(DataSource.toDataSource(recording.mFile.getAbsolutePath()), new MediaInfo(2000, 0));
        activity.findViewById(R.id.play_btn).performClick();
        assertTrue(recording.player.isPlaying());

        activity.findViewById(R.id.share_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share intent must target WhatsApp's package with an audio type and a content URI
        // ending in the recording's file name.
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("audio/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(recording.mFile.getName()));

        // checkActivities(true) makes startActivity throw when nothing can handle the intent,
        // which models WhatsApp being absent; the screen must then show this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.share_btn).performClick();
        assertEquals("Sorry, can't found whatsapp!", ShadowToast.getTextOfLatestToast());

        // Leaving while playing and recording frees the player and the mic.
        MediaPlayer playing = recording.player;
        activity.findViewById(R.id.startRecord).performClick();
        MediaRecorder active = recording.recorder;
        // Idling after Back lets the fragment's teardown run; END means the player was released.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(active).getState());
    }

    private static int drawableOf(Activity activity, int id) {
        // getCreatedFromResId gives the resource id a drawable was loaded from, so images are
        // compared as ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
