package com.dorvovex.pro.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

/**
 * One section of the settings, opened from its header on extra-large screens; the header's
 * "resource" extra names the preference XML it shows.
 */
public class SettingsSectionFragment extends PreferenceFragment {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier gives 0 for an unknown name, which cannot be inflated. The "resource"
        // argument must name an XML file in this package.
        addPreferencesFromResource(getResources().getIdentifier(
                getArguments().getString("resource"), "xml", getActivity().getPackageName()));
        // Only the About section has the "version" preference; it shows the versionName as in
        // SettingsActivity.addPreferences().
        Preference versionPref = findPreference("version");
        if (versionPref != null) {
            try {
                versionPref.setSummary(getActivity().getPackageManager()
                        .getPackageInfo(getActivity().getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
