/*
 * Builds the home menu, slides its buttons in and passes each button click to the host activity
 * through OnMenuButtonListener. Clicks on the main buttons and on the high-score submenu buttons
 * both end in handleMenuClick. The high-scores button also opens a dialog holding a submenu, whose
 * two buttons route back to the same method. The host activity's action bar is hidden on attach.
 */
package com.dorvovex.pro.ui;

import android.animation.ObjectAnimator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorvovex.pro.util.ViewUtils;

import in.co.kbcgame.kodeeswaran.R;

public class HomeFragment extends Fragment {
	private OnMenuButtonListener listener;

	/**
	 * Use this factory method to create a new instance of
	 * this fragment.
	 *
	 * @return A new instance of fragment HomeFragment.
	 */
	public static HomeFragment newInstance() {
		HomeFragment fragment = new HomeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public HomeFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
											 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_home, container,
				false);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here, after onCreateView has returned the layout, so getView is set.
		ViewGroup container = (LinearLayout) getView().findViewById(
				R.id.buttonContainer);

		Button playButton = (Button) container.findViewById(R.id.playButton);
		Button gbjjButton = (Button) container.findViewById(R.id.gbjjButton);
		Button scoresButton = (Button) container.findViewById(R.id.highScoresButton);
		Button achievementsButton = (Button) container
				.findViewById(R.id.achievementsButton);
		Button settingsButton = (Button) container.findViewById(R.id.settingsButton);
		View.OnClickListener clickListener = new HomeClickListener(this);
		playButton.setOnClickListener(clickListener);
		gbjjButton.setOnClickListener(clickListener);
		scoresButton.setOnClickListener(clickListener);
		achievementsButton.setOnClickListener(clickListener);
		settingsButton.setOnClickListener(clickListener);
		animateSubmenu(container);
	}

	/**
	 * Reports the click first, then opens the dialog only for the high-scores button. Clicks from
	 * the submenu's own buttons have other ids, so they are only reported.
	 */
	void handleMenuClick(View v) {
		if (listener != null) {
			listener.onMenuButtonClicked((Button) v, this);
		}
		int id = ((Button) v).getId();
		if (id == R.id.highScoresButton) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			ViewGroup submenu = (ViewGroup) inflater.inflate(
					R.layout.view_highscores_submenu, null);
			new AlertDialog.Builder(getActivity()).setCancelable(true)
					.setView(submenu).show();
			// Slides the submenu's buttons in the same way as the main menu.
			animateSubmenu(submenu);
			Button richestButton = (Button) submenu.findViewById(R.id.richestButton);
			Button fastestButton = (Button) submenu.findViewById(R.id.fastestButton);
			HighScoresClickListener clickListener = new HighScoresClickListener(
					this);
			richestButton.setOnClickListener(clickListener);
			fastestButton.setOnClickListener(clickListener);
		}
	}

	/**
	 * Slides each child in from the side, one after another. Child i starts 100 plus 50 times i ms
	 * later and runs for 500 ms, so the third child starts at 200 ms.
	 */
	private void animateSubmenu(ViewGroup submenu) {
		for (int i = 0; i < submenu.getChildCount(); i++) {
			View child = submenu.getChildAt(i);
			// Keeps the child away from its resting place during its start delay, until the
			// animator takes over.
			child.setTranslationX(1000);
			ObjectAnimator animator = ObjectAnimator.ofFloat(child,
					"translationX", ViewUtils.dpToPx(300f, getActivity()), 0f);
			animator.setStartDelay(100 + i * 50);
			animator.setDuration(500);
			animator.start();
		}
	}

	// container Activity must implement this interface
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ActionBar actionBar = activity.getActionBar();
		actionBar.hide();
		try {
			// The activity must implement OnMenuButtonListener; otherwise attaching fails with a
			// ClassCastException.
			listener = (OnMenuButtonListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnMenuButtonListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that clicks after detach reach no activity.
		listener = null;
	}

}
