/*
 * Shows one image per tile URL in square cells of tileSize pixels. Recycled ImageViews are reused,
 * and the Universal Image Loader fetches each tile into its cell.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Grid of the tile images of a high-definition painting, one square cell per tile URL. */
public class TilesAdapter extends BaseAdapter {
    private Context context;
    private List<String> tileUrls = new ArrayList<>();
    private int tileSize;

    /**
     * tileSize is used as both width and height, in pixels; a null URL list becomes empty, and any
     * other list is kept by reference.
     */
    public TilesAdapter(Context context, List<String> tileUrls, int tileSize) {
        this.context = context;
        if (tileUrls != null) {
            this.tileUrls = tileUrls;
        }
        this.tileSize = tileSize;
    }

    @Override
    public int getCount() {
        return tileUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return tileUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // FIT_XY stretches each tile to fill its square cell exactly, ignoring the tile's
            // aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new AbsListView.LayoutParams(tileSize, tileSize));
        }
        // The image is loaded on every bind, so a reused cell switches to its new tile's URL.
        ImageLoader.getInstance().displayImage(tileUrls.get(position), imageView);
        return imageView;
    }
}
