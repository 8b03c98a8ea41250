/*
 * Shows the tenth aarti screen, which sits between AartiActivity9 and AartiActivity11 in a linear
 * chain. onCreate wires both navigation buttons, applies two asset fonts, and loads the lyrics
 * from one raw resource. It then hands the seek bar and an audio asset name to Utils, whose static
 * mediaPlayer is shared by every screen. Each navigation click starts the neighbouring screen
 * first, then stops the shared player and finishes this one. Stop re-runs the same player setup
 * that onCreate performs.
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

public class AartiActivity10 extends Activity {

    /**
     * Holds the single raw resource id whose text fills the body. getData(0) is the only valid
     * lookup.
     */
    final int[] files = new int[]{R.raw.shanidev};
    /**
     * Self reference passed as the Context to Utils.readStringFromResource. It is identical to
     * this.
     */
    AartiActivity10 aartiActivity10 =this;
    Button buttonPlay,buttonPause,buttonStop;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to precede setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_aarti_activity10);
        Button pre=(Button)findViewById(R.id.buttonPre10);
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back one screen by starting AartiActivity9 as a new activity rather than
                // returning to an existing one.
                Intent intent = new Intent(AartiActivity10.this, AartiActivity9.class);
                startActivity(intent);
                // Utils.mediaPlayer is static and may still be null. finish() is reached only if a
                // player exists and stop() does not throw one of the caught exceptions. In every
                // other case this screen remains under the new one.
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
        Button next=(Button)findViewById(R.id.buttonNext10);
        // The next button is explicitly shown and enabled here, whereas the first screen hides its
        // previous button and the last screen hides its next button.
        next.setEnabled(true);
        next.setVisibility(View.VISIBLE);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward navigation targets AartiActivity11, the last screen in the chain.
                Intent intent = new Intent(AartiActivity10.this,AartiActivity11.class);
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
        TextView txt=(TextView)findViewById(R.id.textViewAarti_H10);
        Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
        txt.setTypeface(font);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "shus_05.TTF");
        TextView tosetView=(TextView)findViewById(R.id.textViewAarti10);
        tosetView.setTypeface(face, Typeface.BOLD);
        // The lyrics are loaded once, from files[0], and set in the bold body font.
        tosetView.setText(getData(0));

        buttonPlay = (Button) findViewById(R.id.buttonPlay10);
        buttonPause = (Button) findViewById(R.id.buttonPause10);
        buttonStop = (Button) findViewById(R.id.buttonStop10);
        seekBar = (SeekBar) findViewById(R.id.seekBar10);

        buttonPlay.setOnClickListener(buttonPlayOnClickListener);
        buttonStop.setOnClickListener(buttonStopOnClickListener);
        buttonPause.setOnClickListener(buttonPauseOnClickListener);
        // The seek bar must already be looked up, because it is passed to both Utils calls.
        // Initialization runs before the seek bar setup, matching the Stop path below.
        Utils.initMediaPlayer(this,"shanidev.mp3",seekBar);
        Utils.seekBarInitiate(seekBar);
    }

    /**
     * These listeners are field initializers, so they exist before onCreate attaches them.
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
                    // After stopping, the player is set up again with the same asset and seek bar,
                    // so the screen returns to the state it had after onCreate.
                    Utils.initMediaPlayer(AartiActivity10.this, "shanidev.mp3", seekBar);
                }};


    /**
     * Delegates to Utils with files[fileNumber]. Any fileNumber other than 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getData(int fileNumber){
        String fileData=Utils.readStringFromResource(aartiActivity10, files[fileNumber]);
        return fileData;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the first Back down event (repeat count 0) triggers Utils.backHandle.
        // super.onKeyDown still runs for every key, including Back.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
        {
            Utils.backHandle(this);
        }
        return super.onKeyDown( keyCode, event ) ;
    }

}
