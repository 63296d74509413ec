// Stand-in for the location service: start() reports one fix from Android's LocationManager
// (latest last-known location of any provider, else 0/0) with a few places derived from it.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private static final String[] PLACES = {"路口", "商店", "公交站"};
    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    // start() reports its single fix at once, so nothing is left running to stop.
    public void stop() {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String p : lm.getAllProviders()) {
                Location l = lm.getLastKnownLocation(p);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (RuntimeException e) {
            // no permission or no service: report 0/0
        }
        double lat = best == null ? 0 : best.getLatitude();
        double lng = best == null ? 0 : best.getLongitude();
        List<Poi> pois = null;
        if (option.needPoiList) {
            pois = new ArrayList<>();
            for (int i = 0; i < PLACES.length; i++) {
                double la = lat + 0.001 * (i + 1), lo = lng + 0.001 * (i + 1);
                pois.add(new Poi(String.format(Locale.US, "%.5f,%.5f", la, lo),
                        String.format(Locale.US, "%s (%.4f, %.4f)", PLACES[i], la, lo)));
            }
        }
        BDLocation fix = new BDLocation(lat, lng, pois);
        for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
    }
}
