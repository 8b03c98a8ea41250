/*
 * Shows the third aarti screen, between AartiActivity2 and AartiActivity4 in a linear chain.
 * onCreate wires both navigation buttons, sets asset fonts on the heading and body, and loads the
 * body text from one raw resource. It then hands an audio asset name and the seek bar to Utils.
 * Utils keeps a static mediaPlayer shared by all screens, and Play, Pause and Stop act on it.
 * Navigation starts the neighbouring screen first, then stops the player and finishes. Stop
 * re-runs the initial setup.
 */
package com.fentatix.aartisangrah;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class AartiActivity3 extends Activity {
    /**
     * The single raw text resource. getData accepts only index 0.
     */
    final int[] files = new int[]{R.raw.jaiambe_gauri};
    /**
     * Self reference used as the Context for reading the raw text. It is the same object as this.
     */
    AartiActivity3 aartiActivity3=this;
    Button buttonPlay,buttonPause,buttonStop;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_aarti_activity3);
        Button pre=(Button)findViewById(R.id.buttonPre3);
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous launches a new AartiActivity2 rather than popping back to an existing
                // one.
                Intent intent = new Intent(AartiActivity3.this, AartiActivity2.class);
                startActivity(intent);
                // Utils.mediaPlayer is static and may be null. finish() only runs if a player
                // exists and stop() does not throw. Otherwise, the caught exception is printed and
                // this screen stays under the new one.
                if(Utils.mediaPlayer != null) {
                    try {
                        Utils.mediaPlayer.stop();
                        finish();
                    } catch (IllegalArgumentException e1) {
                        e1.printStackTrace();
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        Button next=(Button)findViewById(R.id.buttonNext3);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same start, stop, then finish sequence is used to move forward to
                // AartiActivity4.
                Intent intent = new Intent(AartiActivity3.this, AartiActivity4.class);
                startActivity(intent);
                if(Utils.mediaPlayer != null) {
                    try {
                        Utils.mediaPlayer.stop();
                        finish();
                    } catch (IllegalArgumentException e1) {
                        e1.printStackTrace();
                    } catch (SecurityException e1) {
                        e1.printStackTrace();
                    } catch (IllegalStateException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        TextView txt=(TextView)findViewById(R.id.textViewAarti_H3);
        Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
        txt.setTypeface(font);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "shus_05.TTF");
        TextView tosetView=(TextView)findViewById(R.id.textViewAarti3);
        tosetView.setTypeface(face, Typeface.BOLD);
        // Loaded once from files[0] and shown in the bold body font.
        tosetView.setText(getData(0));

        buttonPlay = (Button) findViewById(R.id.buttonPlay3);
        buttonPause = (Button) findViewById(R.id.buttonPause3);
        buttonStop = (Button) findViewById(R.id.buttonStop3);
        seekBar = (SeekBar) findViewById(R.id.seekBar3);

        buttonPlay.setOnClickListener(buttonPlayOnClickListener);
        buttonStop.setOnClickListener(buttonStopOnClickListener);
        buttonPause.setOnClickListener(buttonPauseOnClickListener);
        // The views are looked up before this call, because the seek bar is passed to Utils here
        // and in the next line.
        Utils.initMediaPlayer(this,"ambe.mp3",seekBar);
        Utils.seekBarInitiate(seekBar);
    }

    /**
     * Listener fields are initialized with the instance, before onCreate attaches them.
     */
    OnClickListener buttonPlayOnClickListener =
            new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.playMedia();
                }};
    OnClickListener buttonPauseOnClickListener =
            new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.pauseMedia();
                }};

    OnClickListener buttonStopOnClickListener =
            new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Utils.stopMedia();
                    // Re-initializes with the same asset and seek bar used in onCreate, so after
                    // Stop the player matches its state at screen start.
                    Utils.initMediaPlayer(AartiActivity3.this, "ambe.mp3", seekBar);
                }};


    /**
     * Reads files[fileNumber] through Utils. Because the array has one entry, getData(1) throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getData(int fileNumber){
        String fileData=Utils.readStringFromResource(aartiActivity3, files[fileNumber]);
        return fileData;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Utils.backHandle runs only on the first, non-repeated Back down event. The event is
        // still passed to super.onKeyDown.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
        {
            Utils.backHandle(this);
        }
        return super.onKeyDown( keyCode, event ) ;
    }

}
