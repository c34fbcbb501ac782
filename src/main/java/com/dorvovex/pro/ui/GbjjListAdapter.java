/*
 * Feeds the fragment's shared cards list to the question ListView. Each row shows the card's
 * formatted air date as its title and the question as its subtitle.
 */
package com.dorvovex.pro.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvovex.pro.components.GbjjQuestionCard;

import in.co.kbcgame.kodeeswaran.R;

class GbjjListAdapter extends BaseAdapter {
    final LayoutInflater inflater;
    final GbjjListFragment fragment;

    GbjjListAdapter(GbjjListFragment fragment, LayoutInflater inflater) {

        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // Reads the fragment's list live, so whoever changes it must then call
        // notifyDataSetChanged.
        return fragment.cards.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only when none is passed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_gbjj_row,
                    null);
        }
        // Cards are looked up straight from the fragment by position rather than through getItem.
        GbjjQuestionCard card = (GbjjQuestionCard) fragment.cards.get(position);
        TextView text = (TextView) convertView
                .findViewById(R.id.tv_gbjj_title);
        text.setText(card.getAiredOn());
        text = (TextView) convertView.findViewById(R.id.tv_gbjj_subtitle);

        text.setText(card.getQuestion());
        return convertView;
    }
}
