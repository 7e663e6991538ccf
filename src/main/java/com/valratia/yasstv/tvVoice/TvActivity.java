/*
 * Screen that shows the activity_tv layout and creates an EnumData and an EnumAd bound to itself,
 * with interstitials loaded in onCreate. Each start calls DataRefrence's Reflistenner over the
 * "fkdlds" preferences, and back runs the default handling before EnumAd's ShowInterstitial.
 */
package com.valratia.yasstv.tvVoice;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valratia.yasstv.tvVoice.DataBas.DataRefrence;
import com.valratia.yasstv.tvVoice.DataBas.EnumAd;
import com.valratia.yasstv.tvVoice.DataBas.EnumData;

public class TvActivity extends AppCompatActivity {

    EnumData enumData;


    EnumAd enumAd;

    SharedPreferences sharedPreferences;
    DataRefrence refrence;
    //============================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);

        sharedPreferences = getSharedPreferences("fkdlds",MODE_PRIVATE);
        refrence = new DataRefrence(sharedPreferences);

        enumData = new EnumData(this);

        enumAd = new EnumAd(this);
        enumAd.loadIntestitials();

    }

    @Override
    protected void onStart() {
        super.onStart();
        refrence.Reflistenner();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the screen first, and the interstitial call follows
        // it.
        super.onBackPressed();
        enumAd.ShowInterstitial();

    }
}
