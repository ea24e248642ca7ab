/*
 * Generic RecyclerView adapter that keeps its own copy of the items and leaves the layout, holder
 * creation and binding to subclasses. onCreateViewHolder inflates getLayout() and wraps the view
 * with getHolder(). onBindViewHolder looks up the item, calls bindView, then installs a click
 * handler that forwards to the optional ItemClickedListener.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T,VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {


    /**
     * The constructor copies dataList into this list, so later changes to the caller's list are
     * not seen here; a null dataList throws.
     */
    protected List<T> list = new ArrayList<>();
    protected Context context;

    public BaseRecyclerAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.list.addAll(dataList);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the item the parent's layout params but
        // leaves attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(getLayout(), parent, false);
        return getHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final T t = list.get(holder.getAdapterPosition());

        bindView(holder, t, holder.getAdapterPosition());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the click happens, while t is the item captured at
                    // bind time.
                    listener.onItemClicked(t, holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    private ItemClickedListener listener;

    public void setItemClickedListener(ItemClickedListener listener) {
        this.listener = listener;
    }

    protected abstract void bindView(VH holder, T t, int position);

    protected abstract int getLayout();

    protected abstract VH getHolder(View v);

    /**
     * 可用于在加载更多布局的渲染后的监听事件
     */
    public void notifyOnLoadMore() {

    }

    public interface ItemClickedListener<T> {
        /**
         * @param t        数据
         * @param position 条目在列表中的序号
         * @param view     被点击的view
         */
        public void onItemClicked(T t, View view, int position);
    }
}
