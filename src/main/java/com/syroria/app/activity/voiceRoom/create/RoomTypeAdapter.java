/*
 * Shows room types as a grid of square cells and tracks a single selection. bindView writes each
 * title and paints the cell at selectedPosition with the selected background and white text, and
 * every other cell with the plain background and grey text. Tapping a cell records its position
 * and rebinds everything, so only one cell looks selected at a time. getLabelId turns that
 * selection into the chosen type's id for the create request.
 */
package com.syroria.app.activity.voiceRoom.create;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseRecyclerViewHolder;
import com.syroria.app.entity.VoiceRoomTypeEntity;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class RoomTypeAdapter extends BaseRecyclerAdapter<VoiceRoomTypeEntity.DataBean.ListBean, RoomTypeAdapter.Holder> {

    /**
     * Index into list of the chosen type; -1 means nothing has been chosen yet, which getLabelId
     * reports as an empty string.
     */
    private int selectedPosition = -1;

    public RoomTypeAdapter(Context context, List<VoiceRoomTypeEntity.DataBean.ListBean> list) {
        super(context, list);
    }

    @Override
    protected void bindView(Holder holder, VoiceRoomTypeEntity.DataBean.ListBean listBean, final int position) {

        holder.roomTypeTitleTv.setText(listBean.getTitle());

        if (selectedPosition == position) {
            holder.roomTypeTitleRl.setBackground(context.getResources().getDrawable(R.drawable.voice_room_type_selected_bg));
            holder.roomTypeTitleTv.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.roomTypeTitleRl.setBackground(context.getResources().getDrawable(R.drawable.voice_room_type_bg));
            holder.roomTypeTitleTv.setTextColor(Color.parseColor("#a4a7ae"));
        }

        holder.roomTypeTitleRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index this cell had when it was bound; the full refresh repaints
                // both the old and the new selection.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the selection from outside and repaints every cell; passing -1 clears it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected Holder getHolder(View view) {
        Holder holder = new Holder(view);

        int deviceWidth = UiUtil.getDeviceWidth();
        int dp15 = UiUtil.dp2Px(15.0F);
        // four square cells with five 15dp gaps across the screen
        int width = (deviceWidth - dp15 * 5) / 4;

        // With a 1080 px wide screen and 15dp = 45 px, the side is (1080 - 225) / 4 = 213 px after
        // integer division; width and height both get it, so the cell stays square.
        ViewGroup.LayoutParams layoutParams = holder.roomTypeTitleRl.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        holder.roomTypeTitleRl.setLayoutParams(layoutParams);

        return holder;
    }

    public String getLabelId() {

        // -1 has to be handled before the lookup, since list.get(-1) would throw.
        if (selectedPosition == -1) {
            return "";
        } else {
            return list.get(selectedPosition).getId();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.recycle_item_room_type;
    }

    public class Holder extends BaseRecyclerViewHolder {

        @BindView(R.id.room_type_title_tv)
        TextView roomTypeTitleTv;
        @BindView(R.id.room_type_title_rl)
        RelativeLayout roomTypeTitleRl;
        @BindView(R.id.room_type_space_view)
        View roomTypeSpaceView;
        @BindView(R.id.vertical_line)
        View verticalLine;

        public Holder(View view) {
            super(view);
        }
    }

}
