/*
 * Adds the five lifelines to a GameController in a fixed order, creating new instances on every
 * call.
 */
package com.dorvovex.pro;

import com.dorvovex.pro.components.AudiencePollLifeline;
import com.dorvovex.pro.components.FiftyFiftyLifeline;
import com.dorvovex.pro.components.FlipLifeline;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.PassLifeline;
import com.dorvovex.pro.components.PhoneAFriendLifeline;

public class ComponentRegistrar {
	public void registerComponents(GameController controller) {
		// ScoreSubmitter later checks each entry of controller.getLifelines() for availability.
		controller.addLifeline(new FiftyFiftyLifeline());
		controller.addLifeline(new PhoneAFriendLifeline());
		controller.addLifeline(new AudiencePollLifeline());
		controller.addLifeline(new FlipLifeline());
		controller.addLifeline(new PassLifeline());
	}
}
