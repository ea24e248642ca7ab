/*
 * Fills a RecyclerView with one row per nearby user, taken from a list held by reference. Each
 * bind loads the avatar, sets nickname and description, and picks a sex icon. It also wires two
 * click targets: the row layout opens that user's player page, and the text view opens a chat with
 * the user. Recycled holders are fully reset on each bind, so any view state set in one branch is
 * undone in the other.
 */
package com.syroria.app.fragment.index.appiont;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.AppointEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.utils.UmengUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AppointHolderNearbyAdapter extends RecyclerView.Adapter<AppointHolderNearbyAdapter.ViewHolder> {
    private Context context;
    /**
     * This is the caller's list itself, not a copy, so changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<AppointEntity.DataBean.NearUserBean> mInfos;

    /**
     * Package-private, so only code in this package can build the adapter.
     */
    AppointHolderNearbyAdapter(Context context, List<AppointEntity.DataBean.NearUserBean> mInfos) {
        this.context = context;
        this.mInfos = mInfos;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_holder_appiont_head_iv)
        RoundedImageView listItemHolderAppiontHeadIv;
        @BindView(R.id.list_item_holder_appiont_head_nick_tv)
        TextView listItemHolderAppiontHeadNickTv;
        @BindView(R.id.list_item_holder_appiont_head_location_tv)
        TextView listItemHolderAppiontHeadLocationTv;
        @BindView(R.id.list_item_holder_appiont_head_sex_iv)
        ImageView listItemHolderAppiontHeadSexIv;
        @BindView(R.id.list_item_holder_appiont_layout)
        LinearLayout listItemHolderAppiontLayout;
        @BindView(R.id.list_item_holder_appiont_tv)
        TextView list_item_holder_appiont_tv;
        @BindView(R.id.list_item_holder_appiont_left_line)
        View listItemHolderAppiontLeftLine;
        @BindView(R.id.list_item_holder_appiont_right_line)
        View listItemHolderAppiontRightLine;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding. The returned Unbinder is
            // not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView, while parent still supplies
        // the layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_holder_appiont_head_nearby, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // This is final so the click listeners below capture this row's user rather than reading
        // the list again when tapped.
        final AppointEntity.DataBean.NearUserBean nearUserBean = mInfos.get(position);
        ImageHelper.getInstance().load(nearUserBean.getAvatar(), holder.listItemHolderAppiontHeadIv);
        holder.listItemHolderAppiontHeadNickTv.setText(nearUserBean.getNickname());
        holder.listItemHolderAppiontHeadLocationTv.setText(nearUserBean.getDesc());
        // Code "1" shows the boy icon, "2" the girl icon, and anything else hides the icon.
        // getSex() must not be null. Both visible branches set VISIBLE again because a recycled
        // holder may still be GONE from an earlier row.
        if (mInfos.get(position).getSex().equals("1")) {
            holder.listItemHolderAppiontHeadSexIv.setVisibility(View.VISIBLE);
            holder.listItemHolderAppiontHeadSexIv.setImageResource(R.mipmap.icon_boy_stroke);
        } else if (mInfos.get(position).getSex().equals("2")) {
            holder.listItemHolderAppiontHeadSexIv.setVisibility(View.VISIBLE);
            holder.listItemHolderAppiontHeadSexIv.setImageResource(R.mipmap.icon_girl_stroke);
        } else {
            holder.listItemHolderAppiontHeadSexIv.setVisibility(View.GONE);
        }

        // The listeners are replaced on every bind, so a recycled row always acts on the user now
        // shown in it.
        holder.listItemHolderAppiontLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengUtil.lastPlayClick();
                PlayerActivity.start(context, nearUserBean.getUid());
            }
        });
        holder.list_item_holder_appiont_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat screen receives the nickname, the uid, a "from" marker for this list
                // and action 1 as extras.
                Intent i = new Intent();
                i.putExtra("friend_name", nearUserBean.getNickname());
                i.putExtra("from", ChattingActivity.APPOINT_NEAR);
                i.putExtra("friend_uid", nearUserBean.getUid());
                i.putExtra("action", 1);
                ChattingActivity.start(context, i, ChattingActivity.class);
                // The analytics event is sent after the chat start call.
                UmengUtil.nearby_appiont();
            }
        });


        // Only position 0 shows the left line. The else branch matters because holders are reused:
        // a holder that showed the line at position 0 would otherwise keep it when rebound to,
        // say, position 5.
        if (position == 0) {
            holder.listItemHolderAppiontLeftLine.setVisibility(View.VISIBLE);
        } else {
            holder.listItemHolderAppiontLeftLine.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly.
        return mInfos.size();
    }
}
