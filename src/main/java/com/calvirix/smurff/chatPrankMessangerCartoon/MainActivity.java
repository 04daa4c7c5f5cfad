/*
 * Chat screen that mimics a conversation. msgBtnClick posts the tapped button's text through
 * sendMessage and relabels the button with a random question. sendMessage adds a sent bubble,
 * scrolls, and 800 ms later passes the text to replyGenerator, which picks a canned reply by exact
 * match and hands it to receiveMessage. receiveMessage adds the reply bubble and may open
 * DialogBox. The three header images each show an interstitial, but only the info image also posts
 * a message, and a banner ad loads in onCreate.
 */
package com.calvirix.smurff.chatPrankMessangerCartoon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;
import java.util.Random;

public class MainActivity extends AppCompatActivity {
    /**
     * Looked up again on every sendMessage call and reused as is by receiveMessage. A reply can be
     * added only after sendMessage has set this field, and the 800 ms delay keeps that order.
     */
    public LinearLayout msgContainer ;
    /**
     * Assigned in scrollDown just before it posts its runnable, which reads this field when it
     * runs 100 ms later.
     */
    public ScrollView scrollV;


    private AdView myAdBanner;
    /**
     * Each header-image tap assigns a new instance here, and the listeners call show() through
     * this field.
     */
    public InterstitialAd myInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


            final ImageView cameraImg = findViewById(R.id.cameraImg);
            final ImageView phoneImg = findViewById(R.id.phoneImg);
            final ImageView infoImg = findViewById(R.id.infoImg);


                // Tapping the phone image only shows an interstitial; its close and failure
                // handlers are empty, so the chat is left unchanged.
                phoneImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        myInterstitialAd = new InterstitialAd(MainActivity.this);
                        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        myInterstitialAd.loadAd(new AdRequest.Builder().build());
                        myInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                // show() is called here because an interstitial can be shown only
                                // after loading has finished.
                                myInterstitialAd.show();
                            }

                            public void onAdClosed() {

                            }

                            public void onAdFailedToLoad(int errorCode) {

                            }

                        });


                    }
                });


        // Same behaviour as the phone image: the ad is shown once it loads and nothing else
        // follows.
        cameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myInterstitialAd = new InterstitialAd(MainActivity.this);
                myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                myInterstitialAd.loadAd(new AdRequest.Builder().build());
                myInterstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        myInterstitialAd.show();
                    }

                    public void onAdClosed() {



                    }

                    public void onAdFailedToLoad(int errorCode) {


                    }

                });

            }
        });


                // After the ad closes or fails to load, this posts the one question whose reply
                // sets openDialog and opens DialogBox. The text must match that switch case
                // exactly.
                infoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        myInterstitialAd = new InterstitialAd(MainActivity.this);
                        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                        myInterstitialAd.loadAd(new AdRequest.Builder().build());
                        myInterstitialAd.setAdListener(new AdListener() {
                            public void onAdLoaded() {
                                myInterstitialAd.show();
                            }

                            public void onAdClosed() {
                                sendMessage("Should i give 5 starts for this application ?");

                            }

                            public void onAdFailedToLoad(int errorCode) {

                                sendMessage("Should i give 5 starts for this application ?");


                            }

                        });

                    }
                });



 // The banner loads on its own, once per onCreate, independent of the interstitials.
 myAdBanner = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        myAdBanner.loadAd(adRequest);

    }









    /**
     * The clicked view must be a Button, or the cast throws ClassCastException. Its current text
     * is posted as the user's message, and the button is then relabelled so it can be tapped again
     * with a new question.
     */
    public void msgBtnClick(View view) {
          final Button theBtnClicked = (Button) view;

        final String btnText =theBtnClicked.getText().toString();

        sendMessage(btnText);
        Random newRand = new Random();

       // Each of these ten strings has a case in replyGenerator with exactly the same text. A new
       // entry needs a matching case there, or its reply stays null. For example, nextInt(10)
       // returning 3 relabels the button "What kind of food you like ?".
       final String[] newEntry = new String[]{

                "Do you have friends ?",
                "I like this application",
                "Tell me a joke",
                "What kind of food you like ?",
                "Can you be my friend ?",
                "Hi!",
                "What do you like to do for fun ?",
                "How are you ?",
                "What is your name?",
                "How old are you ?"

        };

      // Any of the entries can come up, so repeats are possible, including the text just sent.
      theBtnClicked.setText(newEntry[newRand.nextInt(newEntry.length)]);


    }




    /**
     * Builds a sent bubble as a TableRow holding the text at index 0 and the time at index 1, adds
     * it to msgContainer, and scrolls down. It then schedules replyGenerator with the same text so
     * the answer appears after a pause.
     */
    public void sendMessage(String msgToSend){


        // The SHORT time format follows the device locale, for example 3:07 PM in a US locale.
        String currentTime = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new Date());

        msgContainer = findViewById(R.id.msgContainer);
        // Inflating with attachToRoot false uses the parent only for layout parameters; the
        // explicit addView calls below do the attaching.
        TableRow sender_msg_row = (TableRow) getLayoutInflater().inflate(R.layout.sender_msg_row,msgContainer, false);

        TextView sender_msg = (TextView) getLayoutInflater().inflate(R.layout.sender_msg_txt,sender_msg_row, false);

        TextView sender_msg_time =(TextView) getLayoutInflater().inflate(R.layout.sender_msg_time,sender_msg_row, false);



        sender_msg.setText(msgToSend);
        sender_msg.setTextColor(Color.WHITE);
        sender_msg_time.setText(currentTime);

        sender_msg_row.addView(sender_msg,0);
        sender_msg_row.addView(sender_msg_time,1);

        msgContainer.addView(sender_msg_row);

        scrollDown();

        // A Handler made with no arguments binds to the current thread's looper, here the main
        // thread, so replyGenerator and the views it touches run on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {


                replyGenerator(msgToSend);

            }
        }, 800);



    }


    /**
     * The match is exact and case-sensitive. Text that matches no case leaves replyMsg null, and
     * that null is still passed to receiveMessage. openDialog starts false, and each case sets it
     * explicitly.
     */
    public void replyGenerator(String theMsg) {
        String replyMsg = null;
        boolean openDialog = false;

        switch (theMsg) {


            case "Hi!":
                replyMsg = "Hello, I am so happy to talk with you :D , It's a great day to meet you :)";
                openDialog = false;
                break;


            case "What do you like to do for fun ?":
                replyMsg = "I like to play with my friends ";
                openDialog = false;
                break;
            case "How are you ?":
                replyMsg = "I am fine , thank you <3";
                openDialog  =  false ;
                break;


        case "What is your name?":
         replyMsg = "My name is Smurfs \uD83D\uDE1C";
                openDialog  =  false ;
                break;


            case "How old are you ?":
                replyMsg = "I am 14 years old Hehehe \uD83D\uDE0E";
                openDialog  =  false ;
                break;


            case "Do you have friends ?":
                replyMsg = "Guess what , i just got a friend , it's you :P";
                openDialog  =  false ;
                break;

            case "I like this application":
                replyMsg = "Ohh really thank you , Can you please give 5 stars \uD83D\uDE18<3 .";
                openDialog  =  false ;
                break;

            case "Tell me a joke":
                replyMsg = "A snake kid asks his mom, \"Mom, are we poisonous?\" His mother says, \"Why do you want to know?\" The snake kid says, \"because I just bit my tongue.\" Tell  your friends about it hehehehe";
                openDialog  =  false ;
                break;

            case "What kind of food you like ?":
                replyMsg = "I like pizzzzaaa . \uD83C\uDF55\uD83C\uDF69";
                openDialog  =  false ;
                break;

            case "Can you be my friend ?":
                replyMsg = "Why not , you are my best friend , i hope you are enjoying watching my shows on youtube .";
                openDialog  =  false ;
                break;


            // This is the only case that sets openDialog to true, so it is the only path that
            // opens DialogBox.
            case "Should i give 5 starts for this application ?":
                replyMsg = "Yes please it will be a great pleasure <3 ... you can try one of my other applications";
                openDialog  =  true ;
                break;
        }

        receiveMessage(replyMsg, openDialog);


    }

    /**
     * Adds a received bubble with the current short-format time. When openDialog is true, it then
     * opens DialogBox on top of this screen.
     */
    public void receiveMessage(String replyMessage, boolean openDialog){

        String currentTime = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new Date());

        // msgContainer is not looked up here; this uses the container set by the most recent
        // sendMessage call.
        TableRow receiver_msg_row = (TableRow) getLayoutInflater().inflate(R.layout.receiver_msg_row,msgContainer, false);

        TextView receiver_msg = (TextView) getLayoutInflater().inflate(R.layout.receiver_msg_txt,receiver_msg_row, false);
        TextView receiver_msg_time =(TextView) getLayoutInflater().inflate(R.layout.receiver_msg_time,receiver_msg_row, false);


        receiver_msg.setText(replyMessage);
        receiver_msg_time.setText(currentTime);



        receiver_msg_row.addView(receiver_msg, 0);
        receiver_msg_row.addView(receiver_msg_time, 1);
        msgContainer.addView(receiver_msg_row);



        scrollDown();

        // The reply bubble is added before the dialog starts, so it is already in the chat beneath
        // DialogBox.
        if (openDialog) {
            startActivity(new Intent(MainActivity.this,DialogBox.class));

        }
    }

    /**
     * Looks the ScrollView up on every call and scrolls to the bottom after 100 ms, so the row
     * just added has been laid out by the time FOCUS_DOWN runs.
     */
    public void  scrollDown(){
        scrollV = findViewById(R.id.scrollV);

        scrollV.postDelayed(new Runnable() {
            public void run() {
                scrollV.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 100);


    }


}
