/*
 * Walks SettingsActivity's spinner and panels. The spinner starts with country names in strictly
 * ascending order, plus_list fades animat_list in and then out, and onClick1 switches the visible
 * panel. onClick2 first swaps the spinner to time-zone ids and finishes the screen when clicked
 * again. items copies a spinner's entries as strings, and idle advances the main looper so
 * animations can finish.
 */
package com.valratia.yasstv.tvVoice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Casts each item to String, so it throws ClassCastException if the adapter holds other
     * objects.
     */
    private static String[] items(Spinner spinner) {
        SpinnerAdapter adapter = spinner.getAdapter();
        String[] items = new String[adapter.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) adapter.getItem(i);
        }
        return items;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countriesListSlideThenTimeZonesThenBack() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spineer);
        String[] countries = items(spinner);
        assertTrue(countries.length > 1);
        for (int i = 1; i < countries.length; i++) {
            // compareTo below 0 for every neighbouring pair demands strict order, so a duplicate
            // name fails the test.
            assertTrue(countries[i - 1].compareTo(countries[i]) < 0);
        }

        View list = activity.findViewById(R.id.animat_list);
        activity.findViewById(R.id.plus_list).performClick();
        // 700 ms covers the fade; alpha must be exactly 1 after the first click and exactly 0
        // after the second.
        idle(700);
        assertEquals(1f, list.getAlpha(), 0f);
        activity.findViewById(R.id.plus_list).performClick();
        idle(700);
        assertEquals(0f, list.getAlpha(), 0f);

        activity.findViewById(R.id.onClick1).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.constraint1).getVisibility());
        idle(700);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.constraint2).getVisibility());

        activity.findViewById(R.id.onClick2).performClick();
        // The spinner must hold TimeZone.getAvailableIDs() in the same order, with the title
        // changed to Time Zone.
        assertArrayEquals(TimeZone.getAvailableIDs(), items(spinner));
        assertEquals("Time Zone", ((TextView) activity.findViewById(R.id.textView3)).getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.onClick2).performClick();
        assertTrue(activity.isFinishing());
    }
}
