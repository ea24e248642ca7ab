/*
 * RecyclerView adapter for poster cards with single selection. At construction it copies the
 * poster list and asks the hosting activity for a QR bitmap that every card shares. A full bind
 * loads the poster image and the user's avatar, name and id, sizes the QR image after a delay, and
 * caches the card's root view for size queries. A payload bind only refreshes the check state and
 * click handlers. setSelection moves the single selected flag, and clicks are passed to the
 * registered listener.
 */
package com.syroria.app.activity.poster;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.poster.util.CardAdapterHelper;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterViewHolder> {

    /**
     * A copy when non-null, so later changes to the caller's list do not reach the adapter.
     */
    private final List<PosterIndexEntity.DataBean.PosterEntity> list;
    private Context mContext;
    /**
     * One QR bitmap shared by all cards. If it is null at bind time, it is generated again lazily.
     */
    private Bitmap bitmap;
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    /**
     * Root view per position, filled on the first full bind of that position. It backs
     * getViewHeight and getViewWidth.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    /**
     * Index of the currently selected item, cleared by the next setSelection.
     */
    private int oldSelectedPosition;


    public PosterAdapter(List<PosterIndexEntity.DataBean.PosterEntity> list, String shareContent, Context context) {
        this.list = list != null ? new ArrayList<>(list) : list;
        this.mContext = context;
        // The context must be a PosterActivity, or this cast throws.
        bitmap = ((PosterActivity) context).generateQRCode();
    }


    /**
     * The index is stored even when out of range, but the item is marked only if it exists. With 3
     * items, index 2 is marked and index 3 is not.
     */
    public void setDefaultPosition(int index){
        this.oldSelectedPosition = index;
        if (index <= list.size() -1){
            list.get(index).setSelected(true);
            notifyDataSetChanged();
        }
    }

    /**
     * Deselects the previous item, sets the new one to isChange, and records it as current. From
     * old 0 to new 2 with isChange true: item 0 is cleared, item 2 is selected, and
     * oldSelectedPosition becomes 2.
     */
    public void setSelection(int newSelectedPosition,boolean isChange){


        list.get(oldSelectedPosition).setSelected(false);
        // A non-null payload sends the rebind down the partial path, which keeps already loaded
        // images and updates only the checkbox.
        notifyItemChanged(oldSelectedPosition, String.valueOf(oldSelectedPosition));

        list.get(newSelectedPosition).setSelected(isChange);
        notifyItemChanged(newSelectedPosition, String.valueOf(newSelectedPosition));
        oldSelectedPosition = newSelectedPosition;

    }

    private OnItemClickListener listener;



    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_poster_layout, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, root);
        return new PosterViewHolder(root);
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {

    }




    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position, List<Object> payloads) {
        // The card helper runs on both full and payload binds, before the path is chosen.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        if (payloads.isEmpty()) {
            PosterIndexEntity.DataBean.PosterEntity posterEntity = list.get(position);
            ImageHelper.getInstance().loadRounded(posterEntity.getImg(), holder.imageView, DisplayUtil.dip2px(mContext,10));

            // The avatar is loaded only when non-empty, so a recycled card can keep a previous
            // image.
            if (!UserUtil.getAvatar().equals("")) ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), holder.userAvatarIv);
            if (!TextUtils.isEmpty(UserUtil.getNickName())) holder.userNameTv.setText(UserUtil.getNickName());
            if (!TextUtils.isEmpty(UserUtil.getUid())) holder.userInfoIdTv.setText("怡玩号： " + UserUtil.getUid());

            // 延迟后按根布局宽度设置二维码大小
            holder.imageView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Measured sizes are usable only after layout, which is why this runs 300 ms
                    // after the bind.
                    int rootWidth = holder.rootView.getMeasuredWidth();
                    int rootHeight = holder.rootView.getMeasuredHeight();
                    // The QR code is a square 35% of the card width. A 1000 px wide root gives a
                    // 350 px square, pinned bottom-right with 13 dp margins.
                    int width = (int) (rootWidth * 0.35);
                    RelativeLayout.LayoutParams layoutParamsQrcode = new RelativeLayout.LayoutParams(width, width);
                    layoutParamsQrcode.setMargins(0, 0, DisplayUtil.dip2px(mContext, 13), DisplayUtil.dip2px(mContext, 13));
                    layoutParamsQrcode.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParamsQrcode.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    holder.qrCodeIv.setLayoutParams(layoutParamsQrcode);

                    if (bitmap == null) {
                        bitmap = ((PosterActivity) mContext).generateQRCode();
                    }
                    holder.qrCodeIv.setImageBitmap(bitmap);
                }
            }, 300);

            // Only the first bound root view per position is kept. Later binds of the same
            // position leave the cached view unchanged.
            View view = mViews.get(position);
            if (view == null) {
                view = holder.rootView;
                mViews.put(position, view);
            }

            setContent(holder, posterEntity, position);

        } else {
            // Payload path: only the check state and the click handlers are refreshed.
            setContent(holder, list.get(position), position);
        }
    }

    /**
     * The handlers capture the entity and position at bind time, so every rebind replaces them
     * with current values.
     */
    private void setContent(PosterViewHolder holder, PosterIndexEntity.DataBean.PosterEntity posterEntity, int position) {

        if (posterEntity.isSelected()){
            holder.checkBox.setSelected(true);
        }else {
            holder.checkBox.setSelected(false);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setItemClickListener must be called before the user can tap, because listener is
                // used without a null check.
                listener.onClickImageView(posterEntity, position);
            }
        });

        holder.qrCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.onClickQrCodeImageView(posterEntity, position);
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected card does nothing, so the checkbox cannot clear the
                // selection.
                if (position == oldSelectedPosition) return;

                // Selection is updated before the listener runs, so the listener sees the new
                // state.
                setSelection(position,true);
                listener.checkBoxClick(posterEntity,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PosterViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.poster_image)
        ImageView imageView;

        @BindView(R.id.poster_checkbox)
        ImageView checkBox;

        @BindView(R.id.user_info_id)
        TextView userInfoIdTv;
        @BindView(R.id.user_name)
        TextView userNameTv;
        @BindView(R.id.user_avatar_iv)
        RoundedImageView userAvatarIv;
        @BindView(R.id.top_user_info_layout)
        RelativeLayout userInfoLayout;
        @BindView(R.id.qr_code_image)
        ImageView qrCodeIv;

        public PosterViewHolder(View root) {
            super(root);
        }
    }

    public interface OnItemClickListener{
        void onClickImageView(PosterIndexEntity.DataBean.PosterEntity entity, int position);
        void onClickQrCodeImageView(PosterIndexEntity.DataBean.PosterEntity entity, int position);
        void checkBoxClick(PosterIndexEntity.DataBean.PosterEntity entity, int position);
    }

    public void setItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }


    /**
     * The position must have had a full bind first, or mViews has no entry for it.
     */
    public int getViewHeight(int position){

       return  mViews.get(position).getMeasuredHeight();

    }

    public int getViewWidth(int position){
        return  mViews.get(position).getMeasuredWidth();
    }


}
