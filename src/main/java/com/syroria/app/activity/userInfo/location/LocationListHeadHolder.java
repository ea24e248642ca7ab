/*
 * Header row for the province list that shows the current province and city, and reports whether
 * its label holds any text yet.
 */
package com.syroria.app.activity.userInfo.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.event.LocationEvent;
import com.syroria.app.holder.BaseHolder;

public class LocationListHeadHolder extends BaseHolder<LocationEvent, ILocationPresenter> {
    @BindView(R.id.auto_location_tv)
    TextView autoLocationTv;
    @BindView(R.id.auto_location_rl)
    RelativeLayout autoLocationRl;

    public LocationListHeadHolder(Context context, ILocationPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(LocationEvent object) {
        // The row is shown only when a province is present. The label joins province and city with
        // two spaces, so province "A" and city "B" give "A  B".
        if (!TextUtils.isEmpty(object.getProvince())) {
            autoLocationTv.setText(object.getProvince() + "  " + object.getCity());
            autoLocationRl.setVisibility(View.VISIBLE);
        } else {
            autoLocationRl.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the label text, not an event; when the row is hidden the label keeps whatever text it
     * held before.
     */
    boolean LocationTvIsEmpty() {
        return autoLocationTv.getText().length() == 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_location_list_head;
    }
}
