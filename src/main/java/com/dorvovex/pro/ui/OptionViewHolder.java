package com.dorvovex.pro.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the text view, image view and poll percentage for one option's bar.
 */
class OptionViewHolder {
    final AudiencePollView pollView;
    TextView textView;
    ImageView imageView;
    /**
     * The option's share of the audience's votes; may be null, as it is boxed.
     */
    Integer percentage;

    OptionViewHolder(AudiencePollView pollView, TextView textView, ImageView imageView, Integer percentage) {
        this.pollView = pollView;
        this.textView = textView;
        this.imageView = imageView;
        this.percentage = percentage;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Integer getPercentage() {
        return percentage;
    }
}
