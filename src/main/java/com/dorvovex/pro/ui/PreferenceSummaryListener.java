package com.dorvovex.pro.ui;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * A preference value change listener that updates the preference's summary
 * to reflect its new value.
 */
final class PreferenceSummaryListener implements Preference.OnPreferenceChangeListener {
    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        // Throws if the new value is null.
        String stringValue = value.toString();

        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            // Returns -1 when the value is not among the entries; the summary is then cleared to
            // null rather than showing the raw value.
            int index = listPreference.findIndexOfValue(stringValue);

            // Set the summary to reflect the new value.
            preference.setSummary(
                    index >= 0
                            ? listPreference.getEntries()[index]
                            : null);

        } else {
            // For all other preferences, set the summary to the value's
            // simple string representation.
            preference.setSummary(stringValue);
        }
        // Returning true lets the preference store the new value.
        return true;
    }
}
