/*
 * A RecyclerView adapter base that adds one footer row after the items whenever there is at least
 * one item. The loadMore flag decides whether the footer shows a progress bar or a text line.
 * Subclasses supply item holders through getViewHolder and fill them in BindView.
 * setLoadMoreStatus only sets the flag; restStatus clears it and notifies, so the footer refreshes
 * on the next bind.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部为加载状态条目：加载更多时显示loading条，否则显示无更多的提示
 * * FootView 与 ItemView 之间的切换在 getItemViewType 里面判断
 * * a.getItemViewType 判断 position 是否不小于 data 的 size 值
 * *   true  ：FootView
 * *   false ：ItemView
 * *
 * * b.紧接着 onCreateViewHolder -> onBindViewHolder 里面处理
 */
public abstract class BaseLoadMoreRecyclerViewAdapter<VH extends BaseRecyclerViewHolder, T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context context;
    /**
     * The adapter's own list. The constructor and setList copy items into it and never keep the
     * caller's list.
     */
    private List<T> info = new ArrayList<>();
    private boolean loadMore = false;
    /**
     * 普通条目布局
     */
    private static final int TYPE_NORMAL = 1;
    /**
     * 底部布局
     */
    private static final int TYPE_FOOT = 0;


    /**
     * data must not be null, since addAll is called on it directly.
     */
    public BaseLoadMoreRecyclerViewAdapter(Context context, List<T> data) {
        this.info.addAll(data);
        this.context = context;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOT) {
            //如果是底布局，解析底布局
            View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_foot, parent, false);
            FootRecyclerViewHolder footHolder = new FootRecyclerViewHolder(view);
            return footHolder;
        }
        // getViewHolder receives neither parent nor viewType, so the subclass must build its item
        // view itself.
        return getViewHolder();
    }

    protected abstract VH getViewHolder();

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {

        // Position info.size() is the footer. When the list is empty the item count is 0, so this
        // branch is never reached with no data.
        if (position != info.size() && info.size() > 0) {
            //绑定自己的ViewHolder
            BindView((VH) holder, position, info.get(position));

        } else {
            FootRecyclerViewHolder footViewHolder = (FootRecyclerViewHolder) holder;
            if (loadMore) {
                footViewHolder.progressBar.setVisibility(View.VISIBLE);
                footViewHolder.textView.setVisibility(View.INVISIBLE);
            } else {
                footViewHolder.progressBar.setVisibility(View.INVISIBLE);
                footViewHolder.textView.setVisibility(View.VISIBLE);
            }

        }
    }

    protected abstract void BindView(VH holder, int position, T info);

    public void setList(List<T> data) {
        info.clear();
        info.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return info;
    }

    public void addList(List<T> data) {
        info.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 10 items give 11 rows: positions 0 to 9 are items and 10 is the footer. An
        // empty list gives 0 rows and no footer.
        return info.size() > 0 ? info.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        if (position >= info.size()) {
            //当前位置不小于info的长度表示当前是最后一个位置，最后一个位置的时候返回TYPE_FOOT这个标识
            return TYPE_FOOT;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Does not notify, so the progress bar only appears at the footer's next bind, for example
     * after addList or setList.
     */
    public void setLoadMoreStatus() {
        this.loadMore = true;
    }

    /**
     * Clears the flag and rebinds every row, so the footer switches back to its text line.
     */
    public void restStatus() {
        this.loadMore = false;
        notifyDataSetChanged();
    }


}
