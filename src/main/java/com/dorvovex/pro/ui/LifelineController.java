/*
 * Drives the row of lifeline buttons during a game. The constructor wires a button for each
 * lifeline the GameController has, then hides the row until show is called. Each wired button gets
 * an icon that cross-fades to a crossed-out icon once selected. A click counts only while the row
 * is visible and the game allows that lifeline. The listener hears of the click before the game
 * applies the lifeline.
 */
package com.dorvovex.pro.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.dorvovex.pro.components.FiftyFiftyLifeline;
import com.dorvovex.pro.components.AudiencePollLifeline;
import com.dorvovex.pro.components.PhoneAFriendLifeline;
import com.dorvovex.pro.components.FlipLifeline;
import com.dorvovex.pro.components.PassLifeline;
import com.dorvovex.pro.components.GameController;

import in.co.kbcgame.kodeeswaran.R;

public class LifelineController{
	private final ViewGroup container;
	private OnLifelineUsedListener listener;

	public void setListener(OnLifelineUsedListener listener) {
		this.listener = listener;
	}

	public LifelineController(GameController controller, View v) {
		container = (ViewGroup) v
				.findViewById(R.id.lifelineContainer);
		// Buttons for lifelines the game lacks keep their layout drawable and get no click
		// handler.
		if(controller.hasLifeline(FiftyFiftyLifeline.typeKey))
			setupLifeline(controller, v, R.id.fiftyFifty,
					FiftyFiftyLifeline.typeKey);
		if(controller.hasLifeline(AudiencePollLifeline.typeKey))
			setupLifeline(controller, v, R.id.audiencePoll,
					AudiencePollLifeline.typeKey);
		if(controller.hasLifeline(PhoneAFriendLifeline.typeKey))
			setupLifeline(controller, v, R.id.phoneAFriend,
					PhoneAFriendLifeline.typeKey);
		if(controller.hasLifeline(FlipLifeline.typeKey))
			setupLifeline(controller, v, R.id.flip, FlipLifeline.typeKey);
		if(controller.hasLifeline(PassLifeline.typeKey))
			setupLifeline(controller, v, R.id.paplu, PassLifeline.typeKey);
		hide();
	}

	private void setupLifeline(GameController controller, View v,
			int buttonId, String typeKey) {
		ImageButton button = (ImageButton) v.findViewById(buttonId);
		StateListDrawable states = new StateListDrawable();

		Drawable cross = v.getResources().getDrawable(R.drawable.cross);
		Drawable icon = button.getDrawable();
		TransitionDrawable crossFade =
				new TransitionDrawable(
						new Drawable[] {
								icon,
								new LayerDrawable(new Drawable[] { icon, cross })});
		// The selected state shows the transition, which starts on the plain icon and fades to the
		// icon with the cross layered on top.
		states.addState(new int[]{android.R.attr.state_selected}, crossFade);
		states.addState(new int[]{}, icon);
		button.setImageDrawable(states);
		button.setOnClickListener(new LifelineClickListener(this, controller, typeKey, button, crossFade));
	}

	public void show() {
		container.setVisibility(View.VISIBLE);
	}

	public void hide() {
		container.setVisibility(View.INVISIBLE);
	}

	void useLifeline(GameController controller, String key, ImageButton button, TransitionDrawable crossFade) {
		// Ignored while hidden, so taps on the invisible row do nothing.
		if(container.getVisibility() == View.VISIBLE) {
			if(controller.canApplyLifeline(key)) {
				if(listener != null) {
					listener.onLifelineUsed(key);
				}
				// Selecting swaps in the transition drawable before the 300 ms fade starts, so the
				// icon visibly crosses out.
				button.setSelected(true);
				crossFade.startTransition(300);
				controller.useLifeline(key);
			}
		}
	}


}
