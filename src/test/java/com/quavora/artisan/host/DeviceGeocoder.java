package com.quavora.artisan.host;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/**
 * The device's geocoder (registered in robolectric.properties): every Geocoder that the app makes
 * knows the address of the place where the `location` step put the device, and gives it for the
 * coordinates asked about (the app asks in its own datum, a few hundred metres from the fix).
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /** Where the device is: set by Host.location, none before. */
    static Address here;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return here == null || maxResults < 1 ? Collections.emptyList() : Collections.singletonList(here);
    }
}
