package com.syroria.app.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.lib_utils.utils.core.ApplicationProvider;

/**
 * Keeps the device's last known position ({latitude, longitude}; both 0 while none is known) and
 * uploads it to the server.
 */
public class LocationHelper {

    private static final String TAG = "LocationHelper";

    private static volatile LocationHelper instance;

    private final double[] location = new double[2];

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The latest position, refreshed from the system first; {0, 0} when none is known.
     */
    public double[] getLocation() {
        refresh();
        synchronized (location) {
            return new double[]{location[0], location[1]};
        }
    }

    /**
     * Refreshes the position and uploads it when one is known.
     */
    public void pushLocation() {
        double[] current = getLocation();
        if (current[0] == 0 && current[1] == 0) {
            Log.i(TAG, "no location to push");
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.pushLocation(current), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String url, BaseResponse response) {
                Log.i(TAG, "location pushed");
            }
        });
    }

    private void refresh() {
        Context context = ApplicationProvider.Companion.get().getApplication();
        if (context == null) return;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return;
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        } catch (SecurityException e) {
            Log.i(TAG, "location refused: " + e.getMessage());
        }
        if (best != null) {
            synchronized (location) {
                location[0] = best.getLatitude();
                location[1] = best.getLongitude();
            }
        }
    }
}
