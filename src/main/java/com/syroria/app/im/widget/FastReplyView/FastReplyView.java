/*
 * A chat quick-reply panel that shows one list of phrases in two layouts: a horizontal strip in
 * the normal layout and a vertical list in the expanded layout, toggled by the more and close
 * handlers. setData builds both adapters from the same list, sizes the expanded part from the item
 * count, resets to the normal layout and makes the panel visible; hide makes it gone. An optional
 * FastReplyListener is told which phrase was picked and from which layout, when the panel is shown
 * or hidden, and when the more control is tapped. A listener set after setData misses that call's
 * visibility(true).
 */
package com.syroria.app.im.widget.FastReplyView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseRecyclerAdapter;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

/**
 * The bound data is the list of reply phrases, which setData receives directly.
 */
public class FastReplyView extends BaseCustomViewGroup<List<String>> {

    @BindView(R.id.fast_reply_more_tv)
    TextView fastReplyMoreTv;
    @BindView(R.id.fast_reply_recycle)
    RecyclerView fastReplyRecycle;
    @BindView(R.id.img_view1)
    ImageView imgView1;
    @BindView(R.id.fast_reply_close_tv)
    TextView fastReplyCloseTv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.fast_reply_normal_rl)
    RelativeLayout fastReplyNormalRl;
    @BindView(R.id.fast_reply_more_rl)
    RelativeLayout fastReplyMoreRl;

    /**
     * May stay null; every callback below checks it first, so the panel works without a listener.
     */
    private FastReplyListener listener;

    /**
     * Nothing is prepared here; all layout managers, adapters and heights are set up in setData.
     */
    @Override
    protected void init() {

    }

    public FastReplyView(Context context) {
        super(context);
    }

    public FastReplyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FastReplyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(final List<String> data) {
        setVisibility(View.VISIBLE);
        // Horizontal scrolling is turned off, so the strip shows only the phrases that fit its
        // width.
        NoScrollLayoutManager layoutManager = new NoScrollLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        fastReplyRecycle.setLayoutManager(layoutManager);
        // Each call creates fresh adapters, replacing whatever an earlier setData attached.
        FastReplyAdapter fastReplyAdapter = new FastReplyAdapter(mContext, data);
        fastReplyRecycle.setAdapter(fastReplyAdapter);
        fastReplyAdapter.setItemClickedListener(new BaseRecyclerAdapter.ItemClickedListener<String>() {
            @Override
            public void onItemClicked(String str, View view, int position) {
                if (listener != null) {
                    // Type.normal marks a pick from the horizontal strip.
                    listener.onFastReply(str, Type.normal);
                }
            }
        });

        final FastReplyListAdapter listAdapter = new FastReplyListAdapter(mContext, data);
        listAdapter.setOnItemClickListener(new BaseSimpleListAdapter.onItemClickListener<String>() {
            @Override
            public void onItemClick(String s, View v, int position) {
                // The expanded layout is closed before the listener hears of the pick, so the
                // panel is back in its normal layout when the listener runs.
                onCloseViewClicked();
                if (listener != null) {
                    listener.onFastReply(s, Type.more);
                }
            }
        });

        // Each term is converted to pixels on its own: 52dp per row plus 12dp for the list, plus
        // 44dp and 3dp for the rest of the panel. With 4 phrases this is 208+12+44+3 = 267dp,
        // under 314dp, so the list gets 208+12 = 220dp; with 6 phrases it is 312+59 = 371dp, so
        // the panel is capped at 314dp instead.
        int temp = UiUtil.dp2Px(52) * data.size() + UiUtil.dp2Px(12) + UiUtil.dp2Px(44) +
                UiUtil.dp2Px(3);
        /** 面板所需高度超过 314dp 时固定面板高度，否则按条目数设置 listView 高度 */
        if (temp > UiUtil.dp2Px(314)) {
            // Only one of the two heights is changed per call; the other keeps whatever value it
            // already had.
            ViewGroup.LayoutParams params = fastReplyMoreRl.getLayoutParams();
            params.height = UiUtil.dp2Px(314);
            fastReplyMoreRl.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = UiUtil.dp2Px(52) * data.size() + UiUtil.dp2Px(12);
            listView.setLayoutParams(params);
        }
        // Every setData opens in the normal layout, even if the expanded one was showing.
        fastReplyMoreRl.setVisibility(GONE);
        fastReplyNormalRl.setVisibility(VISIBLE);
        listView.setAdapter(listAdapter);
        // Sent on every setData, even when the panel was already visible.
        if (listener != null) {
            listener.visibility(true);
        }
    }

    /**
     * Returning early when already gone keeps visibility(false) from being sent twice in a row.
     */
    public void hide() {
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(View.GONE);
        if (listener != null) {
            listener.visibility(false);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_fast_reply;
    }

    /**
     * Also run from the expanded list's item click, not only from the close control.
     */
    @OnClick(R.id.fast_reply_close_tv)
    public void onCloseViewClicked() {
        fastReplyMoreRl.setVisibility(GONE);
        fastReplyNormalRl.setVisibility(VISIBLE);
    }

    @OnClick(R.id.fast_reply_more_tv)
    public void onMoreViewClicked() {
        // The two layouts are always switched as a pair, so exactly one of them is visible.
        fastReplyMoreRl.setVisibility(VISIBLE);
        fastReplyNormalRl.setVisibility(GONE);
        if (listener != null) {
            listener.onMoreClicked();
        }
    }

    public void setFastReplyListener(FastReplyListener fastReplyListener) {
        this.listener = fastReplyListener;
    }

    /**
     * All three callbacks arrive on the click or setData path that triggered them.
     */
    public interface FastReplyListener {
        void onFastReply(String content, Type type);

        void visibility(boolean isShow);

        void onMoreClicked();
    }

    /**
     * Tells the listener whether a phrase came from the expanded list or the normal strip.
     */
    public enum Type {
        more, normal
    }

}
