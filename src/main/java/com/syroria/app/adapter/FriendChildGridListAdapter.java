/*
 * Shows a list of image URLs as square cells in an AutoGridView. The three-argument constructor
 * picks two columns when there are exactly two images and three otherwise. It also works out a
 * cell width that fills the screen after margins and gaps. getView gives each newly inflated cell
 * that side length and loads the row's URL into it.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.AutoGridView;

import java.util.List;

public class FriendChildGridListAdapter extends BaseListAdapter<String> {
    /**
     * Cell side in pixels. It stays 0 when the one-argument constructor is used.
     */
    private int width;

    public FriendChildGridListAdapter(Context context) {
        super(context);
    }

    public FriendChildGridListAdapter(Context context, List<String> mInfos, AutoGridView gridView) {
        super(context, mInfos);
        if (mInfos.size() == 2) {
            // Two columns: the screen width less 26dp and one 5dp gap, halved. With 1080 px, 26dp
            // as 78 and 5dp as 15, this gives (1080-78-15)/2 = 493.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(26) - UiUtil.dp2Px(5)) / 2;
            gridView.setNumColumns(2);
        } else {
            // Three columns leave two gaps: with the same numbers, (1080-78-30)/3 = 324.
            width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(26) - UiUtil.dp2Px(5) * 2) / 3;
            gridView.setNumColumns(3);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_friend_child_grid, null);
            holder = new ViewHolder(convertView);

            // Sizing happens only when a cell is inflated, because the width is fixed for the
            // adapter's life and a recycled cell already has it.
            ViewGroup.LayoutParams layoutParams = holder.listItemFriendChildGridIv.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            holder.listItemFriendChildGridIv.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageHelper.getInstance().load(mInfos.get(position), holder.listItemFriendChildGridIv);


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_friend_child_grid_iv)
        ImageView listItemFriendChildGridIv;
        @BindView(R.id.list_item_friend_child_grid_line)
        View listItemFriendChildGridLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
