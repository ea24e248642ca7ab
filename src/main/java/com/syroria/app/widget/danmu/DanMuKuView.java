/*
 * Scrolling barrage that spreads adapter item views over four stacked lanes and slides each one
 * from the right edge to just past the left edge in eight seconds. setAdapter waits for layout so
 * the width is known, builds lanes from the placeholder's height, then posts up to four items two
 * seconds apart. Each posted runnable picks a random lane and either starts its item or waits
 * until that lane has room. A finished item's view is recycled for the next entry, wrapping to the
 * start when the list holds more than four. The pause flag, pending runnables and running
 * animators are shared state, and clear resets all three.
 */
package com.syroria.app.widget.danmu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DanMuKuView extends FrameLayout {

    private static final String TAG = "DanMuKuView";
    /**
     * Number of lanes; it also caps how many items setAdapter starts at once and decides whether
     * the list loops.
     */
    private static final int MAX_LINE = 4;
    private static final long ROLL_ANIM_TIME = 8000;
    private static final int LINE_SPACE = UiUtil.dp2Px(20);
    private static final int LINE_ITEM_SPACE = UiUtil.dp2Px(30);
    private static final long DANMU_SEND_DELAY = 2000;
    private static final boolean AUTO_LOOP = true;
    /**
     * Set only once the layout pass after setAdapter has run; addDanMu(T) and the roll callbacks
     * read it.
     */
    private BaseDanMuAdapter adapter;
    private List<View> danMuCache = new ArrayList<>();
    private List<Runnable> runnables = new ArrayList<>();
    /**
     * Running animators for pauseAnim, resumeAnim and clearAnim; each removes itself when its item
     * reaches the end.
     */
    private List<ValueAnimator> animatorList = new ArrayList<>();
    /**
     * While true, posted items are not started but are reposted every 1000 ms.
     */
    private boolean pause = false;
    /**
     * Index of the list entry most recently posted; -1 before any and after clear.
     */
    private int currentIndex = -1;


    public DanMuKuView(Context context) {
        super(context);
        init(context, null);
    }

    public DanMuKuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public DanMuKuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressWarnings({"UnusedParameters", "unused"})
    private void init(Context context, AttributeSet attrs) {
    }

    public void setAdapter(final BaseDanMuAdapter adapter) {
        clear();
        // The width is zero until layout, so lanes are built in a one-shot listener that removes
        // itself at once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.i(TAG, "setAdapter onGlobalLayout");
                getViewTreeObserver().removeOnGlobalLayoutListener(this);

                View view = adapter.placeholder();
                // measure(0, 0) passes UNSPECIFIED specs, so the item takes its natural size, and
                // its height becomes the lane height.
                view.measure(0, 0);
                int measuredHeight = view.getMeasuredHeight();//每条弹幕的高度
                initLine(measuredHeight);

                addDanMu(adapter);

            }
        });
    }

    private void initLine(int h) {
        // Lane i is a full-width FrameLayout at y = (LINE_SPACE + h) * i, e.g. 0, 160, 320 and 480
        // for h = 100 px and LINE_SPACE = 60 px; getLineView relies on lane i being child i.
        for (int i = 0; i < MAX_LINE; i++) {
            FrameLayout lineView = new FrameLayout(getContext());
            //每条弹幕放置在横向铺满屏幕的容器中
            int width = getWidth();
            lineView.setLayoutParams(new ViewGroup.LayoutParams(width, h));
            float y = (LINE_SPACE + h) * i;
            lineView.setY(y);
            addView(lineView);
        }
        setViewHeight(h);//设置弹幕容器的高度
    }

    /**
     * Starts the first min(size, MAX_LINE) entries, entry i after i * 2000 ms, and leaves
     * currentIndex at the last one; an empty list starts nothing and currentIndex stays -1.
     */
    private void addDanMu(BaseDanMuAdapter adapter) {

        this.adapter = adapter;

        List list = adapter.getList();
        int size = Math.min(list.size(), MAX_LINE);
        for (int i = 0; i < size; i++) {
            final View view = adapter.getView(i, null);
            view.measure(0, 0);
            int measuredWidth = view.getMeasuredWidth();
            LogUtil.i(TAG, "addDanMu" + measuredWidth + " height:" + view.getMeasuredHeight());
            view.setLayoutParams(new ViewGroup.LayoutParams(measuredWidth, view.getMeasuredHeight()));
            long delay = i * DANMU_SEND_DELAY;
            addDanMuItem(i, view, delay);
            currentIndex = i;
        }
    }


    /**
     * Posts one item after delay ms; the same index and view are reposted while paused or while
     * the chosen lane is busy.
     */
    private void addDanMuItem(final int index, final View view, long delay) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                runnables.remove(this);
                if (pause) {
                    addDanMuItem(index, view, 1000);
                    return;
                }
                int lineNum = getRandomLine();
                final FrameLayout lineView = getLineView(lineNum);
                // getChildAt gives null when no lane exists at that index, such as after
                // removeAllViews, and the item is then dropped.
                if (lineView == null) {
                    return;
                }
                int childCount = lineView.getChildCount();
                LogUtil.i(TAG, "childCount：" + childCount);
                // The lane has room once its newest item plus LINE_ITEM_SPACE has cleared the
                // right edge. Example with width 1000 px and a spacing of 90 px: a 200 px item at
                // x = 900 leaves x1 = 100 < 290, so the retry waits (290 - 100) / 1000 * 8000 =
                // 1520 ms; at x = 700, x1 = 300 and the item starts now.
                if (childCount > 0) {
                    View childAt = lineView.getChildAt(childCount - 1);
                    float x = childAt.getX();
                    int width = childAt.getMeasuredWidth();
                    float maxSpace = getWidth();
                    float x1 = maxSpace - x;
                    if (x1 < width + LINE_ITEM_SPACE) {
                        float timeRatio = (width + LINE_ITEM_SPACE - x1) / maxSpace;
                        long time = (long) (timeRatio * ROLL_ANIM_TIME);
                        // The lane is chosen and checked again after the wait.
                        addDanMuItem(index, view, time);
                    } else {
                        lineView.addView(view);
                        rollAnim(view, lineView, index);
                    }
                } else {
                    lineView.addView(view);
                    rollAnim(view, lineView, index);
                }
            }
        };
        // Every posted runnable is kept for clear() to cancel until it runs.
        runnables.add(runnable);
        postDelayed(runnable, delay);

    }

    private FrameLayout getLineView(int lineNum) {
        View view = getChildAt(lineNum);
        FrameLayout container = (FrameLayout) view;
        return container;
    }

    /**
     * 随机得到某一行
     */
    private int getRandomLine() {
        Random random = new Random();
        int i = random.nextInt(MAX_LINE);
        LogUtil.i(TAG, "随机数:" + i);
        return i;
    }

    /**
     * 弹幕容器的高度
     */
    private void setViewHeight(int measuredHeight) {
        // Four lanes plus three gaps: for h = 100 px and LINE_SPACE = 60 px, 4 * 100 + 3 * 60 =
        // 580 px.
        int height = measuredHeight * MAX_LINE + (LINE_SPACE * (MAX_LINE - 1));
        ViewGroup.LayoutParams ll = this.getLayoutParams();
        Log.i(TAG, "measuredHeight:" + measuredHeight + " , view height:" + height + "  DP18:" + UiUtil.dp2Px(18));
        ll.height = height;
        this.setLayoutParams(ll);
    }


    /**
     * 横向roll动画
     */

    private void rollAnim(final View view, final FrameLayout lineView, final int index) {
        // Moves x from this view's width to minus the item's width, so the item ends just off the
        // left edge; the linear speed is what makes the distance-to-time wait in addDanMuItem
        // hold.
        int start = this.getWidth();//起始位置从最右边开始
        view.measure(0, 0);
        final ValueAnimator animator = ValueAnimator.ofInt(start, -view.getMeasuredWidth());
        animator.setDuration(ROLL_ANIM_TIME);
        animator.setInterpolator(new LinearInterpolator());//不停顿持续的动画(效果为：匀速)
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                //画面刷新的时候更新动画值
                view.setX(value);
                //动画执行完毕,负责移除view
                if (valueAnimator.getAnimatedFraction() == 1) {
                    lineView.removeView(view);
                    animatorList.remove(animator);

                    // With more than MAX_LINE entries, each finished item queues the next index,
                    // or index 0 at the end; a list of four or fewer shows each entry once and
                    // stops.
                    List list = adapter.getList();

                    if (list.size() > MAX_LINE && list.size() > currentIndex + 1) {
                        currentIndex++;
                        // The finished view is passed back as convertView, so with DanMuAdapter it
                        // is rebound in place and remeasured for its new text.
                        final View newView = adapter.getView(currentIndex, view);
                        view.measure(0, 0);
                        int measuredWidth = view.getMeasuredWidth();
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(measuredWidth, view.getMeasuredHeight());
                        view.setLayoutParams(layoutParams);

                        addDanMuItem(currentIndex, newView, 0);
                    } else {
                        LogUtil.i(TAG, "弹幕结束" + list.size());
                        // 弹幕开启自动循环
                        if (list.size() > MAX_LINE) {
                            currentIndex = 0;
                            final View newView = adapter.getView(currentIndex, view);
                            view.measure(0, 0);
                            int measuredWidth = view.getMeasuredWidth();
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(measuredWidth, view.getMeasuredHeight());
                            view.setLayoutParams(layoutParams);

                            addDanMuItem(currentIndex, newView, 0);
                        }
                    }

                }
            }
        });
        animator.start();
        animatorList.add(animator);
    }

    /**
     * 暂停动画
     */

    public void pauseAnim() {
        // Repeated calls do nothing; running animators pause, and pending runnables see the flag
        // when they fire.
        if (pause) {
            return;
        }
        pause = true;

        for (int i = 0; i < animatorList.size(); i++) {
            ValueAnimator animator = animatorList.get(i);
            animator.pause();
        }

    }


    /**
     * 恢复暂停的动画
     */

    public void resumeAnim() {
        // Repeated calls do nothing; paused animators continue from where they stopped, and
        // rescheduled items start at their next retry.
        if (!pause) {
            return;
        }
        pause = false;
        for (int i = 0; i < animatorList.size(); i++) {
            ValueAnimator animator = animatorList.get(i);
            animator.resume();
        }


    }

    /**
     * 清空动画
     */
    public void clearAnim() {
        // A cancelled animator never reaches fraction 1, so its view is not removed and it queues
        // no next entry.
        pause = false;
        for (int i = 0; i < animatorList.size(); i++) {
            ValueAnimator animator = animatorList.get(i);
            animator.cancel();
        }
    }

    /**
     * 停止发射弹幕
     */
    public void clear() {
        // Cancels animators and pending posts, removes the lanes along with their items, and
        // returns currentIndex to -1 so setAdapter can rebuild from scratch.
        clearAnim();
        for (int i = 0; i < runnables.size(); i++) {
            Runnable runnable = runnables.get(i);
            removeCallbacks(runnable);
        }
        runnables.clear();
        removeAllViews();
        danMuCache.clear();
        currentIndex = -1;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public BaseDanMuAdapter getAdapter() {
        return adapter;
    }

    /**
     * Inserts t right after the most recently posted entry and starts it at once; setAdapter's
     * layout pass must already have set the adapter, and its list must accept insertion.
     */
    public <T> void addDanMu(T t) {
        currentIndex++;
        adapter.getList().add(currentIndex, t);
        final View view = adapter.getView(currentIndex, null);
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        view.setLayoutParams(new ViewGroup.LayoutParams(measuredWidth, view.getMeasuredHeight()));
        addDanMuItem(currentIndex, view, 0);
    }
}
