/*
 * Draws audience-poll results as one bar per value. Bars are inflated into a container and bob
 * with looping scale animations while the poll runs. After the given delay, ListLoadTask settles
 * them at their final heights through updateBars. The list of holders built by buildBars is the
 * state passed between these steps, and the listener is handed on to ListLoadTask.
 */
package com.dorvovex.pro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import in.co.kbcgame.kodeeswaran.R;

import java.util.ArrayList;
import java.util.List;

public class AudiencePollView extends FrameLayout {
    private ViewGroup barContainer;

    public AudiencePollView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The inflated layout is stripped of its children so that bars added later are its only
     * children, which buildBars relies on when it finds each new bar by index.
     */
    private void initView(Context context) {
        barContainer = (ViewGroup)((LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_audience_poll_results, null);
        barContainer.removeAllViews();

        addView(barContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showResults(List<Integer> values, long duration, OnLoadedListener listener) {
        List<OptionViewHolder> bars = buildBars(values);
        animateBars(bars);

        // After the duration, ListLoadTask grows the same bars to their final heights.
        postDelayed(new ListLoadTask(this, bars, listener), duration);

    }

    /**
     * Each inflate call with barContainer as root attaches one bar, and getChildAt(index) picks it
     * up, so the container must hold no bars before the call; e.g. for values [40, 30, 20, 10],
     * children 0 to 3 are the four new bars.
     */
    private List<OptionViewHolder> buildBars(List<Integer> values) {
        List<OptionViewHolder> result = new ArrayList<OptionViewHolder>();
        int index = 0;
        for(int value: values) {
            inflate(getContext(), R.layout.audience_poll_bar, barContainer);
            View bar = barContainer.getChildAt(index++);
            TextView label = (TextView) bar.findViewById(R.id.barPercentage);
            label.setText("");
            ImageView image = (ImageView)bar.findViewById(R.id.barImage);
            result.add(new OptionViewHolder(this, label, image, value));
        }
        return result;
    }

    public void animateBars(List<OptionViewHolder> optionBars) {
        for(OptionViewHolder option: optionBars) {
            // Math.floor(random * 500) yields 0 to 499, so each bar gets its own period of 400 to
            // 899 ms and the bars move out of step.
            int duration = (int) (400. + Math.floor(Math.random() * 500.));
            // Scales only Y, from 0 to half height, pivoting on the bottom centre so bars grow
            // upward; INFINITE with REVERSE makes them rise and fall until clearAnimation is
            // called.
            ScaleAnimation anim = new ScaleAnimation(
                    1.0f, 1.0f, 0.f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setDuration(duration);
            anim.setFillAfter(true);
            option.getImageView().startAnimation(anim);
        }
    }

    final void updateBars(List<OptionViewHolder> optionBars) {
        for(OptionViewHolder option: optionBars) {
            option.getImageView().clearAnimation();
            option.getTextView().setText(option.getPercentage() + "%");
            // A bar's final scale is its percentage over 100, e.g. 42 gives 0.42 of full height;
            // fill-after keeps it there once the 250 ms animation ends.
            float size = option.getPercentage() / 100f;
            ScaleAnimation anim = new ScaleAnimation(
                    1.0f, 1.0f, 0.f, size, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            anim.setFillAfter(true);
            anim.setDuration(250);
            option.getImageView().startAnimation(anim);
        }
    }

}
