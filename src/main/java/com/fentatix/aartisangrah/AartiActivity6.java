/*
 * Shows one aarti screen: a header and the aarti text in fonts loaded from assets, plus play,
 * pause and stop buttons and a seek bar wired to static Utils helpers for ram.mp3. Previous and
 * next buttons open AartiActivity5 and AartiActivity7, so the screens form a chain walked one step
 * at a time. Playback state lives in the static Utils.mediaPlayer, which every screen shares, so
 * leaving stops that player before this screen finishes.
 */
package com.fentatix.aartisangrah;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

public class AartiActivity6 extends Activity {

    Button buttonPlay;
    Button buttonPause;
    Button buttonStop;
    SeekBar seekBar;

    /**
     * Raw resource holding the aarti text. With one entry, getData accepts only index 0; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    final int[] files = { R.raw.shriram_chandra };

    AartiActivity6 aartiActivity6 = this;

    View.OnClickListener buttonPlayOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            Utils.playMedia();
        }
    };
    View.OnClickListener buttonPauseOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                Utils.pauseMedia();
        }
    };
    /**
     * Stop calls Utils.stopMedia, then repeats the initMediaPlayer call from onCreate with the
     * same asset and seek bar. Each stop is therefore followed by a fresh setup of this screen's
     * track, and seekBar must already be assigned by onCreate.
     */
    View.OnClickListener buttonStopOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
                Utils.stopMedia();
                Utils.initMediaPlayer(AartiActivity6.this, "ram.mp3", seekBar);
            }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, because requesting a window feature after content is
        // added throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_aarti_activity6);

        Button pre = (Button) findViewById(R.id.buttonPre6);
        // Opens the previous screen, then stops the shared player. finish() sits inside the try,
        // so this screen closes only when Utils.mediaPlayer is non-null and stop() returns
        // normally; otherwise it stays on the back stack under the new one.
        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AartiActivity6.this, AartiActivity5.class);
                startActivity(intent);
                if (Utils.mediaPlayer != null) {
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

        Button next = (Button) findViewById(R.id.buttonNext6);
        // Same steps as the previous button, but it opens AartiActivity7.
        next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AartiActivity6.this, AartiActivity7.class);
                startActivity(intent);
                if (Utils.mediaPlayer != null) {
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

        //set header title
        TextView txt = (TextView) findViewById(R.id.textViewAarti_H6);
        Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
        txt.setTypeface(font);

        //set aarti content
        Typeface face = Typeface.createFromAsset(getAssets(), "shus_05.TTF");
        TextView tosetView = (TextView) findViewById(R.id.textViewAarti6);
        // Typeface.BOLD makes the TextView render bold, and it fakes the bold when the loaded font
        // has no bold style.
        tosetView.setTypeface(face, Typeface.BOLD);
        tosetView.setText(getData(0));

        //media components
        buttonPlay = (Button) findViewById(R.id.buttonPlay6);
        buttonPause = (Button) findViewById(R.id.buttonPause6);
        buttonStop = (Button) findViewById(R.id.buttonStop6);

        seekBar = (SeekBar) findViewById(R.id.seekBar6);

        buttonPlay.setOnClickListener(buttonPlayOnClickListener);
        buttonStop.setOnClickListener(buttonStopOnClickListener);
        buttonPause.setOnClickListener(buttonPauseOnClickListener);

        Utils.initMediaPlayer(this, "ram.mp3", seekBar);
        Utils.seekBarInitiate(seekBar);

    }

    public String getData(int fileNumber){
        String fileData = Utils.readStringFromResource(aartiActivity6, files[fileNumber]);
        return fileData;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event){

        // Only the first event of a back press calls Utils.backHandle; auto-repeat events from a
        // held key skip it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 )
        {
            Utils.backHandle(this);
        }
        // Every key, back included, still reaches the default handling, so backHandle runs in
        // addition to the normal back behaviour rather than replacing it.
        return super.onKeyDown(keyCode, event);
    }
}
