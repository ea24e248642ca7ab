package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;

import java.util.List;

/**
 * Grid of flower counts to send. One entry is selected at a time, the first by default; a click
 * selects its entry and reports the count.
 */
public class SendFlowerAdapter extends RecyclerView.Adapter<SendFlowerAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener listener;
    private List<String> flowerList;
    private int selectedPosition = 0;

    public SendFlowerAdapter(Context context, OnItemClickListener listener, List<String> flowerList) {
        this.mContext = context;
        this.listener = listener;
        this.flowerList = flowerList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_send_flower, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.flowerNumTv.setText(flowerList.get(position));
        holder.flowerNumTv.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clicked = holder.getAdapterPosition();
                if (clicked == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = clicked;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(getFlowerNum());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return flowerList == null ? 0 : flowerList.size();
    }

    /**
     * The selected count; 0 when the list is empty or the entry is not a number.
     */
    public int getFlowerNum() {
        if (flowerList == null || selectedPosition >= flowerList.size()) {
            return 0;
        }
        try {
            return Integer.parseInt(flowerList.get(selectedPosition).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Selects the first entry again.
     */
    public void resetAdapter() {
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int num);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.recycle_item_send_flower_num_tv)
        TextView flowerNumTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
