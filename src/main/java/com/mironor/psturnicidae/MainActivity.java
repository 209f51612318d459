/*
 * Shows a banner ad and loads one full-screen interstitial at startup, and lets eight click
 * handlers each pick a sound. Each handler stores a title and a code from "1" to "8" in shared
 * fields, then calls displayInterstitial. That method either shows the loaded interstitial or, if
 * it is not loaded, opens Play at once. When a shown ad is closed, its listener opens Play
 * instead. Both paths read the same two fields, so they always carry the latest choice.
 */
package com.mironor.psturnicidae;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
    /**
     * Loaded only once, in onCreate; displayInterstitial checks isLoaded on every tap.
     */
    InterstitialAd mInterstitialAd;
    Intent mIntent;
    /**
     * Code "1" to "8" sent as the "sUrl" extra; Play matches it to pick a raw sound.
     */
    private String sUrl = "";
    private String mSelect = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // Banner Google AdView
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each PlaySubN sets both fields before calling displayInterstitial, because either launch
     * path reads them. PlaySub3, for example, sends the title "Play Sound 3" with code "3".
     */
    public void PlaySub1(View v) {
        mSelect = "Play Sound 1";
        sUrl = "1";
        displayInterstitial();
    }

    public void PlaySub2(View v) {
        mSelect = "Play Sound 2";
        sUrl = "2";
        displayInterstitial();
    }

    public void PlaySub3(View v) {
        mSelect = "Play Sound 3";
        sUrl = "3";
        displayInterstitial();
    }

    public void PlaySub4(View v) {
        mSelect = "Play Sound 4";
        sUrl = "4";
        displayInterstitial();
    }

    public void PlaySub5(View v) {
        mSelect = "Play Sound 5";
        sUrl = "5";
        displayInterstitial();
    }

    public void PlaySub6(View v) {
        mSelect = "Play Sound 6";
        sUrl = "6";
        displayInterstitial();
    }

    public void PlaySub7(View v) {
        mSelect = "Play Sound 7";
        sUrl = "7";
        displayInterstitial();
    }

    public void PlaySub8(View v) {
        mSelect = "Play Sound 8";
        sUrl = "8";
        displayInterstitial();
    }

    /**
     * When the ad is loaded, Play is not started here but only from onAdClosed, so the user sees
     * the ad first.
     */
    public void displayInterstitial() {
        // If mInterstitialAd is fully loaded, then show it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mIntent = new Intent(getApplicationContext(), Play.class);
            mIntent.putExtra("mSelect", mSelect);
            mIntent.putExtra("sUrl", sUrl);
            startActivityForResult(mIntent, 0);
        }

        // Listen for any mInterstitialAd close events.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mIntent = new Intent(getApplicationContext(), Play.class);
                mIntent.putExtra("mSelect", mSelect);
                mIntent.putExtra("sUrl", sUrl);
                startActivityForResult(mIntent, 0);
            }
        });
    }
}
