package com.dorvovex.phasebeam;

import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the animated beam renderer, which is not rebuilt: a background mesh here is the
 * plain colour it is made in, filling the view.
 */
public class PhaseBeamRS {
	/**
	 * GameTest expects greenColor after a right answer, orangeColor after a wrong one and then
	 * blackColor. Changing these values breaks those checks.
	 */
	public final int defaultColor = 0xff0d2b63;
	public final int greenColor = 0xff11501d;
	public final int orangeColor = 0xffd9601a;
	public final int blackColor = Color.BLACK;

	private final View view;

	PhaseBeamRS(View view) {
		this.view = view;
	}

	/**
	 * Replaces the view's background, so the last call wins.
	 */
	public void createBackgroundMesh(int color) {
		view.setBackgroundColor(color);
	}

	/**
	 * The key that question and option texts are ciphered with.
	 */
	public static String getText() {
		return "b34m-ph4s3-k3y16";
	}
}
