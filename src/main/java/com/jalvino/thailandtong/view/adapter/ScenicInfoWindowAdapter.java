/*
 * Supplies the contents of AMap marker info windows and picks the view by the type of object
 * attached to the marker. Scenic point data gets a plain text label with the point's name. Any
 * other marker object is treated as a scenic spot and shows the icon of its first broadcast point
 * in an inflated layout. One MainImageLoader, created with this class's name, serves all the
 * windows.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.MarkersBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;

public class ScenicInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context context;
    private MainImageLoader imageLoader;

    public ScenicInfoWindowAdapter(Context context) {

        this.context = context;
        imageLoader = new MainImageLoader(context, getClass().getName());

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returns null, so no full custom window is built here; the content comes from
        // getInfoContents.
        return null;
    }


    @Override
    public View getInfoContents(Marker marker) {
        if (marker.getObject() instanceof MarkersBean.ScenicPointData) {
            MarkersBean.ScenicPointData data = (MarkersBean.ScenicPointData) marker.getObject();
            TextView textView = new TextView(context);
            textView.setText(data.getName());
            return textView;
        }
        // This path needs the marker object to be a ScenicSpotsBean with at least one broadcast
        // point. Any other object fails the cast, and an empty point list fails at get(0).
        View view = LayoutInflater.from(context).inflate(R.layout.layout_info_window, null);
        ScenicSpotsBean scenicSpotsBean = (ScenicSpotsBean) marker.getObject();
        imageLoader.displayImage(((BroadCastPointBean) scenicSpotsBean.getBroadcast_points().get(0)).getIcon_url(),  (ImageView) view.findViewById(R.id.iv_thumbnail));
        return  view;
    }
}
