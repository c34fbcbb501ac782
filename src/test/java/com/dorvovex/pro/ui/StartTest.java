/*
 * Checks a cold start: the registration service is requested with the application, before any
 * activity exists. The home screen first shows its starting background colour with the action bar
 * hidden.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import com.dorvovex.pro.StartApp;
import com.dorvovex.pro.gcm.GcmRegistrationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import in.co.kbcgame.kodeeswaran.R;

public class StartTest extends AppHarness {

    @Test
    public void startShowsTheHomeMenuOverTheBackground() throws Exception {
        assertEquals(GcmRegistrationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedService().getComponent().getClassName());
        activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals(0xff0d2b63, backgroundColor());
        assertFalse(activity.getActionBar().isShowing());

        // By 1500 ms the five home buttons are shown, the settings button has reached translation
        // 0 and the background has turned black.
        StartApp.idle(1500);
        assertEquals(Arrays.asList("Play", "Daily Questions", "High Scores", "Achievements", "Settings"),
                StartApp.textsOn(activity.findViewById(R.id.buttonContainer)));
        assertEquals(0f, activity.findViewById(R.id.settingsButton).getTranslationX(), 0f);
        assertEquals(Color.BLACK, backgroundColor());
    }
}
