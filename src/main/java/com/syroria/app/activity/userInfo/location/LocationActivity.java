/*
 * Shows a province list under a header that holds the current location, lets the user open a
 * province, and saves the chosen city through the presenter. init fills the header from the stored
 * user province and city, then fills the list from the city.json asset. Tapping a province opens
 * LocationCityActivity with that province serialized as JSON. That screen posts a
 * "location_setting" event, which onEvent receives here to update the header and record the pick
 * in currentEvent. The save button sends currentEvent if a pick was made, otherwise the stored
 * values read in init.
 */
package com.syroria.app.activity.userInfo.location;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class LocationActivity extends ExtraBaseActivity<ILocationPresenter> implements ILocationView, AdapterView.OnItemClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    /**
     * Only events tagged "location_setting" are handled. The returned selection becomes the value
     * that save sends, and the list scrolls back to position 0 so the updated header is in view.
     */
    @Subscribe
    public void onEvent(BaseEvent<LocationEvent> event) {
        if (event.getEvent().equals("location_setting")) {
            currentEvent = event.getObject();
            holder.refreshView(currentEvent);
            locationListView.setSelection(0);

        }
    }

    /**
     * Null until a city is picked in LocationCityActivity; while it is null, saving falls back to
     * the stored values captured in init.
     */
    private LocationEvent currentEvent;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        UmengUtil.myInfoCity();
        setNavTitle("位置");
        getToolBar().getRightBtn().setText("保存");
        getToolBar().getRightBtn().setTextColor(Color.parseColor("#2bb0f8"));
        getToolBar().getRightBtn().setVisibility(View.VISIBLE);
        holder = new LocationListHeadHolder(self, presenter);

        // Holds the stored user location; it is final so the save listener can read it as the
        // fallback.
        final LocationEvent locationEvent = new LocationEvent();
        locationEvent.setCity(UserUtil.getCity());
        locationEvent.setProvince(UserUtil.getProvince());
        holder.refreshView(locationEvent);
        // The header takes list position 0, which is why onItemClick subtracts the header count
        // before indexing currentList.
        locationListView.addHeaderView(holder.getContentView());
        currentList = JsonParser.getObject(CityEntity.class, getCity()).getCityList();
        CityProvinceAdapter adapter = new CityProvinceAdapter(self, currentList);
        locationListView.setAdapter(adapter);
        locationListView.setOnItemClickListener(this);
        getToolBar().getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is refused when the header label is empty, or when nothing was picked and
                // the stored city is empty.
                if (holder.LocationTvIsEmpty() || (currentEvent == null && TextUtils.isEmpty(locationEvent.getCity()))) {
                    ToastUtil.show("请选择城市哦~");
                    return;
                }
                if (currentEvent != null) {
                    presenter.setCity(currentEvent.getProvince(), currentEvent.getCity());
                } else {
                    presenter.setCity(locationEvent.getProvince(), locationEvent.getCity());
                }

            }
        });
    }

    /**
     * Reads the whole city.json asset into one string, using a buffer sized by available() and a
     * single read. On an IOException the stack trace is printed and an empty string is returned.
     * The stream is closed in finally whether or not the read succeeded.
     */
    private String getCity() {
        String jsonData = "";
        InputStream stream = null;
        try {
            stream = getResources().getAssets().open("city.json");
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            jsonData = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (stream != null) try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jsonData;
    }

    LocationListHeadHolder holder;
    private List<CityEntity.Province> currentList;
    @BindView(R.id.location_list_view)
    ListView locationListView;

    @Override
    protected ILocationPresenter getPresenter() {
        return new LocationPresenterImpl(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Turns a list position into an index into currentList. A tap on the header gives a
        // negative value and is ignored; with one header, position 3 maps to province index 2.
        int pos = position - locationListView.getHeaderViewsCount();
        if (pos >= 0) {
            CityEntity.Province province = currentList.get(pos);
            Intent intent = new Intent();
            intent.putExtra("title", province.getP());
            // The province and its cities are passed as JSON, so the next screen can rebuild them
            // without reading the asset again.
            intent.putExtra("json", JsonParser.objectToString(province));
            LocationCityActivity.start(self, intent, LocationCityActivity.class);
        }
    }
}
