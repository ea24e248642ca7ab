package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;

import java.util.List;

/**
 * Search history rows: tapping the keyword searches it again, the delete icon asks the caller to
 * remove that row (the caller changes the list and refreshes).
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener listener;
    private List<String> list;

    public SearchHistoryAdapter(Context context, OnItemClickListener listener, List<String> list) {
        this.mContext = context;
        this.listener = listener;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.keyTv.setText(list.get(position));
        holder.keyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onHistorySearch(list.get(current));
                }
            }
        });
        holder.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onHistoryDelete(current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onHistoryDelete(int position);

        void onHistorySearch(String key);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.recycle_item_search_history_tv)
        TextView keyTv;
        @BindView(R.id.recycle_item_search_history_delete_iv)
        ImageView deleteIv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
