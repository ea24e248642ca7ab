/*
 * Screen that gets one location fix from the AMap location client and then runs paged POI keyword
 * searches within 2000 m of that point, showing the results in a pull-to-refresh list. Text edits,
 * the editor action, pull-to-refresh and scrolling to the bottom all reset or advance currentPage
 * and then call dosearchQuery. onPoiSearchListener handles only the response for the current query
 * field: page 1 replaces the list, and later pages are appended. Page 1 also gets a "current_city"
 * entry, the preselected poiItem from the intent and an optional "不显示位置" entry. Tapping a row
 * posts an EventBus BaseEvent, whose tag depends on the row title, and then closes the screen.
 */
package com.syroria.app.activity.map;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationQualityReport;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.LocationTagEntity;
import com.syroria.app.helper.LocationHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.syroria.app.widget.ClearEditText;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class LocationNearbyActivity extends ExtraBaseActivity<ILocatinNearbyPresenter> implements PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener, ILocationNearbyView,TextWatcher {

    @BindView(R.id.rank_list_view)
    protected PullRefreshListView4MVP listView;
    @BindView(R.id.search_et)
    ClearEditText searchEt;
    @BindView(R.id.location_poi_cancel)
    TextView locationPoiCancel;
    private LocationNearbyAdapter adapter;
    /**
     * Set when a scroll to the bottom starts a load and cleared in loadComplete, so that further
     * idle scroll events cannot start a second load meanwhile.
     */
    private boolean isLoading;
    /**
     * Written by onScroll and compared in onScrollStateChanged to detect that the last row is on
     * screen.
     */
    private int totalItemCount, lastVisibleItem;
    /**
     * Trimmed search text of the most recent query; copied into beforeContent when its result
     * arrives.
     */
    private String keyWord = "";
    /**
     * One-based page number sent with each query; 1 means the list is replaced, and anything
     * higher means rows are appended.
     */
    private int currentPage = 1;
    /**
     * The latest query, search and accepted result; onLoadMore needs all three to be non-null, and
     * poiResult supplies the page count.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private List<PoiItem> poiItems;
    /**
     * Preselected item from the "poiItem" intent extra, or null. When set, it is pinned near the
     * top of page 1 and its title is filtered out of the results.
     */
    private PoiItem poiItem;
    @BindView(R.id.no_data_view)
    RelativeLayout noDataView;
    /**
     * True while the search box is empty; controls whether the "不显示位置" row is put at the top of
     * page 1.
     */
    private boolean isAddFirstItem = true;
    /**
     * Coordinates from a successful fix; both still 0 means there is no fix yet, and dosearchQuery
     * then falls back to LocationHelper.
     */
    private double lat, lon;
    /**
     * Keyword of the last accepted result; a different keyword makes dosearchQuery scroll the list
     * back to the first row.
     */
    private String beforeContent = "";
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_nearby_layout;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected void init() {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setPullListMVPScrollListener(this);
        adapter = new LocationNearbyAdapter(this, new ArrayList<PoiItem>());
        listView.setAdapter(adapter);
        // Starts the asynchronous fix; a successful fix itself triggers a search.
        initLocation();
        RxViewUtil.clicks(locationPoiCancel, new Action1() {
            @Override
            public void call(Object o) {
                onBackPressed();
            }
        });


        searchEt.setOnTextChangeListener(this);
        searchEt.setBackGround(getResources().getDrawable(R.drawable.cir_30_radio_f7f9fb_no_store));

        // On key-down, Enter only hides the soft keyboard and is consumed; every other key passes
        // through unhandled.
        searchEt.getClearEt().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    CommonUtil.hideSoftInput(self);
                    return true;
                }
                return false;
            }
        });

        // The editor action restarts from page 1 and searches with the current text; returning
        // true marks the action as handled.
        searchEt.setOnActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                currentPage = 1;
                if (adapter != null) {
                    adapter.initPosition();
                }
                dosearchQuery();
                return true;
            }
        });


        searchEt.setBackGround(getResources().getDrawable(R.drawable.cir_search_friend_4_local_bg));
        searchEt.setClearRes(R.mipmap.icon_delete_search_friend);
        UiUtil.setEditLeftDrawable(self, searchEt.getClearEt(), R.mipmap.icon_search_local_friend);


        // Marks the row as selected, then picks the event by title: "不显示位置" posts
        // "clear_location_nearby_tag" with no payload, "current_city" posts
        // "current_location_city_name", and any other title posts "location_nearby_tag". The last
        // two wrap the item in a LocationTagEntity, and the screen then closes.
        adapter.setOnItemClickListenter(new LocationNearbyAdapter.OnItemClickListener() {
            @Override
            public void onItemViewClick(int position, PoiItem item) {
                adapter.setCurrentItemId(position, listView, item.getTitle());
                if (item.getTitle().equals("不显示位置")) {
                    BaseEvent baseEvent = new BaseEvent("clear_location_nearby_tag");
                    EventBus.getDefault().post(baseEvent);
                } else if (item.getTitle().equals("current_city")) {
                    BaseEvent<LocationTagEntity> baseEvent = new BaseEvent<>("current_location_city_name");
                    baseEvent.setObject(new LocationTagEntity(item));
                    EventBus.getDefault().post(baseEvent);
                } else {
                    BaseEvent<LocationTagEntity> baseEvent = new BaseEvent<>("location_nearby_tag");
                    baseEvent.setObject(new LocationTagEntity(item));
                    EventBus.getDefault().post(baseEvent);
                }
                onBackPressed();
            }
        });
        // May be null when the extra is absent; page-1 result handling checks for that.
        poiItem = getIntent().getParcelableExtra("poiItem");
    }


    /**
     * Builds the client on the application context with the single-fix options and
     * locationListener; it is stopped and released in onDestroy.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the client, then clears the field so the released client is not used
        // again.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected ILocatinNearbyPresenter getPresenter() {
        return new LocationNearbyPresenterImpl(this);
    }


    /**
     * When offline, only a toast is shown and the refresh indicator is ended at once; otherwise
     * page 1 is searched again.
     */
    @Override
    public void onRefresh() {
        if (!CommonUtil.isNetworkAvailable(this)) {
            ToastUtil.show(("当前网络不可用~"));
            loadComplete();
        } else {
            currentPage = 1;
            if (adapter != null) {
                adapter.initPosition();
            }
            dosearchQuery();
        }

    }

    @Override
    public void onLoadMore() {
        Log.i("TTTTTTTTTTTT", "onLoadMore()");
        // Does nothing until a first search result has arrived. It advances only while currentPage
        // is below getPageCount(), and otherwise marks the footer as having no more data.
        if (query != null && poiSearch != null && poiResult != null) {
            int maxPage = poiResult.getPageCount();
            // Example: with 3 pages and currentPage 2, currentPage becomes 3 and page 3 is
            // requested; at 3 the footer shows that there is no more data.
            if (maxPage > currentPage) {
                currentPage++;
                dosearchQuery();
            } else {
                listView.setFootNoMore();
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // One past the last visible index: with first 15 and 5 visible this is 20, which equals a
        // total of 20 when the last row is on screen.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // A load starts only when scrolling has stopped, the last row is visible and no earlier
        // load is pending.
        if (totalItemCount == lastVisibleItem && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading) {
            isLoading = true;
            listView.showFootView();
            onLoadMore();
        }
    }

    /**
     * Ends the pull-refresh animation, allows the next scroll load and hides the footer; it is
     * called on search errors, for accepted results and when a refresh is refused while offline.
     */
    public void loadComplete() {
        listView.stopRefresh();
        isLoading = false;
        listView.hideFootView();
    }

    /**
     * Needs a non-empty list; the caller checks its size first. Inserts at index 0 a synthetic
     * item titled "current_city" at the first result's coordinates, with its display text kept in
     * provinceName. Outside the listed province codes, province and city names are joined with no
     * separator. The list passed in is modified.
     */
    private void addCurrentCityItem(List<PoiItem> items) {
        PoiItem cityPoi = items.get(0);
        if (cityPoi != null) {
            PoiItem currentPoiItem = new PoiItem("", new LatLonPoint(cityPoi.getLatLonPoint().getLatitude(),
                    cityPoi.getLatLonPoint().getLongitude()), "current_city", "");
            // Municipalities and special administrative regions show only the province name
            if (cityPoi.getProvinceCode().equals("110000") || cityPoi.getProvinceCode().equals("120000") || cityPoi.getProvinceCode().equals("310000") || cityPoi.getProvinceCode().equals("500000") || cityPoi.getProvinceCode().equals("810000") || cityPoi.getProvinceCode().equals("820000")) {
                currentPoiItem.setProvinceName(cityPoi.getProvinceName());
            } else {
                currentPoiItem.setProvinceName(cityPoi.getProvinceName() + cityPoi.getCityName());
            }
            items.add(0, currentPoiItem);
        }
    }



    /**
     * On a successful fix it stores the coordinates, hides loading and searches. On an error code
     * it shows the empty view only for page 1. A null location hides loading and shows the empty
     * view. The built text is only logged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (null != loc) {
                StringBuffer sb = new StringBuffer();
                if (loc.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + loc.getLocationType() + "\n");
                    sb.append("经    度    : " + loc.getLongitude() + "\n");
                    sb.append("纬    度    : " + loc.getLatitude() + "\n");
                    sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + loc.getProvider() + "\n");

                    sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + loc.getBearing() + "\n");
                    sb.append("星    数    : " + loc.getSatellites() + "\n");
                    sb.append("国    家    : " + loc.getCountry() + "\n");
                    sb.append("省            : " + loc.getProvince() + "\n");
                    sb.append("市            : " + loc.getCity() + "\n");
                    sb.append("城市编码 : " + loc.getCityCode() + "\n");
                    sb.append("区            : " + loc.getDistrict() + "\n");
                    sb.append("区域 码   : " + loc.getAdCode() + "\n");
                    sb.append("地    址    : " + loc.getAddress() + "\n");
                    sb.append("兴趣点    : " + loc.getPoiName() + "\n");
                    sb.append("定位时间: " + formatUTC(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
                    // Stored before dosearchQuery so the search centres on this fix rather than on
                    // LocationHelper.
                    lat = loc.getLatitude();
                    lon = loc.getLongitude();
                    showLoading(false);
                    dosearchQuery();
                } else {
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + loc.getErrorCode() + "\n");
                    sb.append("错误信息:" + loc.getErrorInfo() + "\n");
                    sb.append("错误描述:" + loc.getLocationDetail() + "\n");
                    if (currentPage == 1) {
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
                sb.append("***定位质量报告***").append("\n");
                // The quality report is read for both successful and failed fixes.
                sb.append("* WIFI开关：").append(loc.getLocationQualityReport().isWifiAble() ? "开启" : "关闭").append("\n");
                sb.append("* GPS状态：").append(getGPSStatusString(loc.getLocationQualityReport().getGPSStatus())).append("\n");
                sb.append("* GPS星数：").append(loc.getLocationQualityReport().getGPSSatellites()).append("\n");
                sb.append("* 网络类型：" + loc.getLocationQualityReport().getNetworkType()).append("\n");
                sb.append("* 网络耗时：" + loc.getLocationQualityReport().getNetUseTime()).append("\n");
                sb.append("****************").append("\n");
                sb.append("回调时间: " + formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

                Log.i("=============", sb.toString());
            } else {
                Log.i("=============", "定位失败，loc is null");
                hideLoading();
                noDataView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Options for one high-accuracy fix that is not GPS-first, with a 30000 ms HTTP timeout,
     * address lookup, Wi-Fi scanning and the location cache enabled.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();

        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(5000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so this setting applies to every client in the process,
        // not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }


    /**
     * Code 1000 is AMap's success code. A successful response whose query does not equal the
     * current query field is dropped without calling loadComplete. Error codes and empty responses
     * show the empty view only on page 1.
     */
    private PoiSearch.OnPoiSearchListener onPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult result, int rCode) {
            if (rCode == 1000) {
                if (result != null && result.getQuery() != null) {
                    if (result.getQuery().equals(query)) {

                        // Kept for onLoadMore, which reads the page count from it.
                        poiResult = result;
                        poiItems = poiResult.getPois();
                        hideLoading();
                        loadComplete();
                        beforeContent = keyWord;
                        if (currentPage == 1) {

                            // The order of insertion sets the final order. The current-city row
                            // goes to 0 first; then filterData removes rows matching poiItem, and
                            // poiItem goes to 0; then "不显示位置" goes to 0 if the box is empty.
                            // Example result: ["不显示位置", poiItem, current_city, results...].
                            if (poiItems != null && poiItems.size() > 0) {
                                listView.setVisibility(View.VISIBLE);
                                noDataView.setVisibility(View.GONE);
                                addCurrentCityItem(poiItems);
                                if (poiItem != null) {
                                    List<PoiItem> list = filterData(poiItems);
                                    list.add(0, poiItem);
                                    adapter.setSelectedName(poiItem.getTitle());
                                    if (isAddFirstItem) {
                                        list.add(0, new PoiItem("", new LatLonPoint(0, 0), "不显示位置", ""));
                                    }
                                    adapter.setLists(list);
                                } else {
                                    if (isAddFirstItem) {
                                        poiItems.add(0, new PoiItem("", new LatLonPoint(0, 0), "不显示位置", ""));
                                    }
                                    // Selects "不显示位置" by name even when that row was not added
                                    // because the search text is non-empty.
                                    adapter.setSelectedName("不显示位置");
                                    adapter.setLists(poiItems);
                                }
                            } else {
                                listView.hideFootView();
                                listView.setVisibility(View.GONE);
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are filtered the same way and appended; an empty page
                            // ends with a toast instead of the footer.
                            if (poiItems != null && poiItems.size() > 0) {
                                List<PoiItem> list = filterData(poiItems);
                                adapter.addLists(list);
                            } else {
                                listView.hideFootView();
                                ToastUtil.show("对不起，没有更多的数据！");
                            }
                        }


                    }
                } else {
                    hideLoading();
                    loadComplete();
                    if (currentPage == 1) {
                        listView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                hideLoading();
                loadComplete();
                if (currentPage == 1) {
                    listView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    /**
     * Re-reads the trimmed text on every call. Builds a query with that keyword, empty type and
     * city, 20 results per page and page currentPage. Runs it asynchronously within a 2000 m
     * radius. When offline, only a toast is shown.
     */
    private void dosearchQuery() {
        if (!CommonUtil.isNetworkAvailable(this)) {
            ToastUtil.show(("当前网络不可用~"));
        } else {
            keyWord = searchEt.getClearEt().getText().toString().trim();
            if (listView != null && !beforeContent.equals(keyWord)) {
                listView.setSelection(0);
            }
            query = new PoiSearch.Query(keyWord, "", "");
            query.setPageSize(20);
            query.setPageNum(currentPage);
            poiSearch = new PoiSearch(this, query);
            // Both coordinates exactly 0 means there is no fix yet; LocationHelper's array is used
            // as latitude at index 0 and longitude at index 1.
            if (lat == 0 && lon == 0) {
                double[] loc = LocationHelper.getInstance().getLocation();
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(loc[0], loc[1]), 2000, true));
            } else {
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), 2000, true));
            }
            poiSearch.setOnPoiSearchListener(onPoiSearchListener);
            poiSearch.searchPOIAsyn();
        }


    }

    /**
     * One formatter shared by every call and every instance; each call either creates it or
     * reapplies the requested pattern.
     */
    private static SimpleDateFormat sdf = null;

    /**
     * An empty pattern falls back to "yyyy-MM-dd HH:mm:ss". Formats with Locale.CHINA in the
     * formatter's default time zone, and returns "NULL" if the formatter could not be built.
     */
    public static String formatUTC(long l, String strPattern) {
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(strPattern);
        }
        return sdf == null ? "NULL" : sdf.format(l);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit restarts from page 1 and searches. isAddFirstItem is true only when the trimmed
     * text is empty; for example, "  " counts as empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        currentPage = 1;
        if (adapter != null) {
            adapter.initPosition();
        }
        if (TextUtils.isEmpty(searchEt.getClearEt().getText().toString().trim())) {
            isAddFirstItem = true;
        } else {
            isAddFirstItem = false;
        }
        dosearchQuery();
    }

    /**
     * Walks backwards so that removing a row does not shift the rows still to be checked. Removes
     * every row whose title equals poiItem's title, and returns the same, now modified, list. When
     * poiItem is null the list is returned untouched.
     */
    private List<PoiItem> filterData(List<PoiItem> data) {
        if (poiItem == null) {
            return data;
        }
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).getTitle().equals(poiItem.getTitle())) {
                data.remove(i);
            }
        }
        return data;
    }

    /**
     * Turns a quality-report GPS status into log text; any code not listed gives an empty string.
     */
    private String getGPSStatusString(int statusCode) {
        String str = "";
        switch (statusCode) {
            case AMapLocationQualityReport.GPS_STATUS_OK:
                str = "GPS状态正常";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPROVIDER:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case AMapLocationQualityReport.GPS_STATUS_OFF:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_MODE_SAVING:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case AMapLocationQualityReport.GPS_STATUS_NOGPSPERMISSION:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
        }
        return str;
    }


}
