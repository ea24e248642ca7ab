/*
 * Shows yesterday's ranking as rows that each hold a group of entries, one inner list per row.
 * Entry i of a group is written into child i of the row's LinearLayout: its flower count,
 * nickname, avatar and rank badge. Ranks "2" and "3" get a badge image; every other rank is shown
 * as text on a shaped background. Tapping an entry starts PlayerActivity with that entry's uid.
 * Rows are recycled through a ViewHolder kept in the view's tag.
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
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class YesTopListGridAdapter extends BaseAdapter {
    protected String TAG = getClass().getSimpleName();

    protected Context mContext;
    protected LayoutInflater mInflater = null;
    /**
     * Replaced in the constructor; a null list becomes an empty one there, so getCount returns 0
     * instead of throwing.
     */
    protected List<List<TopFlowersEntity.DataBean.YesterdayBean>> mInfos = new ArrayList<>();

    public YesTopListGridAdapter(Context c, List<List<TopFlowersEntity.DataBean.YesterdayBean>> list) {
        mContext = c;
        mInfos = list;
        mInflater = LayoutInflater.from(mContext);
        if (mInfos == null) {
            mInfos = new ArrayList<>();
        }

    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public List<TopFlowersEntity.DataBean.YesterdayBean> getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A fresh row is inflated without a parent and bound once; recycled rows reuse the holder
        // from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_yes_gridview, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        List<TopFlowersEntity.DataBean.YesterdayBean> list = mInfos.get(position);

        // A one-entry group hides the second slot as INVISIBLE, which keeps its space in the
        // layout. The else branch is needed because a recycled row may still have it hidden.
        if (list.size() == 1) {
            viewHolder.yes_list_child_item_2.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.yes_list_child_item_2.setVisibility(View.VISIBLE);
        }

        // Child i must exist for each entry, since getChildAt(i) is used with no bounds check.
        // Children past the group's size keep whatever they showed before.
        for (int i = 0; i < list.size(); i++) {
            final TopFlowersEntity.DataBean.YesterdayBean allBean = list.get(i);
            View childItemView = viewHolder.listItemYesLl.getChildAt(i);
            ((TextView) childItemView.findViewById(R.id.list_item_yes_grid_flows_tv)).setText(allBean.getFlower());
            ((EmojiconTextView) childItemView.findViewById(R.id.list_item_yes_grid_nick_tv)).setText(allBean.getNickname());
            // Unlike the single-list adapter, this uses the plain load call; the rounding comes
            // from the RoundedImageView itself.
            RoundedImageView imageView = (RoundedImageView) childItemView.findViewById(R.id.list_item_yes_grid_iv);
            ImageHelper.getInstance().load(allBean.getAvatar(), imageView);

            ImageView rankImage = (ImageView) childItemView.findViewById(R.id.list_item_yes_grid_rank_iv);
            TextView rankTV = (TextView) childItemView.findViewById(R.id.list_item_yes_grid_rank_tv);


            // Ranks are compared as strings. "2" and "3" get their badge images, while "1" or "5"
            // fall to the else branch and show as text.
            if (allBean.getRank().equals("2")) {
                rankImage.setImageResource(R.mipmap.flows_yes_no2);
                rankImage.setVisibility(View.VISIBLE);

                // Each branch sets the visibility of both the image and the text, so a recycled
                // child never shows the previous entry's badge next to the new text.
                rankTV.setVisibility(View.INVISIBLE);
            } else if (allBean.getRank().equals("3")) {
                rankImage.setImageResource(R.mipmap.flows_yes_no3);
                rankImage.setVisibility(View.VISIBLE);
                rankTV.setVisibility(View.INVISIBLE);
            } else {
                rankImage.setVisibility(View.INVISIBLE);
                rankTV.setVisibility(View.VISIBLE);
                rankTV.setText(allBean.getRank());
                // The background is set again on every bind in this branch.
                rankTV.setBackground(mContext.getResources().getDrawable(R.drawable.shape_yes_rank_greater3));
            }


            RelativeLayout relativeLayout = (RelativeLayout) childItemView.findViewById(R.id.list_item_yes_grid_rl);
            // A fresh listener is set on every bind, so the child opens the player for the entry
            // it now shows.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The uid is read from the captured bean when the tap happens, not when the
                    // row is bound.
                    String uid = allBean.getUid();
                    PlayerActivity.start(mContext, uid);
                }
            });
        }
        return convertView;

    }

    /**
     * Caches the row's container and second slot; the per-entry views are still found with
     * findViewById on each bind.
     */
    class ViewHolder {
        @BindView(R.id.list_item_yes_ll)
        LinearLayout listItemYesLl;
        @BindView(R.id.yes_list_child_item_2)
        RelativeLayout yes_list_child_item_2;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
