package com.dorvovex.phasebeam;

import android.content.Context;
import android.view.View;

/**
 * The view that PhaseBeamWrapperView fills its frame with; it shows what its renderer draws.
 */
public class PhaseBeamView extends View {
	private final PhaseBeamRS renderScriptView;

	public PhaseBeamView(Context context) {
		super(context);
		renderScriptView = new PhaseBeamRS(this);
		// Paints the default colour at construction, so the view shows a colour before any other
		// createBackgroundMesh call.
		renderScriptView.createBackgroundMesh(renderScriptView.defaultColor);
	}

	public PhaseBeamRS getRenderScriptView() {
		return renderScriptView;
	}
}
