/*
 * Lays out a list of Hall of Fame rows, each showing up to three entries from one inner list with
 * a date, a nickname and an avatar, and opens the player's screen when a cell is tapped. getView
 * reuses a recycled row through its tagged holder. It then decides from the group size whether the
 * second and third cells are visible, and fills the j-th child of the row layout for each entry.
 * Cells are made square, each side a third of the device width.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.HallOfFameEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class HallOfFameListGridAdapter extends BaseAdapter {

    protected String TAG = getClass().getSimpleName();
    protected LayoutInflater mInflater = null;
    private int width;

    protected List<List<HallOfFameEntity.DataBean.ListBean>> mInfos = new ArrayList<>();
    protected Context mContext;

    public HallOfFameListGridAdapter(Context context, List<List<HallOfFameEntity.DataBean.ListBean>> infos) {
        this.mContext = context;
        this.mInfos = infos;
        mInflater = LayoutInflater.from(context);
        // A null list is replaced with an empty one, so getCount returns 0 instead of failing.
        mInfos = mInfos == null ? new ArrayList<List<HallOfFameEntity.DataBean.ListBean>>() : mInfos;
        // For example, a 1080 px device gives 360 px squares; integer division drops the
        // remainder, so 1081 px also gives 360.
        this.width = UiUtil.getDeviceWidth() / 3;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public List<HallOfFameEntity.DataBean.ListBean> getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.list_item_hof_gridview, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final List<HallOfFameEntity.DataBean.ListBean> list = mInfos.get(i);
        // INVISIBLE keeps a hidden cell's space, so a row of one or two entries keeps its cells in
        // the same column slots as a full row. Sizes other than one and two, including zero, show
        // both cells.
        if (list.size() == 1){
            holder.hof_list_child_item_2.setVisibility(View.INVISIBLE);
            holder.hof_list_child_item_3.setVisibility(View.INVISIBLE);
        }else if (list.size() == 2){
            holder.hof_list_child_item_2.setVisibility(View.VISIBLE);
            holder.hof_list_child_item_3.setVisibility(View.INVISIBLE);
        }else {
            holder.hof_list_child_item_2.setVisibility(View.VISIBLE);
            holder.hof_list_child_item_3.setVisibility(View.VISIBLE);
        }
        // Entry j goes into child j of the row layout, so the layout's child order defines the
        // cell order; the first cell is never hidden here.
        for (int j = 0;j < list.size(); j ++){
            final HallOfFameEntity.DataBean.ListBean allBean = list.get(j);
            View view_item = holder.listItemHofLl.getChildAt(j);
            TextView date = (TextView) view_item.findViewById(R.id.list_item_hof_grid_date_tv);
            date.setText(allBean.getDay());
            EmojiconTextView name = (EmojiconTextView) view_item.findViewById(R.id.list_item_hof_grid_nick_tv);
            name.setText(allBean.getNickname());
            ImageView head = (ImageView) view_item.findViewById(R.id.list_item_hof_grid_iv);
            ImageHelper.getInstance().load(allBean.getAvatar(),head);
            RelativeLayout list_item_hof_grid_rl = (RelativeLayout) view_item.findViewById(R.id.list_item_hof_grid_rl);
            // Width and height get the same value, which makes the cell square.
            ViewGroup.LayoutParams params = list_item_hof_grid_rl.getLayoutParams();
            params.width = width;
            params.height = width;
            list_item_hof_grid_rl.setLayoutParams(params);
            // The handler captures this entry, so a recycled row opens the screen for its current
            // player's uid.
            list_item_hof_grid_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String uid = allBean.getUid();
                    PlayerActivity.start(mContext,uid);
                }
            });
        }
        return view;
    }

    class ViewHolder {

        @BindView(R.id.list_item_hof_ll)
        LinearLayout listItemHofLl;
        @BindView(R.id.hof_list_child_item_2)
        RelativeLayout hof_list_child_item_2;
        @BindView(R.id.hof_list_child_item_3)
        RelativeLayout hof_list_child_item_3;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }

    }
}
