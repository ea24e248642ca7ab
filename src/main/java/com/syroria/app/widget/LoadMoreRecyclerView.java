/*
 * RecyclerView that fires a load-more callback once the user scrolls near the end of the list, and
 * reports scroll positions and state changes to a second listener. A loadMore flag blocks repeated
 * triggers until restStatus or NoNetworkRestStatus clears it, so callers must reset it after each
 * load ends. On a trigger and on a reset, it checks the current adapter against a fixed series of
 * types and calls that type's own status method. The layout manager must be a LinearLayoutManager.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;

import com.syroria.app.activity.collect.CollectDynamicAdapter;
import com.syroria.app.activity.combat.season.CombatSeasonAdapter;
import com.syroria.app.activity.playHome.version2.playerBeautifulVoice.PlayerHomeBeautifulVoiceListAdapter;
import com.syroria.app.activity.playHome.version2.playerDynamic.PlayerDynamicAdapter;
import com.syroria.app.activity.tag.LabelAdapter;
import com.syroria.app.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.syroria.app.utils.LogUtil;

public class LoadMoreRecyclerView extends RecyclerView {

    public LoadMoreRecyclerView(Context context) {
        super(context);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private onLoadMoreListener listener;
    /**
     * True from a trigger until a reset. While it is true, scrolling to the end fires nothing.
     */
    private boolean loadMore = false;

    /**
     * Overridden with an empty body, so the superclass handling of screen state changes does not
     * run.
     */
    @Override
    public void onScreenStateChanged(int screenState) {

    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onScrollListener!=null)
            onScrollListener.onScrollChangeStatus(state);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItem = 0;
        // The cast is unchecked, so any other layout manager type throws ClassCastException on the
        // first scroll change.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
        lastVisibleItem =  linearLayoutManager.findLastVisibleItemPosition();
        Log.i("LoadMoreRecyclerView","LoadMoreRecyclerView   "+loadMore);
        // Example: with 20 items, 8 attached children and lastVisibleItem 17, 17 >= 17 and 20 > 8
        // trigger a load. The itemCount > childCount test keeps a list that fits on screen from
        // triggering, and childCount > 0 skips an empty list.
        if (layoutManager.getChildCount() > 0
                && lastVisibleItem >= layoutManager.getItemCount() -3
                && layoutManager.getItemCount() > layoutManager.getChildCount()
                && !loadMore
                ) {
            loadMore = true;
            Adapter adapter = getAdapter();

            // Order matters: the specific adapters are tested before
            // BaseLoadMoreRecyclerViewAdapter, so if any of them extends it, its own branch wins.
            // An adapter of none of these types gets no status call, but the listener still fires.
            if (adapter instanceof LabelAdapter) {
                ((LabelAdapter) adapter).setLoadMoreStatus();
            }else if (adapter instanceof PlayerDynamicAdapter) {
                ((PlayerDynamicAdapter) adapter).setLoadMoreStatus();
            }else if (adapter instanceof CollectDynamicAdapter) {
                ((CollectDynamicAdapter) adapter).setLoadMoreStatus();
            }else if (adapter instanceof PlayerHomeBeautifulVoiceListAdapter) {
                ((PlayerHomeBeautifulVoiceListAdapter) adapter).setLoadMoreStatus();
            }
            else if (adapter instanceof BaseLoadMoreRecyclerViewAdapter){
                ((BaseLoadMoreRecyclerViewAdapter) adapter).setLoadMoreStatus();
            }
            LogUtil.i("LoadMoreRecyclerView","onLoadMore");
            if (listener!=null)
                listener.onLoadMore();

        }
        // Runs on every scroll change, whether or not a load was triggered.
        int firstCompletelyVisibleItemPosition= linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (onScrollListener!=null)
            onScrollListener.onScroll(lastVisibleItem,firstVisibleItemPosition,firstCompletelyVisibleItemPosition);
    }

    /**
     * Clears only the flag and leaves the adapter's status untouched, so loading can trigger
     * again.
     */
    public void NoNetworkRestStatus() {
        loadMore = false;
    }

    public void restStatus() {
        Log.i("LoadMoreRecyclerView","restStatus");
        loadMore = false;
        Adapter adapter = getAdapter();
        if (adapter instanceof LabelAdapter) {
            ((LabelAdapter) adapter).restStatus();
        }else if (adapter instanceof PlayerDynamicAdapter) {
            ((PlayerDynamicAdapter) adapter).restStatus();
        }else if (adapter instanceof CollectDynamicAdapter) {
            ((CollectDynamicAdapter) adapter).restStatus();
            Log.i("LoadMoreRecyclerView","collectDynamicAdapter");
        }
        else if (adapter instanceof PlayerHomeBeautifulVoiceListAdapter) {
            ((PlayerHomeBeautifulVoiceListAdapter) adapter).restStatus();
        }

        else if (adapter instanceof BaseLoadMoreRecyclerViewAdapter){
            ((BaseLoadMoreRecyclerViewAdapter) adapter).restStatus();
        }
    }

    /**
     * Calls the same adapter restStatus methods as restStatus, with CombatSeasonAdapter added, but
     * leaves the loadMore flag as it is.
     */
    public void showFoot(){
        Adapter adapter = getAdapter();
        if (adapter instanceof LabelAdapter) {
            ((LabelAdapter) adapter).restStatus();
        }else if (adapter instanceof PlayerDynamicAdapter) {
            ((PlayerDynamicAdapter) adapter).restStatus();
        }else if (adapter instanceof CollectDynamicAdapter) {
            ((CollectDynamicAdapter) adapter).restStatus();
        }
        else if (adapter instanceof PlayerHomeBeautifulVoiceListAdapter) {
            ((PlayerHomeBeautifulVoiceListAdapter) adapter).restStatus();
        }else if(adapter instanceof CombatSeasonAdapter){
            ((CombatSeasonAdapter) adapter).restStatus();
        }

        else if (adapter instanceof BaseLoadMoreRecyclerViewAdapter){
            ((BaseLoadMoreRecyclerViewAdapter) adapter).restStatus();
        }
    }

    public void setOnLoadMoreListener(onLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface onLoadMoreListener{
        void onLoadMore();
    }

    private onScrollListener onScrollListener;

    public void setOnScrollListener(onScrollListener listener) {
        this.onScrollListener = listener;
    }

    public interface onScrollListener{
        void onScroll(int lastIndex,int firstIndex,int firstCompletetIndex);
        void onScrollChangeStatus(int state);
    }
}
