package com.dorvovex.pro.ui;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the text view, image view and position for one option row.
 */
class OptionViewHolder {
    final AudiencePollView manager;
    TextView textView;
    ImageView imageView;
    /**
     * Position of the option; may be null, as it is boxed.
     */
    Integer index;

    OptionViewHolder(AudiencePollView manager, TextView textView, ImageView imageView, Integer index) {
        this.manager = manager;
        this.textView = textView;
        this.imageView = imageView;
        this.index = index;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public Integer getIndex() {
        return index;
    }
}
