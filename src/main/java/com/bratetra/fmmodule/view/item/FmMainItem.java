/*
 * Hosts a three-column GridView of the FM home's recommended items, loaded through its own
 * FmManager. The constructor registers the callback and then calls refresh(), so loading starts as
 * soon as the view exists. Each result replaces the grid's adapter with a new TYPE_MAIN
 * FmAudioGridAdapter, and the optional IRefresh listener is told afterwards.
 */
package com.bratetra.fmmodule.view.item;

import android.app.Activity;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bratetra.fmmodule.model.FmMainResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.adapter.FmAudioGridAdapter;

/** The FM home block: a grid of the recommended FM items, reloaded by refresh(). */
public class FmMainItem extends LinearLayout {
    private final GridView gridView;
    private final FmManager fmManager;
    /**
     * May be null; the callback checks for that before it notifies.
     */
    private IRefresh iRefresh;

    /** Called after each load has been shown. */
    public interface IRefresh {
        void onSuccess();
    }

    public FmMainItem(final Activity activity) {
        super(activity);
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fmManager = new FmManager(activity);
        fmManager.setiFmMain(new FmManager.IFmMain() {
            @Override
            public void onSuccess(FmMainResponse response) {
                if (response != null && response.getResult() != null) {
                    // A new adapter for each load replaces the previous items rather than adding
                    // to them.
                    gridView.setAdapter(new FmAudioGridAdapter(activity, response.getResult().getItems(), FmAudioGridItem.TYPE_MAIN));
                }
                // The listener is told whether or not the response had a result.
                if (iRefresh != null) {
                    iRefresh.onSuccess();
                }
            }
        });
        refresh();
    }

    public void setiRefresh(IRefresh iRefresh) {
        this.iRefresh = iRefresh;
    }

    public void refresh() {
        fmManager.getFmMain();
    }
}
