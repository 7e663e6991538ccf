/*
 * Launch screen that plays a timed intro and then shows four buttons leading to the explorer,
 * settings, service and TV screens. createAnimation builds every animation object, so it must run
 * before any view starts one. A Handler reveals the buttons 7000 ms after onCreate: it swaps the
 * logo to the scale animation, hides the progress container and fades container2 in. The promo
 * image opens a store page for a package id read from the "fkdlds" preferences, and DataRefrence's
 * Reflistenner is called on every start.
 */
package com.valratia.yasstv.tvVoice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valratia.yasstv.tvVoice.DataBas.DataRefrence;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * animation fades the progress container in, while alphaAnimation makes the logo blink out and
     * back.
     */
    AlphaAnimation animation, alphaAnimation;
    RotateAnimation rotateAnimation;
    LinearLayout containerProgress;
    ConstraintLayout container2;
    Animation scale, translate;
    ImageView logo_tv,tv_nativ,footIcon;
    Intent intent;
    LinearLayout LinearProgres;


    SharedPreferences sharedPreferences;
    DataRefrence refrence;

    //===================================================================================================================
    private void showStorePromo() {
        // The promo image opens a store page for the package id stored under "jordan4" in the
        // shared preferences.
        tv_nativ.setImageResource(R.drawable.native_pub);
        tv_nativ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The catch takes any Exception from the first startActivity, for example
                // ActivityNotFoundException when no app handles market: links, so the web URL is
                // opened instead.
                try {
                    //Open the store page in the Play Store app
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ sharedPreferences.getString("jordan4",""))));

                }catch (Exception e){
                    //Fall back to the Play Store web page
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id="+sharedPreferences.getString("jordan4",""))));

                }

            }
        });

    }
    //================================================================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);


        //Check For DataBase
        sharedPreferences = getSharedPreferences("fkdlds",MODE_PRIVATE);
        refrence = new DataRefrence(sharedPreferences);

        // Add Animation For Layout LogoTV
        createAnimation();
        logo_tv = findViewById(R.id.logo_tv);
        tv_nativ = findViewById(R.id.tv_nativ);
        // The logo fades from 1 to 0 over 1500 ms and then reverses once, so it is fully visible
        // again at 3000 ms.
        logo_tv.startAnimation(alphaAnimation);

        //Add Animation For Background
        footIcon = findViewById(R.id.footIcon);
        // The foot icon waits 3000 ms and then turns for 4000 ms, so it stops at 7000 ms, the same
        // moment the Handler reveal runs.
        footIcon.startAnimation(rotateAnimation);

        //Add Animation For containerProgress
        containerProgress = findViewById(R.id.containerProgress);
        // The progress area starts at 1500 ms and fades in over 1500 ms, so it is fully shown at
        // 3000 ms.
        containerProgress.startAnimation(animation);

        //Add Animation For LayOut
        LinearProgres = findViewById(R.id.LinearProgres);
        // setAnimation attaches the animation without starting it at once. It begins on the view's
        // first drawn frame, delayed by the 3000 ms offset set in createAnimation.
        LinearProgres.setAnimation(translate);

        //Add For Button Option
        container2 = findViewById(R.id.container2);
        // INVISIBLE keeps the buttons' layout space, so nothing shifts when they appear at 7000
        // ms.
        container2.setVisibility(View.INVISIBLE);

        //Hide the progress and fade in the buttons after the intro
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The blink is cleared first so that it does not overlap the scale animation that
                // replaces it.
                logo_tv.clearAnimation();
                logo_tv.startAnimation(scale);
                containerProgress.setVisibility(View.INVISIBLE);

                container2.setVisibility(View.VISIBLE);
                // Alpha is set back to 0 right after the view becomes visible, so the 1000 ms fade
                // starts from fully transparent.
                container2.setAlpha(0f);
                container2.animate().alpha(1f).setDuration(1000);
            }
        },7000);

        //onClick Id ==> Button
        setViewsListenner();

        //Promo image that opens the store page
        showStorePromo();
    }

    /**
     * All four buttons share this activity's onClick, which picks the target screen by view id.
     */
    private void setViewsListenner() {
        findViewById(R.id.explorer).setOnClickListener(this);
        findViewById(R.id.reglege).setOnClickListener(this);
        findViewById(R.id.services).setOnClickListener(this);
        findViewById(R.id.tv_slide).setOnClickListener(this);
    }

    //================================================================================================================

    @Override
    protected void onStart() {
        super.onStart();
        refrence.Reflistenner();
    }

    //================================================================================================================

    private void createAnimation() {
        alphaAnimation = new AlphaAnimation(1,0);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setRepeatCount(1);

        // Both pivots are 0.5 of the view's own size, so the icon turns about its centre from 180
        // to 0 degrees.
        rotateAnimation = new RotateAnimation(180,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(4000);
        rotateAnimation.setStartOffset(3000);

        //For containerProgress

        animation = new AlphaAnimation(0,1);
        animation.setStartOffset(1500);
        animation.setDuration(1500);


        //For Dots

         translate = AnimationUtils.loadAnimation(this, R.anim.trans);
        // This replaces any offset defined in the trans resource, so the dots always wait 3000 ms.
        translate.setStartOffset(3000);


        //For Again scale LogoTV
        scale = AnimationUtils.loadAnimation(this,R.anim.scale);


    }
    //================================================================================================================


    @Override
    public void onClick(View view) {
        // Each case writes a new Intent into the intent field and starts the matching screen. An
        // id that is not listed does nothing.
        switch (view.getId()){

            case R.id.explorer:
                intent = new Intent(MainActivity.this,ExplorerActivity.class);
                startActivity(intent);
                break;

            case R.id.reglege:
                intent = new Intent(MainActivity.this,SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.services:
                intent = new Intent(MainActivity.this,ServiceActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_slide:
                intent = new Intent(MainActivity.this,TvActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Leaving out super.onBackPressed stops the default handling, so this screen is not finished
     * by back.
     */
    @Override
    public void onBackPressed() {
        //Back is disabled on this screen
    }
}
