package com.dorvovex.pro.ui;

import android.widget.Button;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnMenuButtonListener {
	/**
	 * Called when a menu button is clicked
	 *
	 * @param button the clicked button.
	 */
	void onMenuButtonClicked(Button button, HomeFragment homeFragment);
}
