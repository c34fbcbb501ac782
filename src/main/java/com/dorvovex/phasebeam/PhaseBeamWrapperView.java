/*
 * Hosts a PhaseBeamView inside a FrameLayout and lets callers choose its background colour. Every
 * constructor goes through init, which creates and attaches the child only on API levels above 15.
 * setAnimatedBackground repeats that same version check, so it never touches the child field on
 * devices where it was left null.
 */
package com.dorvovex.phasebeam;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhaseBeamWrapperView extends FrameLayout {
	
	public enum Colors{
		DEFAULT,
		GREEN,
		ORANGE
	}
	
	private PhaseBeamView phaseBeamView;
	
	public PhaseBeamWrapperView(Context context) {
		super(context);
		init(context);
	}

	public PhaseBeamWrapperView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PhaseBeamWrapperView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context){
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			// フレームに PhaseBeamViewを追加
			phaseBeamView = new PhaseBeamView(context);
	        this.addView(phaseBeamView);
		}
		
	}
	
	// 背景の色を設定
	public void setAnimatedBackground(int color){
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			
			// 色を変える
			if(color == Color.GREEN){
				phaseBeamView.getRenderScriptView().createBackgroundMesh(phaseBeamView.getRenderScriptView().greenColor);
				
			// 色を変える
			}else if (color == Color.RED) {
				phaseBeamView.getRenderScriptView().createBackgroundMesh(phaseBeamView.getRenderScriptView().orangeColor);
	    	
			// 色を変える
			}else if (color == Color.BLACK) {
				phaseBeamView.getRenderScriptView().createBackgroundMesh(phaseBeamView.getRenderScriptView().blackColor);
	    	
			// 色を変える
			}else{
				phaseBeamView.getRenderScriptView().createBackgroundMesh(phaseBeamView.getRenderScriptView().defaultColor);
			}
		}
	}
}
