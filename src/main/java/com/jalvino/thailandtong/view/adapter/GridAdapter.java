/*
 * Turns a list of SingleCountryBean into centred, single-line text cells for a grid, one country
 * name each. The visible count depends on the shared MyApplication.isShowList flags, which are
 * read on every getCount, so after a flag changes the grid must be notified before it folds or
 * unfolds.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.SingleCountryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Country names of one continent group; while the group's MyApplication.isShowList flag is true
 * only the first six are shown ("look more" clears the flag).
 */
public class GridAdapter extends BaseAdapter {
    private static final int FOLDED_COUNT = 6;
    private Activity activity;
    private List<SingleCountryBean> countries = new ArrayList<>();
    private int group;

    public GridAdapter(Activity activity, List<SingleCountryBean> countries, int group) {
        this.activity = activity;
        if (countries != null) {
            this.countries = countries;
        }
        this.group = group;
    }

    @Override
    public int getCount() {
        // A group index beyond the end of the flag list counts as unfolded, so no index error can
        // come from this lookup.
        boolean folded = group < MyApplication.isShowList.size() && MyApplication.isShowList.get(group);
        // Example: 10 countries folded give 6 cells, 4 countries folded give 4, and an unfolded
        // group always gives the full size.
        return folded ? Math.min(FOLDED_COUNT, countries.size()) : countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Cells are built in code only when no recycled view exists; the style set here carries
        // over on reuse, and only the text changes.
        if (textView == null) {
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(13);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(activity.getResources().getColor(R.color.text_color));
            // Each cell has a fixed height of 36 dp and the full width of the grid cell.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(activity, 36)));
        }
        textView.setText(countries.get(position).getName());
        return textView;
    }
}
