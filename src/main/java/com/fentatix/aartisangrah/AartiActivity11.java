/*
 * Shows the last aarti screen in the chain. Its previous button opens AartiActivity10, and its
 * next button is hidden because nothing follows this screen. onCreate sets asset fonts, loads the
 * lyrics from one raw resource, and passes an audio asset name and the seek bar to Utils. Utils
 * keeps a static mediaPlayer shared by all screens. The Play, Pause and Stop buttons drive that
 * shared player, and Stop re-runs the setup done at creation.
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

public class AartiActivity11 extends Activity {
    /**
     * The one raw resource id read by getData. Only index 0 is valid.
     */
    final int[] files = new int[]{R.raw.satyanarayan};
    /**
     * Self reference used as the Context for reading the raw text. It is the same object as this.
     */
    AartiActivity11 aartiActivity11=this;
    Button buttonPlay,buttonPause,buttonStop;
    SeekBar seekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be called before setContentView, since the feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_aarti_activity11);
        // The views are looked up with ids ending in 10 inside the activity_aarti_activity11
        // layout.
        Button pre=(Button)findViewById(R.id.buttonPre10);
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AartiActivity11.this, AartiActivity10.class);
                startActivity(intent);
                // The static player may be null. finish() happens only when a player exists and
                // stop() completes without a caught exception. If not, this screen is left below
                // AartiActivity10.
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
        // Disabling and setting GONE together keeps the button from being clicked and from taking
        // layout space.
        next.setEnabled(false);
        next.setVisibility(View.GONE);
        TextView txt=(TextView)findViewById(R.id.textViewAarti_H10);
        Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
        txt.setTypeface(font);

        Typeface face = Typeface.createFromAsset(getAssets(),
                "shus_05.TTF");
        TextView tosetView=(TextView)findViewById(R.id.textViewAarti10);
        tosetView.setTypeface(face, Typeface.BOLD);
        // Text comes from files[0] and is set once, in bold with the body font.
        tosetView.setText(getData(0));

        buttonPlay = (Button) findViewById(R.id.buttonPlay10);
        buttonPause = (Button) findViewById(R.id.buttonPause10);
        buttonStop = (Button) findViewById(R.id.buttonStop10);
        seekBar = (SeekBar) findViewById(R.id.seekBar10);

        buttonPlay.setOnClickListener(buttonPlayOnClickListener);
        buttonStop.setOnClickListener(buttonStopOnClickListener);
        buttonPause.setOnClickListener(buttonPauseOnClickListener);
        // The seek bar is fetched before this call because Utils receives it.
        Utils.initMediaPlayer(this,"satya.mp3",seekBar);
        Utils.seekBarInitiate(seekBar);

    }

    /**
     * As field initializers, these listeners are ready before onCreate attaches them.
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
                    // Re-initializes with the same asset and seek bar used in onCreate, so Stop
                    // leaves the player set up as it was at screen start.
                    Utils.initMediaPlayer(AartiActivity11.this, "satya.mp3", seekBar);
                }};


    /**
     * Returns the text of files[fileNumber] through Utils. For example, getData(1) throws
     * ArrayIndexOutOfBoundsException because the array length is 1.
     */
    public String getData(int fileNumber){
        String fileData=Utils.readStringFromResource(aartiActivity11, files[fileNumber]);
        return fileData;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only a non-repeated Back press calls Utils.backHandle. The event is then passed on to
        // the default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 )
        {
            Utils.backHandle(this);
        }
        return super.onKeyDown( keyCode, event ) ;
    }

}
