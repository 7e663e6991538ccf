/*
 * Starts the app through the package manager's launcher intent instead of naming MainActivity,
 * then checks the timed intro, the menu buttons and the promo image. launch is static and
 * package-visible, so other tests in this package can start the app the same way. The first test
 * advances the looper clock past the intro and clicks each menu button. The second seeds the
 * jordanRecord node before launch and checks the promo link.
 */
package com.valratia.yasstv.tvVoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.FirebaseDatabase;
import com.valratia.yasstv.tvVoice.DataBas.DataRefrenceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** Starts the app as the launcher does; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Activity launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent names the start activity's class; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // Frames then wait for the clock, so the intro takes its real 7 s.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    @Test
    public void introThenMenuOpensEveryScreen() throws Exception {
        Activity activity = launch();
        assertEquals(MainActivity.class, activity.getClass());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.container2).getVisibility());

        // At 6.9 s the menu is still hidden; 100 ms more reaches 7 s, when the progress view hides
        // and the menu shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.container2).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.containerProgress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container2).getVisibility());

        // Buttons and screens are paired by index, and each click must start the class at the same
        // index.
        int[] buttons = {R.id.explorer, R.id.reglege, R.id.services, R.id.tv_slide};
        Class<?>[] screens = {ExplorerActivity.class, SettingsActivity.class, ServiceActivity.class, TvActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Back on the menu must leave the activity open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void promoImageOpensStorePageOfSyncedPackage() throws Exception {
        // The node is written before launch, so the promo image's target comes from enumPackage,
        // giving the market details URL for com.example.promo.
        FirebaseDatabase.getInstance().getReference().child("jordanRecord").setValue(DataRefrenceTest.config("com.example.promo"));
        Activity activity = launch();

        activity.findViewById(R.id.tv_nativ).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.promo", store.getDataString());
    }
}
