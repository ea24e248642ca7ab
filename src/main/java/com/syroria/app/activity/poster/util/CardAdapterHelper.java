package com.syroria.app.activity.poster.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.uuzuche.lib_zxing.DisplayUtil;

/**
 * Sizes the cards of a horizontal card list: each card is as wide as the list less the room
 * kept for the neighbouring cards, and the first and last card get an extra margin so they can
 * be scrolled to the middle.
 */
public class CardAdapterHelper {
    /**
     * Gap between two cards, in dp (half of it on each side of a card).
     */
    public static final int PAGE_PADDING_DP = 15;
    /**
     * Width of the neighbouring card that stays visible on each side, in dp.
     */
    public static final int SHOW_LEFT_CARD_WIDTH_DP = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int side = DisplayUtil.dip2px(itemView.getContext(), 2 * PAGE_PADDING_DP + SHOW_LEFT_CARD_WIDTH_DP);
        // Before the list's first layout its width is still 0: the screen width stands in for it.
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth()
                : itemView.getResources().getDisplayMetrics().widthPixels;
        lp.width = Math.max(parentWidth - 2 * side, 1);
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = DisplayUtil.dip2px(itemView.getContext(), PAGE_PADDING_DP);
        int edge = DisplayUtil.dip2px(itemView.getContext(), PAGE_PADDING_DP + SHOW_LEFT_CARD_WIDTH_DP);
        int leftMargin = position == 0 ? padding + edge : 0;
        int rightMargin = position == itemCount - 1 ? padding + edge : 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin
                || lp.topMargin != 0 || lp.bottomMargin != 0) {
            lp.setMargins(leftMargin, 0, rightMargin, 0);
            itemView.setLayoutParams(lp);
        }
        itemView.setPadding(padding, 0, padding, 0);
    }
}
