/*
 * Start screen whose button handler shows an interstitial and opens MainActivity once that ad
 * closes or fails to load.
 */
package com.calvirix.smurff.chatPrankMessangerCartoon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class welcomeActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

    }

    /**
     * The chat starts only from these callbacks, so it waits until loading ends either way.
     * Neither callback finishes this activity, so the welcome screen stays beneath the chat and
     * back returns to it.
     */
    public void toChatActivity(View view) {


        Intent chatActivity = new Intent(welcomeActivity.this, MainActivity.class);

        InterstitialAd myInterstitialAd = new InterstitialAd(welcomeActivity.this);

        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());


        myInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                myInterstitialAd.show();
            }

            public void onAdClosed() {
                startActivity(chatActivity);

            }

            public void onAdFailedToLoad(int errorCode) {
                startActivity(chatActivity);

            }

        });



    }
}
