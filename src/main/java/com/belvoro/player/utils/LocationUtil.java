/*
 * Gets a one-shot device position from the network provider and turns it into a province-and-city
 * name with the platform Geocoder. locate checks that the provider is on and that fine-location
 * permission is held, then either reports the last known fix at once or registers a
 * LocationUpdateListener for fresh updates. Results reach the caller through LocationCallback;
 * when permission is missing, the request goes to the current activity and locate itself makes no
 * callback.
 */
package com.belvoro.player.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;

public class LocationUtil {
    public static final int LOCATION_PERMISSION_REQUEST = 999;

    /**
     * From locate, code 0 comes with real coordinates and a place name, and -1 comes with zero
     * coordinates.
     */
    public interface LocationCallback {
        void onLocation(int code, double lat, double lng, String name);
    }

    /**
     * Below API 23 permission is granted at install, so this returns true. Otherwise a missing
     * grant starts the system request tagged with LOCATION_PERMISSION_REQUEST, whose answer
     * arrives in that activity's permission-result callback, and returns false.
     */
    public static boolean checkLocationPermission(@NonNull Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST);
            return false;
        }
        return true;
    }

    /**
     * Returns true whenever the network provider is enabled, even when a permission request was
     * only just started, and false only when the service is absent or the provider is off.
     */
    public static boolean locate(@NonNull final Context context, @NonNull LocationCallback callback) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // The permission check needs an Activity, so it uses the current one from the activity
            // stack rather than context.
            if (checkLocationPermission(ActivityStack.getInstance().currentActivity())) {
                Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    // No cached fix, so updates are requested at most every 8000 ms with no
                    // minimum distance.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 8000, 0, new LocationUpdateListener(context, callback, locationManager));
                } else {
                    String name = reverseGeocode(context, location);
                    if (TextUtils.isEmpty(name)) {
                        callback.onLocation(-1, 0, 0, name);
                    } else {
                        callback.onLocation(0, location.getLatitude(), location.getLongitude(), name);
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Takes the first address and joins admin area and locality without a separator. An address
     * with no admin area yields 定位失败, while no result or an I/O error yields an empty string,
     * which locate reports as code -1.
     */
    static String reverseGeocode(@NonNull Context context, Location location) {
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                if (!TextUtils.isEmpty(address.getAdminArea())) {
                    if (!TextUtils.isEmpty(address.getLocality())) {
                        return address.getAdminArea() + address.getLocality();
                    } else {
                        return address.getAdminArea();
                    }
                }
                return "定位失败";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }
}
