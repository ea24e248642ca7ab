/*
 * List adapter for danmu rows. getView reuses rows through the holder stored in the view tag and
 * fills in the avatar, text, time and nickname. It shows each row's check state from the entity's
 * flag, and one boolean decides whether the check column is visible. A tap on the check column
 * toggles the flag. A tap on the row content also toggles it in selection mode, and otherwise
 * opens PlayerActivity for the sender's uid. After each toggle the activity's listener is told,
 * and the bulk methods set every flag and redraw.
 */
package com.syroria.app.activity.danmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.adapter.BaseListAdapter;
import com.syroria.app.entity.DanMuIndexEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.rx.RxViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import rx.functions.Action1;

public class DanMuManageAdapter extends BaseListAdapter<DanMuIndexEntity.DataBean.DanMuEntity> {
    /**
     * Only showSeleted sets this to true. getView reads it for the check column's visibility and
     * in the content-tap handler.
     */
    private boolean isShowSeleted = false;
    private onItemCheckLisenter lisenter;

    public DanMuManageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogUtil.i(TAG, " getView:" + position);
        ViewHolder holder = null;

        // A recycled row keeps its holder in the tag, so view binding runs only once per inflated
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_danmu_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Made final so the click handlers below capture the entity at this position.
        final DanMuIndexEntity.DataBean.DanMuEntity data = mInfos.get(position);

        ImageHelper.getInstance().load(data.getAvatar(), holder.avatarIv);

        holder.contentTv.setText(data.getContent());
        holder.dateTv.setText(data.getTime());
        holder.userNameTv.setText(data.getNickname());

        // The check image is set from the entity flag on every bind, so a recycled row never keeps
        // the previous row's state.
        if (data.isCheck()) {
            holder.checkImage.setSelected(true);
        } else {
            holder.checkImage.setSelected(false);
        }

        if (isShowSeleted) {
            holder.checkImageLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkImageLayout.setVisibility(View.GONE);
        }

        final ViewHolder finalHolder = holder;
        // Flips this entity's flag and image in place, without notifyDataSetChanged, then reports
        // the id to the listener.
        RxViewUtil.clicks(holder.checkImageLayout, new Action1() {
            @Override
            public void call(Object o) {
                boolean check = data.isCheck();
                data.setCheck(!check);

                finalHolder.checkImage.setSelected(!check);


                if (lisenter != null){
                    lisenter.onItemCheck(data.getId());
                }

            }
        });

        RxViewUtil.clicks(holder.contentRootView, new Action1() {
            @Override
            public void call(Object o) {
                // Outside selection mode a tap opens the player for the sender's uid; in selection
                // mode it behaves like the check tap.
                if (!isShowSeleted) {
                    PlayerActivity.start(mContext, data.getUid());
                } else {
                    boolean check = data.isCheck();
                    data.setCheck(!check);

                    finalHolder.checkImage.setSelected(!check);
                    if (lisenter != null){
                        lisenter.onItemCheck(data.getId());
                    }
                }
            }
        });


        // Only the last row shows lastView: with 4 rows, only position 3 does.
        if (position >= mInfos.size() - 1) {
            holder.lastView.setVisibility(View.VISIBLE);
        } else {
            holder.lastView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public void showSeleted() {
        isShowSeleted = true;
        notifyDataSetChanged();
    }

    public void hideSeleted() {
        isShowSeleted = false;
        notifyDataSetChanged();
    }

    /**
     * Sets every flag and redraws but does not call the listener; the activity updates its own
     * indicators around this call.
     */
    public void allSeleted() {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setCheck(true);
        }
        notifyDataSetChanged();
    }

    public void cancelAllSelected() {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setCheck(false);
        }
        notifyDataSetChanged();
    }


    class ViewHolder {

        @BindView(R.id.check_image_layout)
        RelativeLayout checkImageLayout;
        @BindView(R.id.check_image)
        ImageView checkImage;
        @BindView(R.id.avatar_iv)
        RoundedImageView avatarIv;
        @BindView(R.id.danmu_content_tv)
        TextView contentTv;
        @BindView(R.id.danmu_date_tv)
        TextView dateTv;
        @BindView(R.id.content_layout)
        RelativeLayout contentRootView;
        @BindView(R.id.root_layout)
        LinearLayout rootView;
        @BindView(R.id.lastItem)
        View lastView;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;

        public ViewHolder(View convertView) {

            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the previous one.
     */
    public void setItemCheckLisenter(onItemCheckLisenter lisenter){
        this.lisenter = lisenter;
    }

    interface onItemCheckLisenter{
        void onItemCheck(String id);
    }
}
