/*
 * Displays one question card and its answer buttons, and reports the chosen option to an
 * OnAnswerListener set by the caller. The card travels in the fragment arguments and is read back
 * in onCreate, so it survives recreation. Question and option texts are decrypted with AesCipher
 * before display. The buttons are kept in the same order as the card's options, so
 * showCorrectAnswer, hideOption and animateOptions can address them by option index.
 */
package com.dorvovex.pro.ui;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.phasebeam.PhaseBeamRS;
import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.crypto.AesCipher;
import com.dorvovex.pro.util.ViewUtils;

import in.co.kbcgame.kodeeswaran.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This fragment shows the details of the question on the screen
 */
public class QuestionDetailFragment extends Fragment {

	OnAnswerListener listener;
	QuestionAnswerCard card;
	private List<Button> optionButtons = new ArrayList<Button>();
	/**
	 * Cleared by OptionClickListener after the first answer.
	 */
	Boolean answerable = true;

	public void setListener(OnAnswerListener listener) {
		this.listener = listener;
	}

	public static QuestionDetailFragment newInstance(
			QuestionAnswerCard card) {
		QuestionDetailFragment fragment = new QuestionDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("question", card);
		fragment.setArguments(args);
		return fragment;
	}

	public QuestionDetailFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			card = getArguments().getParcelable("question");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_question_card,
				container, false);
		if (card != null) {
			TextView questionView = (TextView) view
					.findViewById(R.id.question_textview);
			// Falls back to the stored text when decryption returns null.
			String question = AesCipher.decrypt(PhaseBeamRS.getText(),
					card.getQuestion());
			if (question == null)
				question = card.getQuestion();
			questionView.setText(question);

			// Buttons tagged "option", in the order the view search returns them; the card needs
			// at least as many options as there are buttons.
			ArrayList buttons = ViewUtils.findViewsByTag(
					(ViewGroup) view, "option");
			Iterator buttonIterator = buttons.iterator();

			List<AnswerOption> options = card.getOptions();
			// A view made again, e.g. on return from the back stack, replaces the buttons kept before.
			this.optionButtons.clear();
			int idx = 0;
			while (buttonIterator.hasNext()) {
				Button button = (Button) buttonIterator.next();
				AnswerOption option = options.get(idx);
                // Backslashes are stripped from the decrypted text.
                String optionText = AesCipher.decrypt(PhaseBeamRS.getText(), option.getText()).replace("\\","");
				button.setText(optionText);
				button.setOnClickListener(new OptionClickListener(this, button, option));
				// Later index lookups resolve against these buttons.
				this.optionButtons.add(button);
				idx++;
			}
		}
		return view;
	}

	/**
	 * Uses the card's answer index to pick the button, which relies on the buttons matching the
	 * options by position.
	 */
	public void showCorrectAnswer() {
		Integer index = card.getAnswerIndex();
		Button button = optionButtons.get(index);
		button.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.optionsbg_correct));
	}

	public void hideOption(final Integer index) {
		Button button = optionButtons.get(index);
		button.setVisibility(View.INVISIBLE);
	}

	/**
	 * Each button fades out and back in over 500 ms, one after another: button i starts at 500
	 * times i ms, so the fourth starts at 1500 ms.
	 */
	public void animateOptions() {
		int delay = 0;
		for (Button optionButton : optionButtons) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(optionButton, "alpha", 1f,
					0f, 1f);
			animator.setStartDelay(delay);
			animator.setDuration(500);
			animator.start();
			delay += 500;
		}
	}
}
