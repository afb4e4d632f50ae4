/*
 * Lists area names in a RecyclerView as plain padded TextViews. The row whose index equals
 * selected is tinted colorPrimary and every other row is tinted text_color. A tap moves selected
 * to that row, rebinds all rows so the old highlight clears, then reports the area's id and name
 * to the listener. Selection starts at 0, so the first area is highlighted before any tap,
 * although nothing is reported for it.
 */
package com.bratetra.fmmodule.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.ListenAreaMainResponse;
import com.bratetra.fmmodule.R;

import java.util.List;

/** Row of area (country) names to filter FM albums by; the chosen one is highlighted and reported to the IListener. */
public class AlbumCountryNameAdapter extends RecyclerView.Adapter<AlbumCountryNameAdapter.NameHolder> {
    private final Activity activity;
    private final List<ListenAreaMainResponse.AreaItem> areas;
    private final IListener iListener;
    /**
     * An index into areas, not an area id, and nothing in this class resets it when the list
     * changes.
     */
    private int selected = 0;

    public interface IListener {
        void onItemClick(int id, String name);
    }

    public AlbumCountryNameAdapter(Activity activity, List<ListenAreaMainResponse.AreaItem> areas, IListener iListener) {
        this.activity = activity;
        this.areas = areas;
        this.iListener = iListener;
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(activity);
        // Converts 10 dp to pixels by the screen density; for example, at density 3 the padding is
        // 30 px on each side.
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return new NameHolder(textView);
    }

    @Override
    public void onBindViewHolder(NameHolder holder, final int position) {
        final ListenAreaMainResponse.AreaItem area = areas.get(position);
        holder.textView.setText(area.getName());
        holder.textView.setTextColor(activity.getResources().getColor(position == selected ? R.color.colorPrimary : R.color.text_color));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the one from bind time. notifyDataSetChanged
                // rebinds every row, so the colours and listeners match the new selection.
                selected = position;
                notifyDataSetChanged();
                if (iListener != null) {
                    iListener.onItemClick(area.getId(), area.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return areas == null ? 0 : areas.size();
    }

    static class NameHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        NameHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
