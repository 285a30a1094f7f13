package com.belvoro.player.utils;

import static org.junit.Assert.assertEquals;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A geocoder with no backend answers null, as the platform allows: the place name is empty. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationUtilTest.NoBackendGeocoder.class)
public class LocationUtilTest {
    @Implements(Geocoder.class)
    public static class NoBackendGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return null;
        }
    }

    @Test
    public void geocoderWithNoAnswerGivesAnEmptyName() {
        assertEquals("", LocationUtil.reverseGeocode(RuntimeEnvironment.getApplication(), new Location("network")));
    }
}
