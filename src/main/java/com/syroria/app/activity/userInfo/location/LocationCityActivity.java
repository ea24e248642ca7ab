/*
 * Lists the cities of one province received from LocationActivity and reports the tapped city
 * back. init rebuilds the province from the "json" extra and uses the "title" extra as the screen
 * title. A tap builds a LocationEvent with the province name and city name and posts it on the
 * default EventBus under "location_setting". It then closes the screen, leaving LocationActivity
 * to show the pick and save it later.
 */
package com.syroria.app.activity.userInfo.location;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.CityEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.LocationEvent;
import com.syroria.app.utils.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LocationCityActivity extends ExtraBaseActivity<ILocationPresenter> implements AdapterView.OnItemClickListener, ILocationView {

    @BindView(R.id.city_list_view)
    ListView cityListView;
    private List<CityEntity.Province.City> cityList;
    private CityEntity.Province province;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_city;
    }

    @Override
    protected void init() {
        setNavTitle(getIntent().getStringExtra("title"));
        province = JsonParser.getObject(CityEntity.Province.class, getIntent().getStringExtra("json"));
        cityList = province.getC();
        CityAdapter adapter = new CityAdapter(self, cityList);
        cityListView.setAdapter(adapter);
        cityListView.setOnItemClickListener(this);
    }

    @Override
    protected ILocationPresenter getPresenter() {
        return new LocationPresenterImpl(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added here, so pos normally equals position.
        int pos = position - cityListView.getHeaderViewsCount();
        String city = cityList.get(pos).getN();
        String p = province.getP();
        LocationEvent event = new LocationEvent();
        event.setProvince(p);
        event.setCity(city);
        // This tag must match the one LocationActivity.onEvent checks, or the pick is ignored
        // there.
        BaseEvent newEvent = new BaseEvent("location_setting");
        newEvent.setObject(event);
        EventBus.getDefault().post(newEvent);
        finish();
    }
}
