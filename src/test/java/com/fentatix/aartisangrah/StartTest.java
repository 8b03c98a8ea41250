/*
 * Starts the app the way the launcher does. It asks the package manager for this package's launch
 * intent, loads the named activity class, and builds it with that intent. It then checks that the
 * result is screen 1 with its text, a hidden Previous button, and a seek bar whose maximum equals
 * the 5000 ms that every data source reports.
 */
package com.fentatix.aartisangrah;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as Android does: through the launcher activity that the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchIntentOpensScreenOne() throws Exception {
        // Every data source reports 5000 ms, and the final assertion expects this value as the
        // bar's maximum.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(AartiActivity1.class, screen.getClass());
        assertEquals("Ganesh Ji Aarti\nScreen 1 of 11.\n"
                        + "Placeholder text: the words of this aarti are not included here.\n",
                ((TextView) screen.findViewById(R.id.textViewAarti1)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonPre1).getVisibility());
        // The bar's maximum is taken from the player's 5000 ms duration.
        assertEquals(5000, ((SeekBar) screen.findViewById(R.id.seekBar1)).getMax());
    }
}
