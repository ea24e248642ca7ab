/*
 * Draws the players of one past game session as grid cells, with a play-again cell for any entry
 * whose avatar equals REPEAT_GAME. Tapping that cell builds one InviteEntity for each entry with a
 * uid, turns the list into JSON, and relaunches the session's game with those invites. Other cells
 * show the avatar, sex icon, online marker and nickname. They open the player's page when logged
 * in and the login page otherwise. Cells are reused through convertView, with the holder stored in
 * its tag.
 */
package com.syroria.app.fragment.index.appiont;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.entity.InviteEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.InviteGameLauncher;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AppointLatelyGridAdapter extends BaseListAdapter<AppointEntity.DataBean.GameUserBean.UserBean> {

    /**
     * This is computed once per adapter as (device width - dp2Px(75) - dp2Px(200)) / 4. For
     * example, a 1080 px screen where those calls return 225 and 600 gives (1080 - 225 - 600) / 4
     * = 63 px, with integer division dropping any remainder.
     */
    private int width;
    /**
     * This session supplies the game name and flag used when relaunching.
     */
    private AppointEntity.DataBean.GameUserBean bean;
    /**
     * This avatar value marks the play-again entry. Entries are matched by equals, not by
     * identity.
     */
    public static final String REPEAT_GAME = "repeatGame";

    public AppointLatelyGridAdapter(Context context, List<AppointEntity.DataBean.GameUserBean.UserBean> mInfos, AppointEntity.DataBean.GameUserBean bean) {
        super(context, mInfos);
        this.bean = bean;
        width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(75f) - UiUtil.dp2Px(200f)) / 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AppointEntity.DataBean.GameUserBean.UserBean userBean = mInfos.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the cell gets its layout params from the grid
            // when the grid adds it.
            convertView = View.inflate(mContext, R.layout.list_item_appiont_lately_grid, null);
            holder = new ViewHolder(convertView);
            // The width is set on the right_line view only when a cell is created, because every
            // cell uses the same width.
            ViewGroup.LayoutParams layoutParams = holder.view.getLayoutParams();
            layoutParams.width = width;
            holder.view.setLayoutParams(layoutParams);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getAvatar() must not be null for this check.
        if (userBean.getAvatar().equals(REPEAT_GAME)) {
            holder.listItemAppointLatelyGridIv.setImageResource(R.mipmap.icon_repeat_game);
            holder.listItemAppointLatelyGridIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    UmengUtil.last_play_again();
                    {
                        // The list is built when the cell is tapped, so it reflects mInfos at that
                        // moment, not at bind time.
                        List<InviteEntity> infos = new ArrayList<>();
                        for (AppointEntity.DataBean.GameUserBean.UserBean info : mInfos) {
                            // Only entries with a uid become invites. This null check keeps
                            // entries without one out of the JSON.
                            if(info.getUid()!=null){
                                InviteEntity inviteEntity = new InviteEntity();
                                inviteEntity.setNick_name(info.getNickname());
                                inviteEntity.setTarget_id(info.getUid());
                                infos.add(inviteEntity);
                            }
                        }
                        String invite_json= JsonParser.objectToString(infos);
                        LogUtil.i(TAG, "invite_json=="+invite_json);
                        // mContext must be an Activity here, or the cast throws when the cell is
                        // tapped.
                        InviteGameLauncher.getInstance().LauncherGame((Activity) mContext, bean.getGamename(), bean.getFlag(), invite_json, FrameLauncherHelper.LauncherType.TARGET);
                    }
                }
            });
        } else {
            ImageHelper.getInstance().load(userBean.getAvatar(), holder.listItemAppointLatelyGridIv);
            // The listener and clickability are cleared because a reused convertView may have been
            // a play-again cell with an active listener.
            holder.listItemAppointLatelyGridIv.setOnClickListener(null);
            holder.listItemAppointLatelyGridIv.setClickable(false);
            // The icon is made visible first because the final else hides it, and a reused cell
            // may still be GONE. Sex "1" shows the boy icon, "2" the girl icon, and anything else
            // hides it.
            holder.listItemAppointLatelySexIv.setVisibility(View.VISIBLE);
            if (userBean.getSex().equals("1")) {
                holder.listItemAppointLatelySexIv.setImageResource(R.mipmap.icon_boy_stroke);
            } else if (userBean.getSex().equals("2")) {
                holder.listItemAppointLatelySexIv.setImageResource(R.mipmap.icon_girl_stroke);
            } else {
                holder.listItemAppointLatelySexIv.setVisibility(View.GONE);
            }

            if(userBean.getIsOnline()){
                holder.list_item_appoint_lately_online_ll.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the marker's space, so offline and online cells stay aligned,
                // which GONE would not.
                holder.list_item_appoint_lately_online_ll.setVisibility(View.INVISIBLE);
            }
            holder.listItemAppointLatelyUserNameTv.setText(userBean.getNickname());
            holder.listItemAppointLatelyGridLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Not-logged-in users are sent to login instead of to the player page.
                    if(UserUtil.getLogin() == true){
                        UmengUtil.nearbyClick();
                        PlayerActivity.start(mContext,userBean.getUid());
                    }else {
                        WebLoginActivity.start(mContext,WebLoginActivity.class);
                    }
                }
            });
        }

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.list_item_appoint_lately_grid_iv)
        RoundedImageView listItemAppointLatelyGridIv;
        @BindView(R.id.list_item_appoint_lately_sex_iv)
        ImageView listItemAppointLatelySexIv;
        @BindView(R.id.list_item_appoint_lately_userName_tv)
        TextView listItemAppointLatelyUserNameTv;
        @BindView(R.id.list_item_appoint_lately_grid_layout)
        LinearLayout listItemAppointLatelyGridLayout;
        @BindView(R.id.list_item_appoint_lately_online_ll)
        LinearLayout list_item_appoint_lately_online_ll;
        @BindView(R.id.right_line)
        View view;
        /**
         * Binds the fields on this plain object. The holder then lives in the cell's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
