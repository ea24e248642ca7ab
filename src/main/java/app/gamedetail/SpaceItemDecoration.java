/*
 * RecyclerView decoration that reserves a thin gap below each item and paints it grey, with a
 * white strip over the left inset. Items rejected by the filter hooks and the last content item
 * are skipped. getItemOffsets reserves the space and onDrawOver paints into it using the same
 * filters, so the two stay aligned. Subclasses customize the behaviour through filter,
 * filterLeftMargin, getItemOffsetsChild and onDrawOverChild. The nested grid variant adds fixed
 * pixel gaps above rows after the first and left of columns after the first, and paints them
 * white.
 */
package app.gamedetail;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_support.R;
import com.framework.utils.DensityUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Left inset in dp; on it, the white strip covers the grey line.
     */
    protected float spaceDpLeft = 16.0f;
    /**
     * Right inset in dp, left unpainted at the right edge.
     */
    protected float spaceDpRight = 0.0f;
    /**
     * Gap height in dp, set to 0.3 by the constructor and converted with DensityUtils.dip2px at
     * each use.
     */
    protected float spaceDp;
    protected Paint greyPaint = new Paint();
    protected Paint whitePaint;

    public SpaceItemDecoration() {
        // 设置背景灰色
        greyPaint.setColor(BaseApplication.Companion.get().getResources().getColor(R.color.yw_eeeeee));
        whitePaint = new Paint();
        whitePaint.setColor(BaseApplication.Companion.get().getResources().getColor(R.color.yw_ffffff));
        // 设置分节线空隙
        spaceDp = 0.3f;
    }

    /**
     * 设置空隙颜色
     *
     * @param color
     */
    public void setSpaceColor(@ColorInt int color) {
        greyPaint.setColor(color);
    }

    /**
     * 设置空隙尺寸
     *
     * @param size dp
     */
    public void setSpaceSizeInDp(int size) {
        // Negative sizes keep the previous value; the dp value is converted only when offsets or
        // drawing are computed.
        this.spaceDp = size < 0 ? spaceDp : size;
    }


    public void setSpaceDpLeft(float left) {
        this.spaceDpLeft = left;
    }


    public void setSpaceDpRight(float right) {
        this.spaceDpRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each filter gets the layout position; only the bottom offset is set here.
        if (!filter(parent, parent.getChildLayoutPosition(view)) && !filterCommon(parent, parent.getChildLayoutPosition(view)) && !filterLastItem(parent, parent.getChildLayoutPosition(view))) {
            outRect.bottom = DensityUtils.dip2px(parent.getContext(), spaceDp);
        }
        // This runs for every item, filtered or not, and may add to or replace the offsets.
        getItemOffsetsChild(outRect, view, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int spaceLeft = DensityUtils.dip2px(parent.getContext(), spaceDpLeft);
        int spaceRight = DensityUtils.dip2px(parent.getContext(), spaceDpRight);
        int width = parent.getWidth();
        int size = parent.getChildCount();
        final int COUNT = size;
        for (int i = 0; i < COUNT; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);

            // The subclass hook runs for each child before any filtering.
            onDrawOverChild(c, greyPaint, parent, child);
            boolean e = false;
            // A ViewGroup with no children gets no line, although getItemOffsets still reserves
            // its gap.
            if (child instanceof ViewGroup) {
                e = ((ViewGroup) child).getChildCount() == 0;
            }
            if (filter(parent, parent.getChildAdapterPosition(child)) //过滤某些类
                    || filterCommon(parent, parent.getChildAdapterPosition(child)) //过滤公共的
                    || e //过滤空的viewgroup
                    || filterLastItem(parent, parent.getChildAdapterPosition(child))) {//过滤最后一个view
                continue;
            }
            // RecyclerView.LayoutParams extends MarginLayoutParams, so the cast holds for children
            // laid out by RecyclerView.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            //实际可绘区域的最上位置
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + DensityUtils.dip2px(parent.getContext(), spaceDp);
            // When filterLeftMargin is true, the grey line starts at x 0. Otherwise it starts at
            // spaceLeft and white fills 0 to spaceLeft; for example, 16 dp at density 2 is about
            // 32 px.
            int left = filterLeftMargin(viewHolder) ? 0 : spaceLeft;
            //绘制间隔
            c.drawRect(left, top, width - spaceRight, bottom, greyPaint);
            if (!filterLeftMargin(viewHolder)) {
                //绘制左侧margin
                c.drawRect(0, top, spaceLeft, bottom, whitePaint);
            }
        }

    }

    //进行通用 判断
    protected boolean filterCommon(RecyclerView parent, int position) {
        // Called with no types, so the varargs array is empty and this returns false unless a
        // subclass overrides it.
        return verifyItemType(parent, position);
    }

    //进行最后一个的判断
    protected boolean filterLastItem(RecyclerView parent, int position) {
        // The type list is empty here as well, so isContainsLoadMore is false and last is
        // itemCount - 1. For example, with 10 items the line is hidden only under position 9.
        boolean isContainsLoadMore = verifyItemType(parent,
                parent.getAdapter().getItemCount() - 1);
        int last = parent.getAdapter().getItemCount() -
                (isContainsLoadMore ? 2 : 1);
        return last == position;
    }

    //获取type
    public int getType(RecyclerView parent, int position) {
        // Returns -1 for positions outside the adapter, including RecyclerView.NO_POSITION.
        if (position < 0 || position >= parent.getAdapter().getItemCount())
            return -1;
        return parent.getAdapter().getItemViewType(position);
    }

    //判断该位置的type是否在给定的type中
    public boolean verifyItemType(RecyclerView parent, int position, int... types) {
        // Rejects out-of-range positions and a null array before asking the adapter; an empty
        // array falls through the loop to false.
        if (position < 0 || position >= parent.getAdapter().getItemCount() || types == null)
            return false;
        int type = parent.getAdapter().getItemViewType(position);
        for (int i : types) {
            if (type == i) return true;
        }
        return false;
    }


    //子类填充方法
    protected boolean filter(RecyclerView parent, int position) {
        // The base class filters nothing; subclasses return true to drop both the gap and the line
        // for a position.
        return false;
    }

    //是否不绘制左侧margin
    protected boolean filterLeftMargin(RecyclerView.ViewHolder holder) {
        // Returning true for a holder makes the grey line span the full left edge and skips the
        // white strip.
        return false;
    }

    /**
     * Called at the end of getItemOffsets, after the bottom gap is set.
     */
    protected void getItemOffsetsChild(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

    }

    protected void onDrawOverChild(Canvas c, Paint p, RecyclerView parent, View child) {
    }

    /**
     * Grid variant; left and top are pixel values, used without dp conversion.
     */
    public static class GridSpaceItemDecoration extends SpaceItemDecoration {
        private int spanCount;
        private int mLeft;
        private int mTop;

        public GridSpaceItemDecoration(int spanCount, int left, int top) {
            super();
            this.spanCount = spanCount;
            this.mLeft = left;
            this.mTop = top;
        }

        @Override
        protected void getItemOffsetsChild(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int itemPosition = parent.getChildLayoutPosition(view);
            // With no types passed this returns false, so every item goes on to the row and column
            // checks.
            if (verifyItemType(parent, itemPosition)) {
                return;
            }
            // For example, with spanCount 3, position 4 is in row 2, column 2 and gets both gaps,
            // while position 3 gets only the top gap.
            if (itemPosition >= spanCount) {
                outRect.top = mTop;
            }
            if (itemPosition % spanCount > 0) {
                outRect.left = mLeft;
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // super is not called, so the grey bottom gaps reserved by getItemOffsets are not
            // painted; the white rectangles fill exactly the top and left offsets.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int adapterPosition = parent.getChildAdapterPosition(child);
                if (verifyItemType(parent, adapterPosition)) {
                    continue;
                }
                if (adapterPosition >= spanCount) {//垂直偏移
                    c.drawRect(child.getLeft(), child.getTop() - mTop, child.getRight(), child.getTop(),
                            whitePaint);
                }
                if (adapterPosition % spanCount > 0) {//水平偏移
                    c.drawRect(child.getLeft() - mLeft, child.getTop(), child.getLeft(), child.getBottom(),
                            whitePaint);
                }
            }
        }
    }
}
