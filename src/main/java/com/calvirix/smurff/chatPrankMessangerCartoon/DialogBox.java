/*
 * Confirmation screen that MainActivity opens after replying to the rating question. Each of its
 * two button handlers loads an interstitial, assigns it to the shared myInterstitialAd field, and
 * calls show() from onAdLoaded. The yes handler then starts a view intent once the ad closes or
 * fails to load, and finishes. The no handler only finishes at those same points.
 */
package com.calvirix.smurff.chatPrankMessangerCartoon;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DialogBox extends AppCompatActivity {
    public InterstitialAd myInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_box);
    }


    public void yesBtnClick(View view) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=com.calvirix.smurff.chatPrankMessangerCartoon");
        // The intent is final so the anonymous listener can capture it. It is built before the ad
        // starts loading, so the close callback and the failure callback start the same intent.
        final Intent intent = new Intent(Intent.ACTION_VIEW,uri);

        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());
        myInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                myInterstitialAd.show();
            }

            public void onAdClosed() {
                startActivity(intent);
                // Calling finish() after startActivity removes this screen, so leaving the opened
                // page returns to the chat rather than to this dialog.
                finish();

            }

            public void onAdFailedToLoad(int errorCode) {
                startActivity(intent);
                finish();

            }

        });
    }

    public void noBtnClick(View view) {


        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        myInterstitialAd.loadAd(new AdRequest.Builder().build());
        myInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                myInterstitialAd.show();
            }

            public void onAdClosed() {

                finish();

            }

            public void onAdFailedToLoad(int errorCode) {

                finish();
            }

        });

    }
}
