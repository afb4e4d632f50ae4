// Stand-in for AMap's CameraUpdate: a camera move (new target/zoom, zoom step, or bounds to fit).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLng target;
    final float zoom;
    final float zoomDelta;
    final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, float zoomDelta, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
        this.bounds = bounds;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng t = target != null ? target : current.target;
        float z = Float.isNaN(zoom) ? current.zoom + zoomDelta : zoom;
        if (bounds != null) {
            t = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            // Zoom comes from the degree span alone, with no view size: a 1° span gives floor(log2
            // 360) = 8, whereas AMap fits the bounds to the view's pixels.
            z = (float) Math.floor(Math.log(360.0 / Math.max(span, 1e-6)) / Math.log(2));
        }
        return new CameraPosition(t, Math.max(3f, Math.min(20f, z)), current.tilt, current.bearing);
    }
}
