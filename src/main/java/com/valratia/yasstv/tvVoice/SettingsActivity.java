/*
 * Settings screen with a country spinner, a slide-down options list and two panels that swap
 * places. plus_list shows or hides animat_list, using clickanim to track its state. The first tap
 * on onClick2 switches the spinner to time zone ids and relabels the header, and later taps act as
 * back. onClick1 slides constraint2 out to the right while constraint1 slides in from the left.
 * Back runs the default handling and then EnumAd's ShowInterstitial, and DataRefrence's
 * Reflistenner is called on each start.
 */
package com.valratia.yasstv.tvVoice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valratia.yasstv.tvVoice.DataBas.DataRefrence;
import com.valratia.yasstv.tvVoice.DataBas.EnumAd;

import java.util.Locale;
import java.util.SortedSet;
import java.util.TimeZone;
import java.util.TreeSet;

public class SettingsActivity extends AppCompatActivity {

    LinearLayout animat_list;
    ImageView plus_list;
    Spinner spineer;
    /**
     * True while animat_list is shown. Each plus_list tap flips it and runs the opposite
     * animation.
     */
    Boolean clickanim = false;

    ImageView plus_list1,src_img1;
    TextView textView3;
    Button onClick1,onClick2;
    ConstraintLayout constraint2,constraint1;
    /**
     * Stays true until the first onClick2 tap, which sets it to false. After that, onClick2 acts
     * as back.
     */
    Boolean first = true;

    EnumAd enumAd;

    SharedPreferences sharedPreferences;
    DataRefrence refrence;
    SharedPreferences.Editor editor;


    //========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

       sharedPreferences = getSharedPreferences("fkdlds",MODE_PRIVATE);
        editor = sharedPreferences.edit();
         refrence = new DataRefrence(sharedPreferences);
        enumAd = new EnumAd(SettingsActivity.this);
        enumAd.loadIntestitials();

        //Option === > Set First View
        animat_list = findViewById(R.id.animat_list);
        // The list starts transparent and 300 px above its place. The first show animates it to 0,
        // but hiding only moves it to -90, so later shows start from -90.
        animat_list.setAlpha(0f);
        animat_list.setTranslationY(-300f);

        //Also ==> plus_list
        plus_list = findViewById(R.id.plus_list);

        //And for Spinner dialog
        spineer = findViewById(R.id.spineer);

        //TO LayOut DIALOG
        plus_list1 = findViewById(R.id.plus_list1);

        onClick2 = findViewById(R.id.onClick2);

        onClick1 = findViewById(R.id.onClick1);

        constraint2 = findViewById(R.id.constraint2);
        constraint1 = findViewById(R.id.constraint1);
        textView3 = findViewById(R.id.textView3);

        src_img1 = findViewById(R.id.src_img1);
        constraint1.setVisibility(View.INVISIBLE);

        plus_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!clickanim){ //list hidden ==> show it
                    clickanim = true;
                    // The list fades to alpha 1 and moves to translationY 0, its laid-out
                    // position, over 600 ms.
                    animat_list.animate().alpha(1f).translationY(0f).setDuration(600);
                }else {
                    clickanim = false;
                    animat_list.animate().alpha(0f).translationY(-90f).setDuration(600);

                }
            }
        });


        //Assign Eventes for views
        onClick2.setOnClickListener(this::clickEvent);
        plus_list1.setOnClickListener(this::clickEvent);
        onClick1.setOnClickListener(this::clickEvent);


        fillCountries();

    }

    public void clickEvent(View v){

        if (v.getId() == R.id.onClick2){
            if (first){
                src_img1.setImageResource(R.drawable.time_zone);
                first = false;

                fillTimeZones();
                textView3.setText("Time Zone");
            }else {
                // The second and later taps reach this branch, which finishes the screen and shows
                // the interstitial through onBackPressed.
                onBackPressed();
            }
        }else if (v.getId() == R.id.onClick1){
            // The two panels move 200 px in opposite directions over the same 600 ms, so they
            // cross over.
            constraint2.animate().alpha(0f).translationX(200f).setDuration(600);
            constraint1.setAlpha(0f);
            // setX positions constraint1 by setting its translation. The fade-in then animates
            // translationX back to 0, its laid-out place.
            constraint1.setX(-200f);
            constraint1.setVisibility(View.VISIBLE);
            constraint1.animate().alpha(1f).translationX(0f).setDuration(600);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // After the 600 ms slide, constraint2 is also made INVISIBLE, because a view
                    // at alpha 0 would still take touches.
                    constraint2.setVisibility(View.INVISIBLE);
                }
            },600);
        }
    }


    //Fill the spinner with country names from the available locales

    private void fillCountries() {

        //get All Countries
        SortedSet<String> set = new TreeSet<>();
        // Many locales share a country, for example en_US and es_US both report the United States.
        // The TreeSet drops these repeats and keeps the names sorted.
        for (Locale locale : Locale.getAvailableLocales()){

            // Locales that have only a language report an empty display country and are skipped.
            if (!TextUtils.isEmpty(locale.getDisplayCountry())){
                set.add(locale.getDisplayCountry());
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,set.toArray(new String[0]));
        spineer.setAdapter(adapter);
    }
    private void fillTimeZones() {

                // The ids are listed in the order TimeZone returns them, without any sorting.
                String[] timezones = TimeZone.getAvailableIDs();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,timezones);
        // The same dropdown layout is used for both the closed spinner and its open list.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spineer.setAdapter(adapter);
    }

    //============================================================================================

    @Override
    protected void onStart() {
        super.onStart();
        refrence.Reflistenner();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        enumAd.ShowInterstitial();
    }
}
