/*
 * Lists every sound the game plays with its raw resource, looping flag, volume and duration in
 * milliseconds. Its lookups build a constant's name and pass it to valueOf, so renaming a constant
 * makes them throw IllegalArgumentException at run time.
 */
package com.dorvovex.pro;

import in.co.kbcgame.kodeeswaran.R;

public enum SoundCue {
	/**
	 * QUESTION1's duration is drawn once, when the enum class is initialized, so it stays the same
	 * for the whole process at some value from 3000 to 5499.
	 */
	BACKGROUND(R.raw.bgloop2, true, 0.5f, 1) , QUESTION1(R.raw.question1, false, 1.0f, randomInRange(3000, 5500)), QUESTION2(R.raw.question2, false, 1.0f, 2500), QUESTION3(R.raw.question3, false, 1.0f, 3000), QUESTION4(
			R.raw.question4, false, 1.0f, 3000), QUESTION5(R.raw.question5, false, 1.0f, 4000), QUESTION6(R.raw.question6,
			false, 1.0f, 5000), QUESTION7(R.raw.question7, false, 1.0f, 10000), QUESTION8(R.raw.question8, false, 1.0f,
			5000), QUESTION9(R.raw.question9, false, 1.0f, 3000), QUESTION10(R.raw.question10, false, 1.0f, 2000), QUESTION11(
			R.raw.question11, false, 1.0f, 4000), QUESTION12(R.raw.question12, false, 1.0f, 4000), QUESTION13(
			R.raw.question13, false, 1.0f, 2000), QUESTION14(R.raw.question14, false, 1.0f, 8000), QUESTION15(
			R.raw.question15, false, 1.0f, 10000), QUESTIONINTRO(R.raw.question_intro, false, 1.0f, 3000), RIGHT1(
			R.raw.rightans1, false, 1.0f, 7000), RIGHT2(R.raw.rightans2, false, 1.0f, 6000), RIGHT3(R.raw.rightans3,
			false, 1.0f, 5000), RIGHT4(R.raw.rightans4, false, 1.0f, 5000), RIGHT5(R.raw.rightans5, false, 1.0f, 8000), RIGHTLAST(
			R.raw.rightlast, false, 1.0f, 20000), WRONG1(R.raw.wrong1, false, 1.0f, 4000), SUSPENSE1(R.raw.suspense1,
			false, 1.0f, 3000), FIFTYFIFTY(R.raw.fiftyfifty, false, 1.0f, 2000), AUDIENCEPOLL(R.raw.audiencepoll, false,
			1.5f, 10000), PHONEAFRIEND(R.raw.phoneafriend, false, 1.0f, 3400), FLIPACTIVATED(R.raw.blank, false, 1.0f, 3000), FLIPWRONG(
			R.raw.blank, false, 1.0f, 2000), FLIPCORRECT(R.raw.blank, false, 1.0f, 1000), FLIPNEW(R.raw.blank, false, 1.0f, 3000), 
			POWERPAPLU(R.raw.blank, false, 1.0f, 8000);

	public final int soundResId;
	public final boolean loop;
	public final float volume;
	public final long durationMillis;

	SoundCue(final int soundResId, final boolean loop, final float volume, final long durationMillis) {
		this.soundResId = soundResId;
		this.loop = loop;
		this.volume = volume;
		this.durationMillis = durationMillis;
	}

	public static SoundCue forQuestion(final int question) {
		// A zero-based index becomes a one-based name: 0 gives QUESTION1 and 14 gives QUESTION15,
		// while an index outside 0 to 14 has no constant, so valueOf throws.
		return SoundCue.valueOf("QUESTION" + (question + 1));
	}

	public static SoundCue randomRight() {
		// Math.random() lies in [0,1), so the expression lies in [1,6) and floors to 1 through 5,
		// picking RIGHT1 to RIGHT5 with equal chance.
		return SoundCue.valueOf("RIGHT" + (int) Math.floor(Math.random() * 5 + 1));
	}

	public static SoundCue forWrongAnswer() {
		return SoundCue.valueOf("WRONG1");
	}

	private static int randomInRange(int min, int max) {
		int range = max - min;
		// A reversed range is clamped to zero, so the method then returns min.
		if (range < 0) {
			range = 0;
		}
		return (int) (Math.random() * range) + min;
	}

}
