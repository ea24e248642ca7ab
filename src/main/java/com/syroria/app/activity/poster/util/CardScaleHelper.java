package com.syroria.app.activity.poster.util;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.uuzuche.lib_zxing.DisplayUtil;

/**
 * Card gallery behaviour for a horizontal RecyclerView whose cards were sized by
 * CardAdapterHelper: snaps a card to the middle and shrinks the cards beside it.
 */
public class CardScaleHelper {
    /**
     * Scale of a card one full card away from the middle.
     */
    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private int mCardWidth;
    private int mOnePageWidth;
    private int mCardGalleryWidth;
    private int mCurrentItemPos;
    private int mCurrentItemOffset;
    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mOnePageWidth > 0) {
                    mCurrentItemPos = Math.round(mCurrentItemOffset / (float) mOnePageWidth);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mCurrentItemOffset += dx;
                if (mOnePageWidth > 0) {
                    mCurrentItemPos = Math.round(mCurrentItemOffset / (float) mOnePageWidth);
                }
                onScrolledChangedCallback();
            }
        });
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initWidth();
            }
        });
        mSnapHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Measures the card sizes once the list is laid out and moves to the current card.
     */
    private void initWidth() {
        mCardGalleryWidth = mRecyclerView.getWidth();
        int side = DisplayUtil.dip2px(mRecyclerView.getContext(),
                2 * CardAdapterHelper.PAGE_PADDING_DP + CardAdapterHelper.SHOW_LEFT_CARD_WIDTH_DP);
        mCardWidth = Math.max(mCardGalleryWidth - 2 * side, 0);
        mOnePageWidth = mCardWidth;
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        if (mOnePageWidth <= 0) {
            return;
        }
        int target = mCurrentItemPos * mOnePageWidth;
        int dx = target - mCurrentItemOffset;
        if (dx != 0) {
            mRecyclerView.scrollBy(dx, 0);
        }
        onScrolledChangedCallback();
    }

    /**
     * Scales the current card and its two neighbours by how far the list has moved from the
     * current card.
     */
    private void onScrolledChangedCallback() {
        if (mOnePageWidth <= 0 || mRecyclerView.getLayoutManager() == null) {
            return;
        }
        int offset = mCurrentItemOffset - mCurrentItemPos * mOnePageWidth;
        float percent = (float) Math.max(Math.abs(offset) * 1.0 / mOnePageWidth, 0.0001);
        View leftView = null;
        View currentView;
        View rightView = null;
        if (mCurrentItemPos > 0) {
            leftView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos - 1);
        }
        currentView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos);
        if (mRecyclerView.getAdapter() != null && mCurrentItemPos < mRecyclerView.getAdapter().getItemCount() - 1) {
            rightView = mRecyclerView.getLayoutManager().findViewByPosition(mCurrentItemPos + 1);
        }
        if (leftView != null) {
            leftView.setScaleY((1 - SCALE) * percent + SCALE);
        }
        if (currentView != null) {
            currentView.setScaleY((SCALE - 1) * percent + 1);
        }
        if (rightView != null) {
            rightView.setScaleY((1 - SCALE) * percent + SCALE);
        }
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
        if (mRecyclerView != null && mOnePageWidth > 0) {
            // The caller scrolls the list itself; the scroll listener follows the offset from here.
            onScrolledChangedCallback();
        }
    }
}
