/*
 * Click handler for the audience poll overlay whose empty click consumes taps until the results
 * have loaded.
 */
package com.dorvovex.pro.ui.flow;

import android.view.View;

class AudiencePollClickListener implements View.OnClickListener {
    final AudiencePollStep step;

    AudiencePollClickListener(AudiencePollStep step) {
        this.step = step;
    }

    @Override
    public void onClick(View view) {

    }
}
