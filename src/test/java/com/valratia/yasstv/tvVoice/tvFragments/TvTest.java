/*
 * Exercises TvActivity's channel grid. Seven group tiles each fill ten channel tiles from
 * ChnConstants arrays, and a channel tile opens a non-cancelable dialog followed by a no-signal
 * image. Back then returns to the grid, rotation dismisses the dialog, and the promo image opens
 * the store page of the synced package. drawableOf compares images by resource id, and idle
 * advances the main looper by a given time.
 */
package com.valratia.yasstv.tvVoice.tvFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.database.FirebaseDatabase;
import com.valratia.yasstv.tvVoice.DataBas.DataRefrenceTest;
import com.valratia.yasstv.tvVoice.R;
import com.valratia.yasstv.tvVoice.TvActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TvTest {
    /**
     * Channel tiles in order; tile t is compared with element t of the selected group's array.
     */
    private static final int[] TILES = {R.id.chn1, R.id.chn2, R.id.chn3, R.id.chn4, R.id.chn5,
            R.id.chn6, R.id.chn7, R.id.chn8, R.id.chn9, R.id.chn10};

    private static TvActivity open() {
        return Robolectric.buildActivity(TvActivity.class).setup().get();
    }

    private static int drawableOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void eachGroupTilePutsItsTenChannels() {
        TvActivity activity = open();
        int[] groupTiles = {R.id.bein_sport, R.id.bein_sport1, R.id.bein_sport2, R.id.bein_sport3,
                R.id.bein_sport4, R.id.bein_sport5, R.id.bein_sport6};
        // The first three group tiles all map to beinS, so clicking them must give the same ten
        // images; each array needs at least ten entries or the loop throws.
        Integer[][] groups = {ChnConstants.beinS, ChnConstants.beinS, ChnConstants.beinS, ChnConstants.beinE,
                ChnConstants.osn, ChnConstants.arabic, ChnConstants.mbc};
        for (int g = 0; g < groupTiles.length; g++) {
            activity.findViewById(groupTiles[g]).performClick();
            for (int t = 0; t < TILES.length; t++) {
                assertEquals((int) groups[g][t], drawableOf(activity, TILES[t]));
            }
        }
        // After the group clicks, layout2 is visible, and layout1 hides once 800 ms of animation
        // time have passed.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout2).getVisibility());
        idle(Duration.ofMillis(800));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout1).getVisibility());
    }

    @Test
    public void channelTileWaitsThenShowsNoSignalAndBackReturns() {
        TvActivity activity = open();
        activity.findViewById(R.id.bein_sport4).performClick();
        activity.findViewById(R.id.chn7).performClick();
        // Duration.ZERO runs only tasks already due, so the dialog is checked right after the
        // click.
        idle(Duration.ZERO);

        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.invisibleView).getVisibility());
        // The no-signal image is picked at random from four, so only membership is checked.
        assertTrue(Arrays.asList(R.drawable.no_signal, R.drawable.no_signal1, R.drawable.no_signal2, R.drawable.no_signal3)
                .contains(drawableOf(activity, R.id.error_msg)));

        // After 9 s the dialog must be dismissed and invisibleView shown.
        idle(Duration.ofSeconds(9));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invisibleView).getVisibility());

        activity.onBackPressed();
        idle(Duration.ZERO);
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.layout1).isShown());
        // Back keeps the activity open but removes the channel view, so layout1 shows again and
        // invisibleView is no longer found.
        assertNull(activity.findViewById(R.id.invisibleView));
    }

    @Test
    public void rotationClosesTheChannelDialog() {
        ActivityController<TvActivity> controller = Robolectric.buildActivity(TvActivity.class).setup();
        controller.get().findViewById(R.id.chn1).performClick();
        idle(Duration.ZERO);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // recreate models a configuration change; the dialog from the old instance must not stay
        // showing.
        controller.recreate();
        assertFalse(dialog.isShowing());
        // Idling 9 s after recreation runs any callback left from the old instance, and the test
        // fails if that callback throws.
        idle(Duration.ofSeconds(9));
    }

    @Test
    public void promoImageOpensStorePageOfSyncedPackage() {
        // Written before the screen opens, so the store URL must carry the node's enumPackage.
        FirebaseDatabase.getInstance().getReference().child("jordanRecord").setValue(DataRefrenceTest.config("com.example.promo"));
        TvActivity activity = open();
        activity.findViewById(R.id.tv_nativ).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.promo", store.getDataString());
    }
}
