/*
 * Checks, under Robolectric, that opening ServiceActivity copies the Firebase node jordanRecord
 * into the private preferences file fkdlds. config builds the map written to the node, and
 * startScreen launches the screen and returns that file. Each test writes the node before launch
 * and again after it, so later changes must also reach the already-open preferences. A node
 * without enumGeneral, or no node at all, must leave the file without these keys.
 */
package com.valratia.yasstv.tvVoice.DataBas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valratia.yasstv.tvVoice.ServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DataRefrenceTest {
    private final DatabaseReference node = FirebaseDatabase.getInstance().getReference().child("jordanRecord");

    /**
     * Public and static so other tests can seed the same node; each call returns a new mutable
     * map, so a caller may remove keys, as the second test does.
     */
    public static Map<String, Object> config(String packageId) {
        Map<String, Object> config = new HashMap<>();
        config.put("enumInter", "unit");
        config.put("enumFacebook", "placement");
        config.put("enumGeneral", true);
        config.put("enumPackage", packageId);
        config.put("intervalAD", 30);
        config.put("intervalFB", 40);
        return config;
    }

    /**
     * Builds and fully starts the activity, then returns its fkdlds file; the activity itself is
     * not kept.
     */
    private SharedPreferences startScreen() {
        return Robolectric.buildActivity(ServiceActivity.class).setup().get().getSharedPreferences("fkdlds", Context.MODE_PRIVATE);
    }

    @Test
    public void screenStartCopiesNodeAndEveryChange() {
        node.setValue(config("com.example.one"));
        SharedPreferences preferences = startScreen();
        // Expected mapping: enumInter to jordan1, enumFacebook to jordan2, enumGeneral to jordan3,
        // enumPackage to jordan4, intervalAD to jordan5, intervalFB to jordan6.
        assertEquals("unit", preferences.getString("jordan1", null));
        assertEquals("placement", preferences.getString("jordan2", null));
        assertTrue(preferences.getBoolean("jordan3", false));
        assertEquals("com.example.one", preferences.getString("jordan4", null));
        assertEquals(30, preferences.getInt("jordan5", 0));
        assertEquals(40, preferences.getInt("jordan6", 0));

        // Written after launch and read through the same preferences object, so the new package
        // must reach jordan4 without restarting the screen.
        node.setValue(config("com.example.two"));
        assertEquals("com.example.two", preferences.getString("jordan4", null));
    }

    @Test
    public void nodeWithoutEnumGeneralOrNoNodeWritesNothing() {
        node.setValue(null);
        SharedPreferences preferences = startScreen();
        assertTrue(preferences.getAll().isEmpty());

        Map<String, Object> partial = config("com.example.one");
        partial.remove("enumGeneral");
        node.setValue(partial);
        // With enumGeneral removed, jordan1 must stay absent even though enumInter is still in the
        // node.
        assertFalse(preferences.contains("jordan1"));
    }
}
