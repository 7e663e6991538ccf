/*
 * Checks ServiceActivity's generate button: a click disables it, one second later freq2 shows
 * while freq3 stays hidden, and at five seconds freq3 shows with a text taken from the freqs
 * string array.
 */
package com.valratia.yasstv.tvVoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    @Test
    public void generateShowsProgressThenOneRandomFrequency() {
        ServiceActivity activity = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        View generate = activity.findViewById(R.id.genereate);
        generate.performClick();
        assertFalse(generate.isEnabled());

        // idleFor advances the looper clock, so 1 s here and 4 s below make 5 s in all when the
        // result is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.freq2).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.freq3).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.freq3).getVisibility());
        String shown = ((TextView) activity.findViewById(R.id.txtView)).getText().toString();
        // The frequency is picked at random, so only membership in the array is checked.
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.freqs)).contains(shown));
    }
}
