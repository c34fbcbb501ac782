/*
 * Checks the settings screen: how it is reached from home, the rows it lists in one pane, that a
 * click stores its preference, and that Up leads to PlayActivity. It also checks that an extra
 * large screen splits the list into headers with sections beside them.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v4.app.NavUtils;
import android.widget.ListView;

import com.dorvovex.pro.StartApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

import in.co.kbcgame.kodeeswaran.R;

public class SettingsTest extends AppHarness {

    @Test
    public void homeButtonOpensTheSettings() throws Exception {
        launch();
        click(R.id.settingsButton);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsListSectionsKeepChoicesAndGoUp() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Waits 500 ms so the preference list is in place before its texts are read.
        StartApp.idle(500);
        // In one pane the category titles sit in the list between the rows, so Notifications
        // appears twice, as title and row, and 1.0 follows Version as its own text.
        assertEquals(Arrays.asList("Sound", "Submit score", "Send scores and achievements to Play Games",
                "Notifications", "Notifications", "About", "Version", "1.0"),
                StartApp.textsOn(settings.getListView()));

        ListView list = settings.getListView();
        // Reading the sound key with a fallback of true and getting false shows that the click on
        // position 0 stored false.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings)
                .getBoolean(settings.getString(R.string.key_sound), true));

        // Up goes to the parent that NavUtils reads; the host's system does not carry the move out
        assertTrue(settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(PlayActivity.class.getName(),
                NavUtils.getParentActivityIntent(settings).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "xlarge-port")
    public void extraLargeScreenShowsHeadersThatOpenTheirSections() throws Exception {
        PreferenceActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        StartApp.idle(500);
        ListView headers = settings.getListView();
        assertEquals(Arrays.asList("General", "Notifications", "About"), StartApp.textsOn(headers));
        // After the three headers, the right pane shows the section's title and its rows.
        List<List<String>> sections = Arrays.asList(
                Arrays.asList("General", "Sound", "Submit score", "Send scores and achievements to Play Games"),
                Arrays.asList("Notifications", "Notifications"),
                Arrays.asList("About", "Version", "1.0"));
        // Example: for i = 1 the texts from index 3 must be Notifications twice, the section title
        // followed by its one row.
        for (int i = 0; i < sections.size(); i++) {
            headers.performItemClick(headers.getChildAt(i), i, 0);
            StartApp.idle(500);
            List<String> texts = StartApp.textsOn(settings.getWindow().getDecorView());
            assertEquals(sections.get(i), texts.subList(3, 3 + sections.get(i).size()));
        }
    }
}
