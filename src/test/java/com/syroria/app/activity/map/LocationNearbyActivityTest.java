package com.syroria.app.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.syroria.app.R;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The nearby-place picker the post screen's location row opens: with no device fix it shows the empty view; cancel closes it. */
public class LocationNearbyActivityTest extends AppTestBase {

    @Test
    public void aFailedFixShowsTheEmptyViewAndCancelCloses() {
        // as PostTrendsActivity's location row does with no place attached
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LocationNearbyActivity.start(caller, new Intent(), LocationNearbyActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        LocationNearbyActivity picker = Robolectric.buildActivity(LocationNearbyActivity.class, intent).setup().get();

        View noData = picker.findViewById(R.id.no_data_view);
        assertEquals(View.GONE, noData.getVisibility());

        // the location SDK reports back through the screen's own listener: no fix on this host
        AMapLocation loc = new AMapLocation("");
        loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        loc.setLocationQualityReport(new AMapLocationQualityReport());
        picker.locationListener.onLocationChanged(loc);

        assertEquals(View.VISIBLE, noData.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.texts(picker).toString(), Screens.texts(picker).contains("附近暂无地点"));
        android.widget.ListView list = picker.findViewById(R.id.rank_list_view);
        assertEquals(0, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        Screens.tap(picker.findViewById(R.id.location_poi_cancel));
        waitFor(picker::isFinishing);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPlaceInTheListIsPickedByTappingItsRow() throws Exception {
        LocationNearbyActivity picker = Robolectric.buildActivity(LocationNearbyActivity.class).setup().get();
        // the rows a nearby search hands the list: the "no place" row and one place
        List<PoiItem> places = new ArrayList<>();
        places.add(new PoiItem("", new LatLonPoint(0, 0), "不显示位置", ""));
        PoiItem cafe = new PoiItem("p1", new LatLonPoint(23.1, 113.3), "Cafe Nine", "Main St 9");
        cafe.setProvinceCode("440000");
        cafe.setProvinceName("Guangdong");
        places.add(cafe);
        java.lang.reflect.Field field = LocationNearbyActivity.class.getDeclaredField("adapter");
        field.setAccessible(true);
        ((LocationNearbyAdapter) field.get(picker)).setLists(places);
        android.widget.ListView list = picker.findViewById(R.id.rank_list_view);
        waitFor(() -> Screens.texts(list).contains("Cafe Nine"));

        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("Cafe Nine")) row = list.getChildAt(i);
        }
        Screens.tap(row.findViewById(R.id.root_layout));
        waitFor(picker::isFinishing);
    }
}
