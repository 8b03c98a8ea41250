/*
 * Shows the first aarti screen. It hides the previous button because nothing comes before this
 * screen, sets asset fonts on the heading and body, and fills the body with text read from a raw
 * resource. Play, Pause and Stop call static Utils methods, which share Utils.mediaPlayer across
 * all these screens. Next opens AartiActivity2 and then stops the shared player. The same audio
 * asset name goes to Utils.initMediaPlayer in onCreate and after every Stop.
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

public class AartiActivity1 extends Activity {

    /**
     * Raw resource ids for the lyrics text. getData indexes into this array, and only index 0
     * exists.
     */
    final int[] files = new int[]{R.raw.ganesh_ji_aarti};
    /**
     * Self reference used as the Context in getData. It is the same object as this.
     */
    AartiActivity1 aartiActivity1 = this;
    Button buttonPlay,buttonPause,buttonStop;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because window features cannot be requested once
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_aarti_activity1);
        Button pre=(Button)findViewById(R.id.buttonPre1);
        // The button is both disabled and set to GONE, so it cannot be tapped and takes no space
        // in the layout.
        pre.setEnabled(false);
        pre.setVisibility(View.GONE);
        Button next=(Button)findViewById(R.id.buttonNext1);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next screen is started before the player is stopped, so the new activity is
                // already queued when this one finishes.
                Intent intent = new Intent(AartiActivity1.this, AartiActivity2.class);
                startActivity(intent);
                // The player is static and shared, so it may be null here. finish() runs only when
                // a player exists and stop() returns normally. Otherwise this screen stays on the
                // back stack beneath AartiActivity2.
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
        TextView txt=(TextView)findViewById(R.id.textViewAarti_H1);
        Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
        txt.setTypeface(font);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "shus_05.TTF");
        TextView tosetView=(TextView)findViewById(R.id.textViewAarti1);
        tosetView.setTypeface(face, Typeface.BOLD);
        // Index 0 is the only valid index into files. The text is read once at creation.
        tosetView.setText(getData(0));

        buttonPlay = (Button) findViewById(R.id.buttonPlay1);
        buttonPause = (Button) findViewById(R.id.buttonPause1);
        buttonStop = (Button) findViewById(R.id.buttonStop1);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);

        buttonPlay.setOnClickListener(buttonPlayOnClickListener);
        buttonStop.setOnClickListener(buttonStopOnClickListener);
        buttonPause.setOnClickListener(buttonPauseOnClickListener);
        // This runs after the view lookups, because the seek bar is handed to Utils.
        Utils.initMediaPlayer(this,"ganesh.mp3",seekBar);
        Utils.seekBarInitiate(seekBar);

    }

    /**
     * Listener fields are built during instance initialization, before onCreate runs, so they are
     * non-null when attached to the buttons.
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
                    // Re-initializes with the same asset name and seek bar as onCreate, so after
                    // Stop the player is set up as it was when the screen opened.
                    Utils.initMediaPlayer(AartiActivity1.this,"ganesh.mp3",seekBar);
                }};




    /**
     * Reads files[fileNumber] through Utils using this activity as the Context. getData(1) would
     * throw ArrayIndexOutOfBoundsException because the array has one entry.
     */
    public String getData(int fileNumber){
        String fileData=Utils.readStringFromResource(aartiActivity1,files[fileNumber]);
        return fileData;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 limits this to the first down event, so holding Back calls
        // Utils.backHandle once. The event still reaches the default handling on the next line.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
        {
            Utils.backHandle(this);
        }
        return super.onKeyDown( keyCode, event ) ;
    }




}
