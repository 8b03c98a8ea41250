/*
 * Shows one aarti screen: the text of the single raw resource goes into a bold custom-font
 * TextView, and the Play, Pause and Stop buttons drive the static player in Utils, which onCreate
 * prepares from the "santoshi.mp3" asset. The Prev and Next buttons open AartiActivity8 or
 * AartiActivity10, then stop the shared player if one exists and finish this screen. Utils keeps
 * the player, seek bar and handler in static fields, so initMediaPlayer must run before any play,
 * pause or stop click reaches it.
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

public class AartiActivity9 extends Activity {

	Button buttonPlay;
	Button buttonPause;
	Button buttonStop;
	SeekBar seekBar;

	// For android raw folder
	final int[] files = { R.raw.santoshimaa };
	/**
	 * Reference to this activity, passed as the Context when getData reads the raw resource.
	 */
	AartiActivity9 aartiActivity9 = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		setContentView(R.layout.activity_aarti_activity9);
		// Pre Button
		Button pre = (Button) findViewById(R.id.buttonPre9);

		pre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AartiActivity9.this,
						AartiActivity8.class);

				startActivity(intent);
				// Finishing depends on the player: if it is null, or stop throws
				// IllegalStateException, this activity stays open beneath the new one.
				if (Utils.mediaPlayer != null) {
					try {
						Utils.mediaPlayer.stop();
						AartiActivity9.this.finish();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}

				}
				
			}
		});
		// Next Button
		Button next = (Button) findViewById(R.id.buttonNext9);

		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(AartiActivity9.this,
						AartiActivity10.class);

				startActivity(intent);
				if (Utils.mediaPlayer != null) {
					try {
						Utils.mediaPlayer.stop();
						AartiActivity9.this.finish();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
			}
		});

		// Heading font
		TextView txt = (TextView) findViewById(R.id.textViewAarti_H9);

		Typeface font = Typeface.createFromAsset(getAssets(), "freshman.ttf");
		txt.setTypeface(font);

		// Aarti Text Font
		Typeface face = Typeface.createFromAsset(getAssets(), "shus_05.TTF");

		// Setting Font for Aarti text
		TextView tosetView = (TextView) findViewById(R.id.textViewAarti9);
		tosetView.setTypeface(face, Typeface.BOLD);

		tosetView.setText(getData(0));

		// Media Player

		buttonPlay = (Button) findViewById(R.id.buttonPlay9);
		buttonPause = (Button) findViewById(R.id.buttonPause9);
		buttonStop = (Button) findViewById(R.id.buttonStop9);

		seekBar = (SeekBar) findViewById(R.id.seekBar9);
		// The three listeners are instance fields initialised at construction, so they are already
		// non-null when onCreate assigns them here.
		buttonPlay.setOnClickListener(buttonPlayOnClickListener);
		buttonStop.setOnClickListener(buttonStopOnClickListener);
		buttonPause.setOnClickListener(buttonPauseOnClickListener);

		/************
		 * Initialise Media Player *
		 ************/
		Utils.initMediaPlayer(this, "santoshi.mp3", seekBar);
		// The drag listener reads Utils.mediaPlayer when each event arrives, so it follows
		// whichever player was last initialised.
		Utils.seekBarInitiate(seekBar);

	}

	// function responsible for reading texts from file.
	public String getData(int fileNumber) {
		String fileData;

		// Returns null if the resource cannot be read; an index other than 0 throws
		// ArrayIndexOutOfBoundsException because files holds one entry.
		fileData = Utils.readStringFromResource(aartiActivity9,
				files[fileNumber]);

		return fileData;
	}

	// Media Player Functions

	Button.OnClickListener buttonPlayOnClickListener = new Button.OnClickListener() {

		@Override
		public void onClick(View v) {
			Utils.playMedia();
		}
	};

	OnClickListener buttonPauseOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Utils.pauseMedia();
		}
	};

	OnClickListener buttonStopOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Utils.stopMedia();
			// stopMedia leaves the player reset, so the asset is loaded again here to make the
			// next Play click work.
			Utils.initMediaPlayer(AartiActivity9.this, "santoshi.mp3", seekBar);
		}
	};

	// Action for back key pressed.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 reacts only to the first key-down of a press, not to auto-repeats;
		// the event still reaches super's default back handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			Utils.backHandle(this);

		}
		return super.onKeyDown(keyCode, event);
	}

}
