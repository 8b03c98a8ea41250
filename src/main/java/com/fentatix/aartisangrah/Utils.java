/*
 * Holds one app-wide MediaPlayer, the seek bar it drives and a Handler in static state shared by
 * the activities. initMediaPlayer builds and prepares a player from an asset; playMedia,
 * pauseMedia and stopMedia use the statics without null checks and need it to have run first.
 * During playback moveSeekBarThread reposts itself every 100 ms to copy position and duration into
 * the seek bar, and it stops rescheduling once the player is not playing. readStringFromResource
 * stands apart and loads a raw text resource.
 */
package com.fentatix.aartisangrah;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils {

	static MediaPlayer mediaPlayer;
	static SeekBar seekBar;
	static Handler handler;

	private static int mediaPos;
	private static int mediaMax;
	/**
	 * State codes stored in stateMediaPlayer by init, play and pause.
	 */
	private static final int stateMP_Error = 0;
	private static final int stateMP_NotStarted = 1;
	private static final int stateMP_Playing = 2;
	private static final int stateMP_Pausing = 3;
	private static int stateMediaPlayer;

	public static String readStringFromResource(Context ctx, int pathid) {

		String result = null;
		StringBuilder contents = new StringBuilder();
		// A separator follows every line, the last one included, so "a\nb" becomes "a", sep, "b",
		// sep.
		String sep = System.getProperty("line.separator");

		try {
			InputStream stream = ctx.getResources().openRawResource(pathid);
			BufferedReader input = new BufferedReader(new InputStreamReader(
					stream), 8192);
			String line = null;

			try {
				while ((line = input.readLine()) != null) {
					contents.append(line);
					contents.append(sep);
				}
			} finally {
				input.close();
			}
		} catch (FileNotFoundException ex) {
			// On failure the result is null, not an empty string.
			return result;
		} catch (IOException ex) {
			return result;
		}

		result = contents.toString();

		return result;
	}

	public static MediaPlayer initMediaPlayer(Activity activity, String fileName,
			SeekBar seekBar) {
		// The old player is released and its pending seek-bar callback removed, so a stale
		// runnable cannot query a released player.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (handler != null) {
			handler.removeCallbacks(moveSeekBarThread);
		}
		mediaPlayer = new MediaPlayer();
		Utils.seekBar = seekBar;

		try {
			AssetFileDescriptor afd = activity.getAssets().openFd(fileName);
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// The descriptor may be closed once setDataSource has returned.
			afd.close();
			mediaPlayer.prepare();
			// A Handler created here posts to the calling thread's looper, normally the UI thread
			// that owns the seek bar.
			handler = new Handler();
			mediaPos = mediaPlayer.getCurrentPosition();
			mediaMax = mediaPlayer.getDuration();
			seekBar.setMax(mediaMax);

			handler.removeCallbacks(moveSeekBarThread);
			// The player has not started yet, so the first run finds isPlaying false and does not
			// repost; the bar begins moving only after playMedia.
			handler.postDelayed(moveSeekBarThread, 100);

			stateMediaPlayer = stateMP_NotStarted;

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
			// On failure the unprepared player stays in mediaPlayer and is still returned.
			stateMediaPlayer = stateMP_Error;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
			stateMediaPlayer = stateMP_Error;
		} catch (IOException e) {
			e.printStackTrace();
			Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
			stateMediaPlayer = stateMP_Error;
		}

		return mediaPlayer;
	}

	public static void playMedia() {

		mediaPlayer.start();
		if (handler != null) {
			handler.removeCallbacks(moveSeekBarThread);
		}
		handler = new Handler();
		mediaPos = mediaPlayer.getCurrentPosition();
		mediaMax = mediaPlayer.getDuration();
		seekBar.setMax(mediaMax);

		// Removing earlier callbacks first means repeated Play clicks do not start parallel update
		// loops.
		handler.removeCallbacks(moveSeekBarThread);
		handler.postDelayed(moveSeekBarThread, 100);

		stateMediaPlayer = stateMP_Playing;
	}

	public static void pauseMedia() {
		mediaPlayer.pause();
		// The update loop is not cancelled here; its next tick sees the player paused and stops
		// rescheduling.
		stateMediaPlayer = stateMP_Pausing;
	}

	public static void stopMedia() {

		try {
			mediaPlayer.reset();
			mediaPlayer.prepare();
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// The bar goes back to 0 directly, because the update loop does not run while the player
		// is stopped.
		seekBar.setProgress(0);

	}

	/**
	 * Returns true whenever a player existed, even if stopping threw; finish is reached only when
	 * stop succeeds.
	 */
	public static boolean backHandle(Activity activity) {

		boolean status = false;
		if (mediaPlayer != null) {
			try {
				mediaPlayer.stop();
				// The seek bar's pending update would otherwise read the released player.
				if (handler != null) {
					handler.removeCallbacks(moveSeekBarThread);
				}
				mediaPlayer.release();
				activity.finish();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			status = true;

		}

		return status;
	}

	public static void seekBarInitiate(SeekBar seekbar) {
		SeekBar.OnSeekBarChangeListener seekBarOnSeekChangeListener = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				if (fromUser) {
					// Progress is in milliseconds because the max was set to the duration; with a
					// duration of 240000, dragging to 120000 seeks to 2:00.
					mediaPlayer.seekTo(progress);
					seekBar.setProgress(progress);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		};
		seekbar.setOnSeekBarChangeListener(seekBarOnSeekChangeListener);
	}

	// Moves the seek bar along while the media is playing
	private static Runnable moveSeekBarThread = new Runnable() {

		@Override
		public void run() {
			// The loop ends itself when playback stops, so only playMedia starts it again.
			if (mediaPlayer.isPlaying()) {
				int mediaPos_new = mediaPlayer.getCurrentPosition();
				int mediaMax_new = mediaPlayer.getDuration();
				// The max is refreshed on each tick, and reposting every 100 ms gives about ten
				// updates per second.
				seekBar.setMax(mediaMax_new);
				seekBar.setProgress(mediaPos_new);
				handler.postDelayed(this, 100);
			}
		}
	};
}
