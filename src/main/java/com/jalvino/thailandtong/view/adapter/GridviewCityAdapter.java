/*
 * Shows city names as a grid of plain TextViews built in code, one cell per CityEntity in mCitys.
 * The host fills the list with setmCitys and registers a TextviewListener, and tapping a cell
 * hands its position and entity back through that listener. The cell at position 0 is drawn bold
 * and every other cell normal.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvino.thailandtong.model.bean.response.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class GridviewCityAdapter extends BaseAdapter {
    private TextviewListener textviewListener;
    private Activity activity;
    /**
     * Starts empty, so getCount is 0 until setmCitys is called. setmCitys keeps the caller's list
     * itself and does not refresh the grid.
     */
    private List<CityEntity> mCitys = new ArrayList<>();

    public GridviewCityAdapter(Activity activity){
        this.activity = activity;
    }

    public void setTextviewListener(TextviewListener textviewListener) {
        this.textviewListener = textviewListener;
    }

    public List<CityEntity> getmCitys() {
        return mCitys;
    }

    public void setmCitys(List<CityEntity> mCitys) {
        this.mCitys = mCitys;
    }

    @Override
    public int getCount() {
        return mCitys.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the CityEntity, so callers read the entity from getmCitys.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final CityEntity cityEntity = mCitys.get(position);
        // A new TextView is built on every call and convertView is ignored, so no styling from an
        // earlier cell carries over.
        TextView textView = new TextView(activity);
        textView.setText(cityEntity.getName());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, 20, 0, 20);
        // Together with single-line mode and middle ellipsizing, a name wider than about six ems
        // keeps its start and end and loses its middle.
        textView.setMaxEms(6);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setSingleLine(true);
        textView.setBackgroundColor(Color.WHITE);
        if (position==0) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before the first
                // tap. Position and entity are fixed when the cell is built.
                textviewListener.onSelected(position, cityEntity);
            }
        });
        return textView;
    }

    public interface TextviewListener {
        void onSelected(int postion, CityEntity cityEntity);
    }
}
