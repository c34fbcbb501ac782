package com.dorvovex.pro.ui;

import android.os.Bundle;
import android.preference.PreferenceFragment;

/**
 * One section of the settings, opened from its header on extra-large screens; the header's
 * "resource" extra names the preference XML it shows.
 */
public class SettingsSectionFragment extends PreferenceFragment {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(getResources().getIdentifier(
                getArguments().getString("resource"), "xml", getActivity().getPackageName()));
    }
}
