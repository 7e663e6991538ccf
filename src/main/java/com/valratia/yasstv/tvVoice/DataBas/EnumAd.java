/*
 * Loads and shows full-screen interstitials from two networks, with unit ids read from the jordan1
 * and jordan2 preferences. loadIntestitials starts an AdMob load when no AdMob ad is held, then
 * asks for an Audience Network ad only if the AdMob slot is still empty; on a first call it
 * usually is, because the AdMob load finishes later. Both ads live in static fields shared by
 * every EnumAd. ShowInterstitial shows one only after the seconds since dateDuration exceed
 * durationLocal, and prefers AdMob.
 */
package com.valratia.yasstv.tvVoice.DataBas;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class EnumAd {

  public static InterstitialAd interstitialAd;
  public static com.facebook.ads.InterstitialAd interstitialAdFb;
  Context context;
  EnumData enumData;
    public EnumAd(Context context) {
        this.context=context;
        enumData =new EnumData(this.context);
    }
    public void loadIntestitials(){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(context);
        // An AdMob ad that is still unshown from an earlier call is kept rather than reloaded.
        if (interstitialAd==null){
            AdRequest adRequest=new AdRequest.Builder().build();
            InterstitialAd.load(context,enumData.getString("jordan1"),adRequest,new InterstitialAdLoadCallback(){
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    interstitialAd=ad;
                    intestitialListener();
                }
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    interstitialAd=null;
                }
            });
        }
        FacebookInterstitial();
    }
    private void FacebookInterstitial() {
        // Reads the AdMob slot as it is now, not after its pending load completes.
        if (interstitialAd==null)
        {
            interstitialAdFb= new com.facebook.ads.InterstitialAd(context,
                    enumData.getString("jordan2"));
            InterstitialAdListener interstitialAdListener=new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {interstitialAdFb=null;
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    interstitialAdFb=null;
                }
                @Override
                public void onAdLoaded(Ad ad) {

                }
                @Override
                public void onAdClicked(Ad ad) { }
                @Override
                public void onLoggingImpression(Ad ad) { }
            };

            interstitialAdFb.loadAd(interstitialAdFb.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        }
    }

    private void intestitialListener() {

        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            @Override
            public void onAdDismissedFullScreenContent(){
            }
            @Override
            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) { }
            @Override
            public void onAdShowedFullScreenContent() {
                // Cleared once shown, because an AdMob interstitial can be shown only once, so the
                // next loadIntestitials requests a new one.
                interstitialAd=null;
            }
        });
    }
    public void ShowInterstitial(){
        int duration=enumData.getInt("durationLocal");
        String storedDate = enumData.getMyDate("dateDuration") ;
        // Example: durationLocal 15 and a dateDuration 20 seconds back give 20 > 15, so an ad is
        // due. An unset durationLocal gets a fresh 10 to 19 default on this read.
        if (periodOfTime(storedDate)> duration){
            if (interstitialAd != null) {
                reloadTime(duration);
                // The cast needs the constructor's context to be an Activity.
                interstitialAd.show((Activity) context);
          } else if (interstitialAdFb != null && interstitialAdFb.isAdLoaded()) {
                interstitialAdFb.show();
          } else {
              Log.d("TAG", "The interstitial ad wasn't ready yet.");
          }
        }
        // A negative gap means dateDuration lies in the future, as after the clock moves back, so
        // it is reset to now. This reuses storedDate, not the time reloadTime may have just
        // written.
        if (periodOfTime(storedDate)< 0){
                enumData.putString("dateDuration",new Date().toString());
            }
    }




    private long periodOfTime(String storedDate) {
        // Date.parse reads back the Date.toString text that EnumData stores, which carries whole
        // seconds.
        long storedTime=Date.parse(storedDate);
        long now=new Date().getTime();
        long timeDifference=now-storedTime;
        return TimeUnit.MILLISECONDS.toSeconds(timeDifference);
    }
    private void reloadTime(int duration) {
        // extra wait of 5 to 24 seconds before the next ad
        int addTime = new Random().nextInt(20) + 5;
        // Example: duration 15 and addTime 12 store now and 27, so every AdMob show lengthens the
        // next wait.
        enumData.putString("dateDuration",new Date().toString());
        enumData.putInt("durationLocal",duration+addTime);
    }




}
