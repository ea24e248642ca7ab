/*
 * Binds voice room entries to rows of recycle_item_index_voice_room_list on top of
 * BaseRecyclerAdapter. The base class is given the layout through getLayout and holders through
 * getHolder. bindView fills a row with the room's avatar, type, shortened name, member count, an
 * animated GIF and a background picked by color_type.
 */
package com.syroria.app.fragment.index.index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomBean;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.VoiceRoomItemView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class IndexVoiceRoomListAdapter extends BaseRecyclerAdapter<VoiceRoomBean, IndexVoiceRoomListAdapter.Holder> {

    public IndexVoiceRoomListAdapter(Context context, List<VoiceRoomBean> entityList) {
        super(context, entityList);
    }

    @Override
    protected int getLayout() {
        return R.layout.recycle_item_index_voice_room_list;
    }

    @Override
    protected Holder getHolder(View v) {
        return new Holder(v);
    }

    @Override
    protected void bindView(Holder holder, VoiceRoomBean bean, int position) {
        // Only row 0 shows firstLine; the else branch resets recycled rows.
        if (position == 0){
            holder.firstLine.setVisibility(View.VISIBLE);
        }else {
            holder.firstLine.setVisibility(View.GONE);
        }

        ImageHelper.getInstance().loadCirImage(bean.getHead_pic(), holder.voiceRoomItemHeadImg);
        holder.voiceRoomTypeTv.setText(bean.getTribe_type_name());
        String name = bean.getName();
        // Names longer than 9 characters are cut to 9 plus "...": "ABCDEFGHIJK" (11 characters)
        // becomes "ABCDEFGHI...", while a 9-character name stays as it is. getName() must not
        // return null here.
        if (name.length() > 9) {
            name = name.substring(0, 9) + "...";
        }
        holder.voiceRoomItemRoomTxt.setText(name);
        // Appending "" turns the count into a String for setText.
        holder.voiceRoomItemPersonTxt.setText(bean.getTribe_member_count() + "");
        // A recycled row already holds the GIF, so it is restarted. Otherwise the animation is
        // loaded from R.drawable.voice_room_voice, set and started. If loading fails, the stack
        // trace is printed and the view stays empty.
        if (holder.voiceRoomGifView.getDrawable() != null) {
            ((GifDrawable) holder.voiceRoomGifView.getDrawable()).start();
        } else {
            try {
                GifDrawable gifFromResource = new GifDrawable(context.getResources(), R.drawable.voice_room_voice);
                holder.voiceRoomGifView.setImageDrawable(gifFromResource);
                gifFromResource.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // color_type is used as an index into VoiceRoomItemView.COLOR, so it must lie within that
        // array's bounds or this line throws.
        holder.voiceRoomContentRl.setBackgroundDrawable(context.getResources().getDrawable(VoiceRoomItemView.COLOR[bean.getColor_type()]));
    }

    public class Holder extends BaseRecyclerViewHolder {
        @BindView(R.id.voice_room_content_rl)
        RelativeLayout voiceRoomContentRl;
        @BindView(R.id.voice_room_item_room_txt)
        EmojiconTextView voiceRoomItemRoomTxt;
        @BindView(R.id.voice_room_gif_view)
        GifImageView voiceRoomGifView;
        @BindView(R.id.voice_room_item_person_txt)
        TextView voiceRoomItemPersonTxt;
        @BindView(R.id.voice_room_type_tv)
        TextView voiceRoomTypeTv;
        @BindView(R.id.voice_room_item_head_img)
        ImageView voiceRoomItemHeadImg;
        @BindView(R.id.voice_room_avatar_rl)
        RelativeLayout voiceRoomAvatarRl;
        @BindView(R.id.voice_room_item_layout)
        LinearLayout voiceRoomItemLayout;
        @BindView(R.id.first_line)
        View firstLine;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
