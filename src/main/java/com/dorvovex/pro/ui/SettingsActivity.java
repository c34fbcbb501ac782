package com.dorvovex.pro.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.view.MenuItem;

import in.co.kbcgame.kodeeswaran.R;

import java.util.List;

/**
 * A {@link android.preference.PreferenceActivity} that presents a set of application settings. On
 * handset devices, settings are presented as a single list. On extra-large tablets, settings are
 * split by category, with category headers shown to the left of the list of choices.
 */
public class SettingsActivity extends PreferenceActivity {

    /**
     * A preference value change listener that updates the preference's summary to reflect its new
     * value.
     */
    private static Preference.OnPreferenceChangeListener preferenceChangeListener = new PreferenceSummaryListener();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
    }

    /**
     * Set up the {@link android.app.ActionBar}, if the API is available.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB) private void setupActionBar() {
        // The action bar exists only from Honeycomb on; below that the Up button is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Show the Up button in the action bar.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Handles the Up button by navigating to the parent activity.
            android.support.v4.app.NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Preferences are added in onPostCreate, after the activity and its headers are fully set
        // up.
        addPreferences();
    }

    /**
     * Adds all preference sections to a single list when the single-pane UI is used.
     */
    @SuppressWarnings("deprecation")
    private void addPreferences() {
        // Multi-pane screens load sections through headers, so this list is built only in
        // single-pane mode to avoid showing them twice.
        if (isSinglePane(this)) {
            addPreferencesFromResource(R.xml.pref_general);
            PreferenceCategory notificationCategory = new PreferenceCategory(this);
            notificationCategory.setTitle(R.string.pref_header_notifications);
            // Each category is added before its XML so the items that follow appear under that
            // header.
            getPreferenceScreen().addPreference(notificationCategory);
            addPreferencesFromResource(R.xml.pref_notification);
            PreferenceCategory aboutCategory = new PreferenceCategory(this);
            aboutCategory.setTitle(R.string.pref_header_about);
            getPreferenceScreen().addPreference(aboutCategory);
            addPreferencesFromResource(R.xml.pref_about);
            try {
                String version = getPackageManager()
                        .getPackageInfo(getPackageName(), 0).versionName;
                Preference versionPref = findPreference("version");
                // Relies on pref_about declaring a preference with key "version"; if it does not,
                // this throws a NullPointerException.
                versionPref.setSummary(version);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


        }
    }

    /** {@inheritDoc} */
    @Override public boolean onIsMultiPane() {
        // Both checks are needed: an extra-large screen on an API below 11 still gets single pane.
        return isLargeScreen(this) && !isSinglePane(this);
    }

    /**
     * Helper method to determine if the device has an extra-large screen. For example, 10" tablets
     * are extra-large.
     */
    private static boolean isLargeScreen(Context context) {
        // The masked size is compared with >=, so XLARGE and any larger size class count as large.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Determines whether the simplified settings UI should be shown. This is true if the device
     * doesn't have newer APIs like {@link android.preference.PreferenceFragment}, or the device
     * doesn't have an extra-large screen. In these cases, a single-pane "simplified" settings UI
     * should be shown.
     */
    private static boolean isSinglePane(Context context) {
        // 11 is Honeycomb, the first level with PreferenceFragment headers.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || !isLargeScreen(context);
    }

    @Override protected boolean isValidFragment(String fragmentName) {
        return SettingsSectionFragment.class.getName().equals(fragmentName);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override public void onBuildHeaders(List<Header> target) {
        if (!isSinglePane(this)) {
            // Headers are loaded only in multi-pane mode; in single pane the list built in
            // addPreferences is used.
            loadHeadersFromResource(R.xml.pref_headers, target);
        }
    }

}
