/*
 * Robolectric tests drive the player kept in Utils.mediaPlayer through screen 1's Play, Pause and
 * Stop buttons and its seek bar. setUp must run before open(), because the media info provider and
 * the create listener only apply to players created after they are installed. Each test opens the
 * screen, clicks buttons, and then advances the main looper with idle() so that the bar's posted
 * updates run. The created list records every player made during a test, which lets the stop test
 * check which players were released.
 */
package com.fentatix.aartisangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

/** The shared player in Utils, driven through screen 1's buttons and seek bar. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Length in milliseconds reported for every data source. The bar's range and the drag test's
     * lower bound of DURATION / 4 both depend on it.
     */
    private static final int DURATION = 5000;

    private Activity screen;
    private SeekBar bar;
    /**
     * Players in the order they were created. The list is filled by the create listener and read
     * only by the stop test.
     */
    private final List<MediaPlayer> created = new ArrayList<>();

    @Before
    public void setUp() {
        // Any data source reports 5000 ms with no preparation delay, so the screen can prepare its
        // track at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // Calls in a wrong state throw, as on a device.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
            created.add(player);
        });
    }

    private void open() {
        // setup() runs the activity through create, start and resume, so the track is already
        // loaded when this returns.
        screen = Robolectric.buildActivity(AartiActivity1.class).setup().get();
        bar = screen.findViewById(R.id.seekBar1);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then. This is what lets
     * the bar's scheduled updates run and the player's position move forward.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playMovesTheBarAndPauseStopsIt() {
        open();
        click(R.id.buttonPlay1);
        idle(1000);
        assertTrue(Utils.mediaPlayer.isPlaying());
        int progress = bar.getProgress();
        assertTrue(progress > 0);
        // The bar only changes on posted updates, so it can trail the player's position. The check
        // allows a gap below 100 ms.
        assertTrue(Utils.mediaPlayer.getCurrentPosition() - progress < 100);

        click(R.id.buttonPause1);
        // Progress is read just after the pause and compared after another second of idling. An
        // unchanged value shows that no update moved the bar.
        progress = bar.getProgress();
        idle(1000);
        assertFalse(Utils.mediaPlayer.isPlaying());
        assertEquals(progress, bar.getProgress());
    }

    @Test
    public void stopResetsTheBarAndPlayStartsFromTheTop() {
        open();
        click(R.id.buttonPlay1);
        idle(1000);
        MediaPlayer played = Utils.mediaPlayer;

        click(R.id.buttonStop1);
        assertEquals(0, bar.getProgress());
        assertNotSame(played, Utils.mediaPlayer);
        // Every player but the freshly loaded one has been released.
        for (MediaPlayer player : created) {
            // The player that Stop loaded must be PREPARED and every earlier one must be END. With
            // EMULATE set, any later call on an END player would throw.
            assertEquals(player == Utils.mediaPlayer ? State.PREPARED : State.END,
                    shadowOf(player).getState());
        }

        click(R.id.buttonPlay1);
        assertTrue(Utils.mediaPlayer.isPlaying());
        // Play after Stop works on the new player, so its position starts at 0.
        assertEquals(0, Utils.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void draggingTheBarSeeksThePlayer() {
        open();
        // All three touches use the bar's vertical centre. The press lands at a quarter of the
        // width and is dragged to half, which moves the thumb.
        float y = bar.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 4f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idle(100);

        // Half the width would be 2500 of 5000, but only a lower bound above 1250 is asserted, not
        // an exact value.
        assertTrue(bar.getProgress() > DURATION / 4);
        assertEquals(bar.getProgress(), Utils.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void aTrackThatCannotBeLoadedShowsAToast() {
        // With no media info for the data source, loading fails. The screen must still show its
        // text, and the toast carries the exception's text.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        open();
        assertTrue(((TextView) screen.findViewById(R.id.textViewAarti1)).getText().length() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.lang.IllegalArgumentException"));
    }

    @Test
    public void stopBeforePlayLeavesAFreshTrackThatPlays() {
        open();
        // Stop is pressed before anything has played, and it must still swap in a new player that
        // Play can start.
        MediaPlayer loaded = Utils.mediaPlayer;
        click(R.id.buttonStop1);
        assertNotSame(loaded, Utils.mediaPlayer);
        click(R.id.buttonPlay1);
        assertTrue(Utils.mediaPlayer.isPlaying());
    }
}
