// Stand-in for Audience Network's interstitial: loads answer later on the main thread, a show only runs the callbacks.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** A non-empty placement id loads; an empty one gives onError. */
    public void loadAd(LoadConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError());
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // Unlike Audience Network, which shows a full-screen ad and reports dismissal only when
        // the user closes it, this stub reports display and dismissal at once.
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public static class LoadConfigBuilder {
        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public static class LoadConfig {
        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
