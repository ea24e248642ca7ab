/*
 * Renders a list of PoiItem rows for picking a nearby location. Two special rows are recognised by
 * their title and show a single label; ordinary rows show a name and an address built from the
 * item. getView styles a row as selected when its title equals selectedName, and records that
 * row's list position in selectedPositon. setCurrentItemId later uses that position to dim the old
 * row and highlight the new one directly on the visible child views. A click on any row goes to
 * the single registered OnItemClickListener with the row's position and item.
 */
package com.syroria.app.activity.map;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.syroria.app.R;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.utils.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class LocationNearbyAdapter extends BaseListAdapter<PoiItem> {
    private OnItemClickListener listener;
    /**
     * Title of the row to show as selected; each item's title is compared against it, so titles
     * act as the selection key.
     */
    private String selectedName = "";
    /**
     * -100 means no selected row position is known; any other value is the adapter position plus
     * one, which is the form changeItem compares with the ListView's visible positions.
     */
    private int selectedPositon = -100;

    public LocationNearbyAdapter(Context context, List<PoiItem> infos) {
        super(context, infos);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled: a new row is inflated and its holder stored as the tag, otherwise the
        // holder is read back from the tag. So every branch below must reset each visibility and
        // color it touches.
        if (convertView == null) {
            convertView = View.inflate(mContext,
                    R.layout.list_item_location_nearby_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final PoiItem data = mInfos.get(position);

        // A row with this fixed title hides the address content and shows only the single-line
        // label.
        if(data.getTitle().equals("不显示位置")){
            holder.contentLayout.setVisibility(View.GONE);
            holder.noShowLocationTv.setVisibility(View.VISIBLE);
            holder.noShowLocationTv.setText("不显示位置");
            // The callback captures this call's position and item, so it reports whatever the row
            // was bound to here.
            RxViewUtil.clicks(holder.rootLayout, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onItemViewClick(position, data);
                    }
                }
            });

            if (data.getTitle().equals(selectedName)) {
                // Storing position + 1 lets setCurrentItemId find and dim this row later; for
                // example, adapter position 2 is stored as 3.
                selectedPositon = position + 1;

                holder.noShowLocationTv.setTextColor(Color.parseColor("#4b75ac"));
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.noShowLocationTv.setTextColor(Color.parseColor("#34353a"));
                holder.selectedIv.setVisibility(View.GONE);
            }
        }else if(data.getTitle().equals("current_city")){
            holder.contentLayout.setVisibility(View.GONE);
            holder.noShowLocationTv.setVisibility(View.VISIBLE);
            holder.noShowLocationTv.setText(data.getProvinceName());

            RxViewUtil.clicks(holder.rootLayout, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onItemViewClick(position, data);
                    }
                }
            });

            if (data.getTitle().equals(selectedName)) {
                selectedPositon = position + 1;
                holder.noShowLocationTv.setTextColor(Color.parseColor("#4b75ac"));
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.noShowLocationTv.setTextColor(Color.parseColor("#34353a"));
                holder.selectedIv.setVisibility(View.GONE);
            }

        }else{
            holder.noShowLocationTv.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.name.setText(data.getTitle());
            // The address is the non-empty parts joined with no separator.
            StringBuffer sb = new StringBuffer();
            //判断如果是直辖市则不添加省份名称
            if(data.getProvinceCode().equals("110000") || data.getProvinceCode().equals("120000")||
                    data.getProvinceCode().equals("310000") || data.getProvinceCode().equals("500000") ||
                    data.getProvinceCode().equals("810000") || data.getProvinceCode().equals("820000")){
                // For the province codes listed above the province name is skipped, so the text
                // starts at the city; city "A", district "B" and snippet "C" give "ABC".
                if (!TextUtils.isEmpty(data.getCityName())) {
                    sb.append(data.getCityName());
                }
                if (!TextUtils.isEmpty(data.getAdName())) {
                    sb.append(data.getAdName());
                }
                if (!TextUtils.isEmpty(data.getSnippet())) {
                    sb.append(data.getSnippet());
                }
            }else{
                // All other provinces put the province name first, then city, district and
                // snippet.
                if (!TextUtils.isEmpty(data.getProvinceName())) {
                    sb.append(data.getProvinceName());
                }
                if (!TextUtils.isEmpty(data.getCityName())) {
                    sb.append(data.getCityName());
                }
                if (!TextUtils.isEmpty(data.getAdName())) {
                    sb.append(data.getAdName());
                }
                if (!TextUtils.isEmpty(data.getSnippet())) {
                    sb.append(data.getSnippet());
                }
            }
            holder.address.setText(sb.toString());
            RxViewUtil.clicks(holder.rootLayout, new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (listener != null) {
                        listener.onItemViewClick(position, data);
                    }
                }
            });

            if (data.getTitle().equals(selectedName)) {
                selectedPositon = position + 1;
                // The highlight color and the visible check mark show the selected row. The else
                // branch restores both, because a recycled row may still carry an earlier
                // highlight.
                holder.name.setTextColor(Color.parseColor("#4b75ac"));
                holder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                holder.name.setTextColor(Color.parseColor("#34353a"));
                holder.selectedIv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    //设置默认选中
    public void setSelectedName(String name) {
        // Only the match key changes here; rows already on screen keep their look until getView
        // runs for them again.
        selectedName = name;
    }


    /**
     * Holds one row's child views. The generated binding class fills the fields through
     * ButterKnife.bind, which needs them to be non-private.
     */
    class ViewHolder {
        @BindView(R.id.location_nearby_address_text)
        TextView address;

        @BindView(R.id.location_nearby_name_text)
        TextView name;

        @BindView(R.id.root_layout)
        RelativeLayout rootLayout;

        @BindView(R.id.location_nearby_selected_iv)
        ImageView selectedIv;

        @BindView(R.id.no_show_location_tv)
        TextView noShowLocationTv;

        @BindView(R.id.content_layout)
        RelativeLayout contentLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Moves the highlight without rebinding the list. The previously recorded row is dimmed, then
     * position + 1 becomes the selected row and is highlighted, each only if it is among the
     * visible children. Rows off screen are left to getView, which matches them against the
     * selectedName stored first.
     */
    public void setCurrentItemId(int position, ListView listView, String selectedName) {
        this.selectedName = selectedName;
        int start = listView.getFirstVisiblePosition();
        int end = listView.getLastVisiblePosition();
        // With the -100 marker there is no earlier row to dim.
        if (selectedPositon != -100) {
            changeItem(selectedPositon, start, end, listView, View.INVISIBLE);
        }
        selectedPositon = position + 1;
        changeItem(selectedPositon, start, end, listView, View.VISIBLE);
    }

    public void initPosition() {
        // Resets to the marker so the next setCurrentItemId does not dim a row left over from an
        // earlier list.
        selectedPositon = -100;
    }

    private void changeItem(int position, int start, int end, ListView listView, int showFlag) {
        // Position 5 with first visible 3 and last 9 maps to child index 2; positions outside that
        // range have no child view and are skipped.
        if (position >= start && position <= end) {
            ViewHolder viewHolder = (ViewHolder) listView.getChildAt(position - start).getTag();
            viewHolder.selectedIv.setVisibility(showFlag);
            // Both the name and the label are recolored because the row may be either an ordinary
            // row or a special one.
            if (showFlag == View.VISIBLE) {
                viewHolder.name.setTextColor(Color.parseColor("#4b75ac"));
                viewHolder.noShowLocationTv.setTextColor(Color.parseColor("#4b75ac"));
                viewHolder.selectedIv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.name.setTextColor(Color.parseColor("#34353a"));
                viewHolder.noShowLocationTv.setTextColor(Color.parseColor("#34353a"));
                viewHolder.selectedIv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops click reports.
     */
    public void setOnItemClickListenter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked row's adapter position, without the +1 offset, and its PoiItem.
     */
    interface OnItemClickListener {
        void onItemViewClick(int position, PoiItem poiItem);
    }
}
