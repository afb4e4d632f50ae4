/*
 * Builds the vertical Mine list from Param objects, recycling row views and rebinding icon, title,
 * hint and red dot on each getView. Taps go to MineHorizontalAdapter.open, so both Mine lists
 * share one key-to-screen mapping and one login check.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.fragment.MineFragment;

import java.util.ArrayList;
import java.util.List;

/** List of entries on the Mine page (icon, title, hint on the right); a tap opens the entry by key. */
public class MineVerticalAdapter extends BaseAdapter {
    private Activity activity;
    private List<Param> params = new ArrayList<>();

    /**
     * One entry: key selects the screen in open, icon is a drawable resource set on every bind,
     * and desc is the hint on the right.
     */
    public static class Param {
        public String key;
        public String title;
        public int icon;
        public String desc;

        public Param(String key, String title, int icon, String desc) {
            this.key = key;
            this.title = title;
            this.icon = icon;
            this.desc = desc;
        }
    }

    public MineVerticalAdapter(Activity activity, List<Param> params) {
        this.activity = activity;
        // A null list keeps the empty default, which gives zero rows.
        if (params != null) {
            this.params = params;
        }
    }

    @Override
    public int getCount() {
        return params.size();
    }

    @Override
    public Object getItem(int position) {
        return params.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_mine_vertical, parent, false);
        }
        final Param param = params.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(param.icon);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(param.title);
        ((TextView) convertView.findViewById(R.id.tv_desc)).setText(param.desc);
        // Only mine_feedback can show a dot, driven by MineFragment.isNewFeedback; open clears
        // that flag, and the dot disappears once the list is redrawn.
        convertView.findViewById(R.id.red_dot).setVisibility(
                "mine_feedback".equals(param.key) && MineFragment.isNewFeedback ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row opens the entry now at this
        // position, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineHorizontalAdapter.open(activity, param.key);
            }
        });
        return convertView;
    }
}
