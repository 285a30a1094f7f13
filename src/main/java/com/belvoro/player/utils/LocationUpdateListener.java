package com.belvoro.player.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * 单次定位：收到第一个位置后反查地名、回调并停止监听
 */
class LocationUpdateListener implements LocationListener {
    final Context context;
    final LocationUtil.LocationCallback callback;
    final LocationManager locationManager;

    LocationUpdateListener(Context context, LocationUtil.LocationCallback callback, LocationManager locationManager) {
        this.context = context;
        this.callback = callback;
        this.locationManager = locationManager;
    }

    /**
     * Reports like LocationUtil.locate does for a cached fix: code -1 with zero coordinates for
     * an empty name, otherwise code 0.
     */
    @Override
    public void onLocationChanged(Location location) {
        // Removed before the reverse geocode, so this listener reports only one fix.
        locationManager.removeUpdates(this);
        String name = LocationUtil.reverseGeocode(context, location);
        if (TextUtils.isEmpty(name)) {
            // name is passed as it is, null or empty.
            callback.onLocation(-1, 0, 0, name);
        } else {
            callback.onLocation(0, location.getLatitude(), location.getLongitude(), name);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
