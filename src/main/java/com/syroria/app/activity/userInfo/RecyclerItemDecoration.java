/*
 * Spaces grid items horizontally so that every column gives up the same total width, and puts
 * itemSpace below each item.
 */
package com.syroria.app.activity.userInfo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private int itemSpace;
    private int itemNum;

    public RecyclerItemDecoration(int itemSpace, int itemNum) {
        this.itemSpace = itemSpace;
        this.itemNum = itemNum;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);//获取该view的index
        int position = itemPosition % itemNum;
        // With itemSpace 30 and itemNum 3, columns get left/right offsets of 0/20, 10/10 and 20/0.
        // Each column's total is 20. An itemNum of 0 throws ArithmeticException at the modulo.
        outRect.left = position * itemSpace / itemNum;
        outRect.right = itemSpace - (position + 1) * itemSpace / itemNum;
        outRect.bottom = itemSpace;
    }
}
