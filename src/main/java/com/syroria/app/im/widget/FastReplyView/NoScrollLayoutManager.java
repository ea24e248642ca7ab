/*
 * A LinearLayoutManager that reports it cannot scroll horizontally, so a horizontal RecyclerView
 * using it lays out its items but ignores sideways drags and flings; items past the edge stay
 * unseen. Vertical behavior is that of the base class.
 */
package com.syroria.app.im.widget.FastReplyView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public NoScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
