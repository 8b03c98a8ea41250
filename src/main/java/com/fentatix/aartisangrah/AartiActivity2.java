/*
 * Shows the second aarti screen, linked back to AartiActivity1 and forward to AartiActivity3.
 * onCreate wires both navigation buttons, applies a heading font and a bold body font from assets,
 * and fills the body with text from one raw resource. It then passes the seek bar and an audio
 * asset name to Utils. Utils holds a static mediaPlayer that every screen shares. A navigation
 * click starts the neighbouring screen, then stops the shared player and finishes this one. Stop
 * repeats the player setup from onCreate.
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

public class AartiActivity2 extends Activity {
    /**
     * Holds a single raw resource id, so getData only accepts 0.
     */
    final int[] files = new int[]{R.raw.jailakshmi_maa};
    /**
     * Self reference passed to Utils as the Context. It equals this.
     */
    AartiActivity2 aartiActivity2=this;
    Button buttonPlay,buttonPause,buttonStop;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This precedes setContentView, because requesting a window feature after the content is
        // set is not allowed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_aarti_activity2);
        Button pre=(Button)findViewById(R.id.buttonPre2);
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous creates a fresh AartiActivity1 instead of returning to an earlier
                // instance on the back stack.
                Intent intent = new Intent(AartiActivity2.this, AartiActivity1.class);
                startActivity(intent);
                // The shared player may be null. Only when it exists and stop() succeeds does
                // finish() run. A caught exception is printed and leaves this activity open
                // beneath the new one.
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
        Button next=(Button)findViewById(R.id.buttonNext2);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward navigation follows the same order: start AartiActivity3, stop the
                // player, then finish.
                Intent intent = new Intent(AartiActivity2.this, AartiActivity3.class);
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
        TextView txt=(TextView)findViewById(R.id.textViewAarti_H2);
        Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
        txt.setTypeface(font);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "shus_05.TTF");
        TextView tosetView=(TextView)findViewById(R.id.textViewAarti2);
        tosetView.setTypeface(face, Typeface.BOLD);
        // The body text is read once from files[0].
        tosetView.setText(getData(0));

        buttonPlay = (Button) findViewById(R.id.buttonPlay2);
        buttonPause = (Button) findViewById(R.id.buttonPause2);
        buttonStop = (Button) findViewById(R.id.buttonStop2);
        seekBar = (SeekBar) findViewById(R.id.seekBar2);

        buttonPlay.setOnClickListener(buttonPlayOnClickListener);
        buttonStop.setOnClickListener(buttonStopOnClickListener);
        buttonPause.setOnClickListener(buttonPauseOnClickListener);
        // This runs after the view lookups, since the seek bar is an argument to both Utils calls.
        Utils.initMediaPlayer(this,"lakshmi.mp3",seekBar);
        Utils.seekBarInitiate(seekBar);
    }

    /**
     * Field initializers create these listeners before onCreate, so they are non-null when
     * assigned to the buttons.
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
                    // Setting the player up again with the same asset and seek bar returns it to
                    // the state it had after onCreate.
                    Utils.initMediaPlayer(AartiActivity2.this, "lakshmi.mp3", seekBar);
                }};


    /**
     * Delegates to Utils.readStringFromResource with files[fileNumber]. Passing 1 or more throws
     * ArrayIndexOutOfBoundsException because the array has one element.
     */
    public String getData(int fileNumber){
        String fileData=Utils.readStringFromResource(aartiActivity2, files[fileNumber]);
        return fileData;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // A repeat count of 0 means only the first down event of a Back press calls
        // Utils.backHandle. Holding the key does not call it again. The default handling still
        // runs afterwards.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
        {
            Utils.backHandle(this);
        }
        return super.onKeyDown( keyCode, event ) ;
    }

}
