/*
 * Asks the fused location provider for the device's last known location and reports the outcome
 * through a two-method callback. Two separate getLastLocation tasks are started: one carries only
 * a failure listener that forwards the exception message, and the other carries only a success
 * listener.
 */
package com.quavora.artisan.manager;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * google定位帮助类
 */

public class GoogleLocationManager {

    public interface LocationListener {

        void onSuccess(Location location);

        void onLocationFailed(String errorTips);
    }

    /**
     * Returns at once, and results arrive later through locationListener. locationListener must
     * not be null, because both callbacks dereference it.
     */
    public static void startLocation(Context context, LocationListener locationListener) {

        FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        mFusedLocationClient.getLastLocation()
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The exception's message is passed on as the error text, and that message
                        // may itself be null.
                        locationListener.onLocationFailed(e.getMessage());
                    }
                });

        // A null result, meaning no cached location, is reported through onLocationFailed.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location != null) {
                            locationListener.onSuccess(location);
                        } else {
                            locationListener.onLocationFailed("定位失败：未获取到定位信息");
                        }
                    }
                });

    }
}
