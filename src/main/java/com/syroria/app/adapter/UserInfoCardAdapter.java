/*
 * Shows up to eight user card images in a four-column grid with a trailing "camera" entry that
 * serves as an add button. Items can be reordered by dragging through onItemMove, and clicks are
 * reported by adapter position. setList copies the cards into the shared list and appends a camera
 * bean when fewer than eight arrive. Binding treats the last position as that button, unless it is
 * position 7 holding a real card. A card status of "0" shows an auditing badge.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syroria.app.R;
import com.syroria.app.activity.userInfo.UserCardItemTouchHelperListener;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.UserInfoCardRecycleView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class UserInfoCardAdapter extends RecyclerView.Adapter<UserInfoCardAdapter.ViewHolder> implements UserCardItemTouchHelperListener {

    private static final int maxCount = 8;//最多8张图片
    private Context mContext;
    private String TAG = "UserInfoCardAdapter";

    /**
     * Held by reference. setList modifies it in place, and getList hands out the same object.
     */
    private List<UserInfoEntity.DataBean.UserCardBean> list;//默认需要添加一个拍照按钮

    private int width;

    private onRecycleItemClickListener listener;

    private UserInfoCardRecycleView userInfoCardRecycleView;

    public UserInfoCardAdapter(Context context, List<UserInfoEntity.DataBean.UserCardBean> list, UserInfoCardRecycleView userInfoCardRecycleView) {
        this.mContext = context;
        this.list = list;
        // Four columns with three 6 dp gaps and 15 dp on each side. At density 3 on a 1080 px
        // screen: (1080 − 90 − 54) / 4 = 234 px.
        width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(15.0F) * 2 - UiUtil.dp2Px(6.0F) * 3) / 4;
        this.userInfoCardRecycleView = userInfoCardRecycleView;
        LogUtil.i(TAG, "width" + width + "边距" + UiUtil.dp2Px(15.0F) * 2 + " item边距:" + UiUtil.dp2Px(6.0F) * 3 + "设备宽:" + UiUtil.getDeviceWidth());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.userinfo_recycle_item_pic_selector, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Every position before the last holds a real card.
        if (position != list.size() - 1) {//不是最后一个，可以直接更新
            setImg(holder, position);
        } else {//最后一个需要判断
            // With eight real cards no camera bean is added, so index 7 shows a card. With five
            // cards plus the camera bean, the last index is 5 and shows the button. A card at
            // index 7 needs a non-null id.
            if (position == 7 && !list.get(position).getId().equals("camera")) {//是第八个并且也不是拍照按钮，需要更新
                setImg(holder, position);
            } else {//是第八个并且是拍照按钮，或者不是第八个，设置拍照按钮
                holder.imageView.setImageResource(R.mipmap.icon_userinfo_addcard);
                holder.state.setVisibility(View.INVISIBLE);
            }
        }
        // The position is read at click time, so it stays correct after drag moves.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.onRecycleItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    private void setImg(ViewHolder holder, int position) {
        UserInfoEntity.DataBean.UserCardBean bean = list.get(position);
        ImageHelper.getInstance().load(bean.getImg(), holder.imageView);
        // A status other than "0" or "1" leaves the badge's visibility as the recycled holder had
        // it.
        if ("0".equals(bean.getStat())) {
            holder.state.setImageResource(R.mipmap.icon_userinfo_auditing);
            holder.state.setVisibility(View.VISIBLE);
        } else if ("1".equals(bean.getStat())) {
            holder.state.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView imageView;
        ImageView state;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_gird_item_image);
            state = itemView.findViewById(R.id.userinfo_card_state);
            ViewGroup.LayoutParams lp = imageView.getLayoutParams();
            // The thumbnail is forced square at the width computed in the constructor.
            lp.height = width;
            lp.width = width;
            imageView.setLayoutParams(lp);
        }
    }


    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removes by object, then inserts at the target index. For example, moving 0 to 2 turns
        // [A,B,C,D] into [B,C,A,D]. invalidateItemDecorations then recomputes the spacing for the
        // new order.
        UserInfoEntity.DataBean.UserCardBean bean = list.get(fromPosition);
        list.remove(bean);
        list.add(toPosition, bean);
        this.notifyItemMoved(fromPosition, toPosition);
        userInfoCardRecycleView.invalidateItemDecorations();
    }

    @Override
    public List<UserInfoEntity.DataBean.UserCardBean> getList() {
        return list;
    }

    public void setOnRecycleItemClickListener(onRecycleItemClickListener listener) {
        this.listener = listener;
    }

    public interface onRecycleItemClickListener {

        void onRecycleItemClick(int index);

    }

    public void setList(List<UserInfoEntity.DataBean.UserCardBean> list) {
        this.list.clear();
        this.list.addAll(list);
        // The check uses the incoming size. For example, three cards become four items including
        // the button, while eight cards get no button.
        if (list.size() < 8) {
            UserInfoEntity.DataBean.UserCardBean bean = new UserInfoEntity.DataBean.UserCardBean();
            bean.setId("camera");
            this.list.add(bean);
        }

        notifyDataSetChanged();
    }
}
