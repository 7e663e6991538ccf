/*
 * Screen where one tap on the generate image runs a timed sequence that ends by showing one string
 * picked at random from the freqs array resource. The tap slides the image up and disables it.
 * After 1000 ms freq2 fades in, at 4000 ms it fades out, and 1000 ms later txtView is filled and
 * freq3 fades in. onCreate creates an EnumAd and calls loadIntestitials, and ShowInterstitial runs
 * after the default back handling. DataRefrence's Reflistenner is called on each start.
 */
package com.valratia.yasstv.tvVoice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valratia.yasstv.tvVoice.DataBas.DataRefrence;
import com.valratia.yasstv.tvVoice.DataBas.EnumAd;

import java.util.Random;

public class ServiceActivity extends AppCompatActivity {

    TextView txtView;
    LinearLayout freq1,freq2,freq3;
    String[] freqs;
    ImageView genereate;
    ProgressBar progressBar;

    EnumAd enumAd;

    SharedPreferences sharedPreferences;
    DataRefrence refrence;
    //=============================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service);

        enumAd = new EnumAd(ServiceActivity.this);
        enumAd.loadIntestitials();

        sharedPreferences = getSharedPreferences("fkdlds",MODE_PRIVATE);
        refrence = new DataRefrence(sharedPreferences);

        //Create Load ==> ProgressBar
        progressBar = findViewById(R.id.progressBar);
        progressBar.setProgress(0);

        //Generate button
        genereate = findViewById(R.id.genereate);

        //Create From Id LayOut
        freq1 = findViewById(R.id.freq1);
        freq2 = findViewById(R.id.freq2);
        freq3 = findViewById(R.id.freq3);

        //create For From Id TextView
        txtView = findViewById(R.id.txtView);

        //Hide the progress and result layouts
        freq2.setVisibility(View.INVISIBLE);
        freq3.setVisibility(View.INVISIBLE);
        // Alpha is set to 0 as well as INVISIBLE, so the later animate().alpha(1f) calls fade in
        // from transparent instead of popping in.
        freq2.setAlpha(0f);
        freq3.setAlpha(0f);

        //Create List Freqs
        freqs = getResources().getStringArray(R.array.freqs);

        //Create Listner generated
        genereate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image slides 300 px up over 1000 ms, which lines up with freq2 starting its
                // fade-in at 1000 ms.
                genereate.animate().translationY(-300f).setDuration(1000);
                genereate.setEnabled(false); //Allow only one generation

                //Show the progress layout

                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         freq2.setVisibility(View.VISIBLE);
                         freq2.animate().alpha(1f).setDuration(1000);
                     }
                 },1000);


                //Then hide it and show a random frequency


                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         // This runs 4000 ms after the tap. The fade-out takes 1000 ms, which is
                         // why the result is posted another 1000 ms later, at 5000 ms in total.
                         freq2.animate().alpha(0f).setDuration(1000);
                         new Handler().postDelayed(new Runnable() {
                             @Override
                             public void run() {
                                 Random random = new Random();
                                 // nextInt(length) returns a value from 0 to length-1, so the
                                 // index is always valid. For example, 5 entries give 0 to 4. An
                                 // empty array would make nextInt throw IllegalArgumentException.
                                 String text = freqs[random.nextInt(freqs.length)];
                                 txtView.setText(text);
                                 freq3.setVisibility(View.VISIBLE);
                                 freq3.animate().alpha(1f).setDuration(1000);
                             }
                         },1000);
                     }
                 },4000);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        refrence.Reflistenner();
    }

    @Override
    public void onBackPressed() {
        // super runs the default back handling first, and ShowInterstitial is then called on the
        // activity as it closes.
        super.onBackPressed();
        enumAd.ShowInterstitial();
    }
}
