/*
 * Robolectric tests check the eleven activities using parallel arrays, where index i holds screen
 * i+1's class, raw text, text view id, and Previous and Next button ids. open(i) builds and sets
 * up SCREENS[i]. assertLeavesFor clicks a button, then checks the started activity, that the
 * screen is finishing, and that the shared player is stopped. The Back test releases the player
 * and then idles, with invalid calls made to throw.
 */
package com.fentatix.aartisangrah;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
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

/** The eleven screens: their texts, the Previous/Next chain and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final Class<?>[] SCREENS = {AartiActivity1.class, AartiActivity2.class,
            AartiActivity3.class, AartiActivity4.class, AartiActivity5.class, AartiActivity6.class,
            AartiActivity7.class, AartiActivity8.class, AartiActivity9.class, AartiActivity10.class,
            AartiActivity11.class};
    /**
     * The raw resource whose whole content must appear in the text view of the screen at the same
     * index.
     */
    private static final int[] TEXTS = {R.raw.ganesh_ji_aarti, R.raw.jailakshmi_maa,
            R.raw.jaiambe_gauri, R.raw.omjai_jagdish, R.raw.shivji, R.raw.shriram_chandra,
            R.raw.kunjbihari_ji, R.raw.hanumanji, R.raw.santoshimaa, R.raw.shanidev,
            R.raw.satyanarayan};
    // Screen 11 reuses screen 10's ids.
    private static final int[] TEXT_VIEWS = {R.id.textViewAarti1, R.id.textViewAarti2,
            R.id.textViewAarti3, R.id.textViewAarti4, R.id.textViewAarti5, R.id.textViewAarti6,
            R.id.textViewAarti7, R.id.textViewAarti8, R.id.textViewAarti9, R.id.textViewAarti10,
            R.id.textViewAarti10};
    /**
     * Index 10 repeats index 9's id, for the same reason as TEXT_VIEWS.
     */
    private static final int[] PREVIOUS = {R.id.buttonPre1, R.id.buttonPre2, R.id.buttonPre3,
            R.id.buttonPre4, R.id.buttonPre5, R.id.buttonPre6, R.id.buttonPre7, R.id.buttonPre8,
            R.id.buttonPre9, R.id.buttonPre10, R.id.buttonPre10};
    private static final int[] NEXT = {R.id.buttonNext1, R.id.buttonNext2, R.id.buttonNext3,
            R.id.buttonNext4, R.id.buttonNext5, R.id.buttonNext6, R.id.buttonNext7,
            R.id.buttonNext8, R.id.buttonNext9, R.id.buttonNext10, R.id.buttonNext10};

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private static Activity open(int index) {
        // asSubclass narrows Class<?> so buildActivity accepts it, and throws ClassCastException
        // for a class that is not an Activity.
        return Robolectric.buildActivity(SCREENS[index].asSubclass(Activity.class)).setup().get();
    }

    @Test
    public void everyScreenShowsItsOwnText() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity screen = open(i);
            String expected;
            // Each raw file ends its lines with "\n", the line separator here.
            try (InputStream raw = screen.getResources().openRawResource(TEXTS[i])) {
                // Reads the whole resource as UTF-8 and compares it exactly, with no trimming. A
                // trailing newline therefore matters.
                expected = new String(raw.readAllBytes(), UTF_8);
            }
            assertEquals("screen " + (i + 1), expected,
                    ((TextView) screen.findViewById(TEXT_VIEWS[i])).getText().toString());
        }
    }

    private static void assertLeavesFor(int from, int button, int to) {
        Activity screen = open(from);
        screen.findViewById(button).performClick();
        // getNextStartedActivity returns the intent the screen passed to startActivity, and its
        // component's class name must be the target screen.
        assertEquals(SCREENS[to].getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Leaving with Previous or Next stops the shared player rather than releasing it. STOPPED
        // differs from the END state that Back produces.
        assertEquals(State.STOPPED, shadowOf(Utils.mediaPlayer).getState());
    }

    @Test
    public void nextOpensTheFollowingScreenAndTheLastHidesIt() {
        // Stops at index 9, because screen 11 (index 10) has no Next target and is checked
        // separately for a hidden button.
        for (int i = 0; i < SCREENS.length - 1; i++) {
            assertLeavesFor(i, NEXT[i], i + 1);
        }
        assertEquals(View.GONE, open(10).findViewById(NEXT[10]).getVisibility());
    }

    @Test
    public void previousOpensTheScreenBeforeAndTheFirstHidesIt() {
        for (int i = 1; i < SCREENS.length; i++) {
            assertLeavesFor(i, PREVIOUS[i], i - 1);
        }
        assertEquals(View.GONE, open(0).findViewById(PREVIOUS[0]).getVisibility());
    }

    @Test
    public void backReleasesThePlayerAndClosesTheScreenOnce() {
        ShadowMediaPlayer.setCreateListener(
                (player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.EMULATE));
        Activity screen = open(0);
        screen.findViewById(R.id.buttonPlay1).performClick();

        // The last argument is a repeat count of 1, so this Back press counts as a repeat. The
        // screen ignores it, keeps playing, and does not finish.
        screen.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
        assertTrue(Utils.mediaPlayer.isPlaying());
        assertFalse(screen.isFinishing());

        // This constructor gives a repeat count of 0, so this Back press releases the player (END)
        // and finishes the screen.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(State.END, shadowOf(Utils.mediaPlayer).getState());
        assertTrue(screen.isFinishing());
        // The seek bar's pending update must not touch the released player.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }
}
