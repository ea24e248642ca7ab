/*
 * Fills the participant grid of one appointment row: each cell shows a user's avatar, a sex icon
 * and a nickname, and opens that user's player page when tapped. Cells are recycled through a
 * ViewHolder stored as the view's tag. Inflation, binding and divider sizing happen only when
 * convertView is null, while the data and the click listener are set again on every call.
 */
package com.syroria.app.activity.gameroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.GetTogetherEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AppointLatelyGridAdapter extends BaseListAdapter<GetTogetherEntity.DataBean.ListBean.UserBean> {

    /**
     * Divider width, computed once per adapter as the device width minus two dp amounts, split
     * four ways with integer division. For example, if the device is 1080 px wide and dp2Px
     * returns 225 and 600, the width is (1080 - 225 - 600) / 4 = 63 px.
     */
    private int width = (UiUtil.getDeviceWidth()- UiUtil.dp2Px(75) - UiUtil.dp2Px(200))/4;
    public AppointLatelyGridAdapter(Context context, List<GetTogetherEntity.DataBean.ListBean.UserBean> infos) {
        super(context, infos);

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_item_appiont_lately_grid, null);
            holder = new ViewHolder(convertView);

            // Only newly inflated cells get this width; recycled cells keep the width set when
            // they were created.
            ViewGroup.LayoutParams lp = holder.view.getLayoutParams();
            lp.width = this.width;
            holder.view.setLayoutParams(lp);

            convertView.setTag(holder);

        } else {
            // For a recycled cell, the holder saved as the tag at inflation is reused instead of
            // looking up the views again.
            holder = (ViewHolder) convertView.getTag();
        }

        ImageHelper.getInstance().load(mInfos.get(position).getAvatar(), holder.listItemAppointLatelyGridIv);
        // Visibility is reset to VISIBLE first, because the last branch may have hidden the icon
        // for an earlier user in a recycled cell.
        holder.listItemAppointLatelySexIv.setVisibility(View.VISIBLE);
        // Sex code "1" selects the boy icon, "2" the girl icon, and any other value hides the
        // icon.
        if (mInfos.get(position).getSex().equals("1")){
            holder.listItemAppointLatelySexIv.setImageResource(R.mipmap.icon_boy_stroke);
        }else if(mInfos.get(position).getSex().equals("2")){
            holder.listItemAppointLatelySexIv.setImageResource(R.mipmap.icon_girl_stroke);
        }else{
            holder.listItemAppointLatelySexIv.setVisibility(View.GONE);
        }
        holder.listItemAppointLatelyUserNameTv.setText(mInfos.get(position).getNickname());
        // The listener is replaced on every call, so a recycled cell opens the user now at this
        // position; the final parameter lets the inner class capture it.
        holder.listItemAppointLatelyGridLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtil.getLogin()){
                    UmengUtil.nearbyClick();
                    // For a logged-in user, a click event is recorded and the player page opens
                    // for this user's uid. Otherwise the web login page opens.
                    PlayerActivity.start(mContext, mInfos.get(position).getUid());
                } else {
                    WebLoginActivity.start(mContext, WebLoginActivity.class);

                }
            }
        });
        return convertView;
    }

     /**
      * Holds the cell's views. The constructor binds them through ButterKnife, which uses
      * AppointLatelyGridAdapter$ViewHolder_ViewBinding.
      */
     class ViewHolder {
        @BindView(R.id.list_item_appoint_lately_grid_iv)
        RoundedImageView listItemAppointLatelyGridIv;
        @BindView(R.id.list_item_appoint_lately_sex_iv)
        ImageView listItemAppointLatelySexIv;
        @BindView(R.id.list_item_appoint_lately_userName_tv)
        TextView listItemAppointLatelyUserNameTv;

         @BindView(R.id.list_item_appoint_lately_grid_layout)
         LinearLayout listItemAppointLatelyGridLayout;

         @BindView(R.id.right_line)
         View view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
