/*
 * Extends ListView with a pull-down header and a pull-up footer for refresh and load-more. During
 * touch moves, onTouchEvent grows the header's visible height or the footer's bottom margin. On
 * release it either calls IXListViewListener.onRefresh or onLoadMore, or starts a Scroller that
 * computeScroll replays frame by frame to shrink them back. The view registers itself as its own
 * scroll listener and forwards each callback to the listener given to setOnScrollListener and to a
 * pullListMVPScrollListener; onScroll also records the item count and starts automatic load-more
 * near the end. The mPullRefreshing, mPullLoading and isNoMore flags decide which requests may
 * start, and callers end a cycle with stopRefresh, stopLoadMore or resetStatus.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PullRefreshListView4MVP extends ListView implements AbsListView.OnScrollListener {

    /**
     * mScrollBack holds one of these so computeScroll knows whether the running Scroller animation
     * drives the header height or the footer bottom margin.
     */
    private static final int SCROLLBACK_HEADER = 0;
    private static final int SCROLLBACK_FOOTER = 1;

    /**
     * Scroller duration is in milliseconds, and PULL_LOAD_MORE_DELTA is the footer bottom margin
     * in pixels past which a release starts a load. OFFSET_RADIO divides finger travel, so a 90 px
     * drag moves the header or footer by 50 px.
     */
    private static final int SCROLL_DURATION = 400;
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private static final float OFFSET_RADIO = 1.8f;

    private String TAG = "PullRefreshListView4MVP";

    /**
     * Raw Y of the previous touch event; -1 means no gesture is being tracked, and onTouchEvent
     * then seeds it from the current event.
     */
    private float mLastY = -1;

    private Scroller mScroller;

    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private PullRefreshListViewHeader mHeaderView;
    private RelativeLayout mHeaderViewContent;
    private TextView mHeaderTimeView;
    /**
     * Height of the header's content layout, read after layout. Pulling the header past it arms a
     * refresh, and a running refresh settles back to it.
     */
    private int mHeaderViewHeight;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private boolean isNoMore = false;
    private boolean auto_loadMore = true;

    private PullRefreshListViewFooter mFooterView;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Set once setAdapter has added the footer, so repeated setAdapter calls add it only once;
     * calling setmIsFooterReady(true) first keeps it from being added at all.
     */
    private boolean mIsFooterReady = false;
    /**
     * Only stored for callers through their getters and setters; none of the pull or scroll logic
     * here reads these two flags.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;


    /**
     * Last totalItemCount seen in onScroll, counting header and footer rows; onTouchEvent compares
     * visible positions with it to tell whether the last row is on screen.
     */
    private int mTotalItemCount;

    private int mScrollBack;

    /**
     * Text and click handler that startLoadMore shows in the footer when it cannot load; an empty
     * text makes it fall back to setFootNoMore.
     */
    private String mSetFooterNoMoreText = "";
    private View.OnClickListener mSetFooterNoMoreClickListener = null;
    private PullRefreshListView4MVP.onViewTouchListener listener;

    /**
     * Header visible height as last set by a drag or a scroll-back frame. resetHeaderHeight
     * animates from this value, and 0 means there is nothing to collapse.
     */
    private int mTempHeaderViewHeight;

    /**
     * attachY is the raw Y at the first move of an attach-mode pull, so onMove reports the total
     * distance from there; attachFilter records that this start point has been taken.
     */
    private float attachY;
    private boolean attachScroll = false;
    private boolean attachFilter = false;//用来出去第一次触摸事件
    private PullAttachListener pullAttachListener;
    private pullListMVPScrollListener listMVPScrollListener;



    public PullRefreshListViewFooter getmFooterView() {
        return mFooterView;
    }



    public interface PullAttachListener {
        void onMove(float distance);

        void onMoveUp();
    }



    public PullRefreshListView4MVP(Context context) {
        super(context);
        initWithContext(context);
    }

    public PullRefreshListView4MVP(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public PullRefreshListView4MVP(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    /**
     * 初始化，必须调用
     */
    private void initWithContext(Context context) {
        // The decelerating interpolator makes the header and footer slow down as they spring back.
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // XListView need the scroll event, and it will dispatch the event to
        // user's listener (as a proxy).
        super.setOnScrollListener(this);
        setVerticalScrollBarEnabled(false);
        // init header view
        mHeaderView = new PullRefreshListViewHeader(context);
        mHeaderViewContent = (RelativeLayout) mHeaderView.findViewById(R.id.xlistview_header_content);
        mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setRefreshTime(new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        addHeaderView(mHeaderView);

        // init footer view
        mFooterView = new PullRefreshListViewFooter(context);

        // init header height
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeaderViewHeight = mHeaderViewContent.getHeight();
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        setDividerHeight(0);
    }

    /**
     * 设置header 图片样式
     */
    public void setHeaderArrowImgStyle(int style) {
        if (mHeaderView != null) mHeaderView.setArrowImgStyle(style);
    }

    /**
     * 设置header 菊花样式
     */
    public void setHeaderProStyle(int style) {
        if (mHeaderView != null) mHeaderView.setProgressStyle(style);
    }

    /**
     * 设置foot 菊花样式
     */
    public void setFooterProStyle(int style) {
        if (mFooterView != null) mFooterView.setProgressStyle(style);
    }



    /**
     * 设置是否开启松开拉动列表内容关注型的下拉刷新.
     */
    public void setPullAttach(boolean pullAttach) {
        this.attachScroll = pullAttach;
        // Turning attach mode off clears attachFilter, so a later attach pull captures a fresh
        // start point.
        if (!pullAttach) {
            attachFilter = false;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        LogUtil.i(TAG, "l:" + l + "t:" + t);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * 设置关注型下拉刷新接口
     */
    public void setPullAttachListener(PullAttachListener pullAttachListener) {
        this.pullAttachListener = pullAttachListener;
    }

    public void setmIsFooterReady(boolean mIsFooterReady) {
        this.mIsFooterReady = mIsFooterReady;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView);
        }
        super.setAdapter(adapter);
    }

    /**
     * 设置是否允许下拉刷新 true:允许,false：不允许.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // INVISIBLE keeps the header row in the list. Drags still resize it, but onTouchEvent
        // neither changes its state nor starts a refresh while the feature is disabled.
        if (!mEnablePullRefresh) {
            mHeaderViewContent.setVisibility(View.INVISIBLE);
        } else {
            mHeaderViewContent.setVisibility(View.VISIBLE);
        }
    }

    public boolean getIsPullLoading(){
        return mPullLoading;
    }

    /**
     * 设置是否允许上拉加载 true:允许，false：不允许.
     */
    public void setPullLoadEnable(boolean enable) {
        // Disabling hides the footer and drops its click handler. Enabling clears any pending load
        // flag, resets the footer state and makes a tap on the footer call startLoadMore.
        mEnablePullLoad = enable;
        if (!mEnablePullLoad) {
            mFooterView.hide();
            mFooterView.setOnClickListener(null);
        } else {
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setState(0);
            mFooterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startLoadMore();
                }
            });
        }
    }

    /**
     * 设置是否自动加载更多 true(default)/false
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        auto_loadMore = autoLoadMore;
    }

    public boolean getPullLoadStatus(){
        return mEnablePullLoad;
    }

    /**
     * 停止刷新，并重置header控件
     */
    public void stopRefresh() {
        // The guard means that with no refresh running, the call neither collapses the header nor
        // updates the time.
        if (mPullRefreshing) {
            // Cleared before resetHeaderHeight so that the header collapses to 0 instead of
            // staying at mHeaderViewHeight.
            mPullRefreshing = false;
            resetHeaderHeight();
            setRefreshTime(new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * 停止加载，并重置footer控件
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(0);
        }
    }

    /**
     * 将header设置为刷新完成状态
     */
    public void updateFinishHeadView() {
        mHeaderView.setState(3);
    }

    /**
     * 设置刷新时间
     */
    private void setRefreshTime(String time) {
        mHeaderTimeView.setText(time);
    }

    /**
     * Only a listener implementing OnXScrollListener is told about header drags and scroll-back
     * frames.
     */
    private void invokeOnScrolling() {
        if (mScrollListener instanceof OnXScrollListener) {
            ((OnXScrollListener) mScrollListener).onXScrolling(this);
        }
    }

    /**
     * 更新顶部视图高度
     */
    private void updateHeaderHeight(float delta) {
        // Adds the scaled drag to the current visible height and caps the sum at 120 dp. For
        // example, a header showing 100 px with a 50 px scaled delta becomes 150 px, unless the
        // cap is lower.
        mTempHeaderViewHeight = (int) delta + mHeaderView.getVisiableHeight();
        int maxHeight = UiUtil.dp2Px(120f);
        if (mTempHeaderViewHeight > maxHeight){
            mTempHeaderViewHeight = maxHeight;
        }
        mHeaderView.setVisiableHeight(mTempHeaderViewHeight);
        // While idle with pull refresh enabled, the state depends on whether the height passes
        // mHeaderViewHeight, the same threshold that release uses to start a refresh.
        if (mEnablePullRefresh && !mPullRefreshing) { // 未处于刷新状态，更新箭头
            if (mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                mHeaderView.setState(1);
            } else {
                mHeaderView.setState(0);
            }
        }
        // Keeps the list pinned at its first row while the header grows.
        setSelection(0);
    }

    /**
     * 重置顶部视图高度
     */
    public void resetHeaderHeight() {
        // Nothing to animate when the header is already collapsed.
        if (mTempHeaderViewHeight == 0){
            return;
        }
        // During a refresh, a header at or below its full height is left as it is.
        if (mPullRefreshing && mTempHeaderViewHeight <= mHeaderViewHeight){
            return;
        }
        int finalHeight = 0;
        // A running refresh settles at mHeaderViewHeight, and otherwise the header collapses to 0.
        // For example, 180 px while refreshing with a 60 px header scrolls by -120 px.
        if (mPullRefreshing && mTempHeaderViewHeight > mHeaderViewHeight){
            finalHeight = mHeaderViewHeight;
        }
        // computeScroll reads this to apply the Scroller values to the header; invalidate starts
        // those frames.
        mScrollBack = SCROLLBACK_HEADER;
        mScroller.startScroll(0, mTempHeaderViewHeight, 0, finalHeight - mTempHeaderViewHeight, SCROLL_DURATION);
        invalidate();
    }


    public void setFootBaseHeight(int baseheight){
        mFooterView.setBaseHeight(baseheight);
    }

    /**
     * 更新底部视图高度
     */
    private void updateFooterHeight(float delta) {
        // The margin always grows by the scaled delta, but the footer state only changes while
        // load-more is enabled, idle and not marked as having no more data.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading && !isNoMore) {
            if (height > PULL_LOAD_MORE_DELTA) { // height enough to invoke load more.
                mFooterView.setState(1);
            } else {
                mFooterView.setState(0);
            }
        }
        mFooterView.setBottomMargin(height);
    }

    /**
     * 重置底部视图高度
     */
    public void resetFooterHeight() {
        int height = mFooterView.getBottomMargin();
        // Only a positive margin is animated back to 0, through the footer branch of
        // computeScroll.
        if (height > 0) {
            mScrollBack = SCROLLBACK_FOOTER;
            mScroller.startScroll(0, height, 0, -height, SCROLL_DURATION);
            invalidate();
        }
    }

    public void setFooterText(String noMoreText, View.OnClickListener clickListener) {
        mSetFooterNoMoreText = noMoreText;
        mSetFooterNoMoreClickListener = clickListener;
    }

    /**
     * Marks the end of data, shows the text and replaces the footer click handler, without storing
     * them for later startLoadMore calls.
     */
    public void setFootNoMore4Text(String text, View.OnClickListener clickListener) {
        if (mFooterView != null) {
            isNoMore = true;
            mFooterView.setNoMoreShow(text);
            mFooterView.setOnClickListener(clickListener);
        }
    }

    /**
     * Unlike the two-argument form, the flag decides isNoMore, and the text and handler are also
     * stored for later startLoadMore calls.
     */
    public void setFootNoMore4Text(String text, View.OnClickListener clickListener, boolean flag) {
        if (mFooterView != null) {
            isNoMore = flag;
            mSetFooterNoMoreText = text;
            mSetFooterNoMoreClickListener = clickListener;
            mFooterView.setNoMoreShow(text);
            mFooterView.setOnClickListener(clickListener);
        }
    }

    public void hideFootView() {
        mFooterView.setVisibility(View.INVISIBLE);
    }

    public void showFootView() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    /**
     * Ends loading and shows the footer's no-more state with footer clicks disabled.
     */
    public void setFootNoMore() {
        if (mFooterView != null) {
            isNoMore = true;
            mPullLoading = false;
            mFooterView.setState(3);
            mFooterView.setOnClickListener(null);
        }
    }

    /**
     * Starts a load only when more data remains and no refresh is running. Otherwise it redraws
     * the no-more footer, using the stored text if one was set.
     */
    public void startLoadMore() {
        if (!isNoMore && !mPullRefreshing) {
            mPullLoading = true;
            mFooterView.setState(2);
            if (mListViewListener != null) {
                mListViewListener.onLoadMore();
            }
        } else {
            if (mSetFooterNoMoreText != null && mSetFooterNoMoreText.length() > 0) {
                setFootNoMore4Text(mSetFooterNoMoreText, mSetFooterNoMoreClickListener);
            } else {
                setFootNoMore();
            }
        }
    }

    public PullRefreshListViewHeader getHeadView() {
        return mHeaderView;
    }

    public int getHeadViewHeight() {
        return mHeaderViewHeight;
    }

    public boolean getPullRefreshing() {
        return mPullRefreshing;
    }

    public void setPullRefreshing(boolean flag) {
        mPullRefreshing = flag;
    }

    /**
     * Sets the height that resetHeaderHeight animates from, for callers that change the header
     * outside the drag path.
     */
    public void setTempHeight(int temp){
        mTempHeaderViewHeight = temp;
    }

    /**
     * Clears the no-more flag so that loading can start again.
     */
    public void refreshDefaultValue() {
        isNoMore = false;
    }





    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // If a gesture's first event is not ACTION_DOWN, the start point is taken from whatever
        // event comes first.
        if (mLastY == -1) {
            mLastY = event.getRawY();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getRawY();
                LogUtil.i(TAG, "attachY:" + attachY);
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = event.getRawY() - mLastY;
                mLastY = event.getRawY();
                // The header branch runs when the top row is visible and the header is already
                // open or the finger moves down. Normally the header grows by deltaY / 1.8; in
                // attach mode the height is left alone and the listener gets the distance from the
                // first move.
                if (getFirstVisiblePosition() == 0 && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                    // the first item is showing, header has shown or pull down.
                    if (!attachScroll) {
                        updateHeaderHeight(deltaY / OFFSET_RADIO);
                        invokeOnScrolling();
                    } else {
                        //首次触摸事件
                        if (!attachFilter) {
                            attachY = event.getRawY();
                            attachFilter = true;
                        }
                        if (pullAttachListener != null)
                            pullAttachListener.onMove(event.getRawY() - attachY);
                    }
                } else if (getLastVisiblePosition() == mTotalItemCount - 1 && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // last item, already pulled up or want to pull up.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Up, cancel and any other action end here. In attach mode only ACTION_UP reaches
                // the listener, and neither the header nor the footer is reset.
                if (attachFilter) {
                    //消除第二次事件触发
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (pullAttachListener != null) pullAttachListener.onMoveUp();
                    }
                } else {
                    attachFilter = false;//抬起手指后，还原onTouch
                    // Resetting mLastY makes the next gesture seed its own start point.
                    mLastY = -1; // reset


                    if (getFirstVisiblePosition() == 0) {
                        // invoke refresh
                        if (mEnablePullRefresh && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
                            if (!mPullRefreshing) {
                                mPullRefreshing = true;
                                mHeaderView.setState(2);
                                // isNoMore is cleared only when a listener will actually receive
                                // onRefresh.
                                if (mListViewListener != null) {
                                    isNoMore = false;
                                    mListViewListener.onRefresh();
                                }
                            }
                        }
                        resetHeaderHeight();

                        if (getLastVisiblePosition() == mTotalItemCount - 2) {
                            isNoMore = true;
                        }

                    } else if (getLastVisiblePosition() == mTotalItemCount - 1) {
                        // invoke load more.
                        if (mEnablePullLoad && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA && !mPullLoading) {
                            LogUtil.i(TAG, "222222222222222");
                            startLoadMore();
                        }
                        resetFooterHeight();
                    }
                }
                break;
        }

        // The list still receives every event so that normal scrolling and item clicks keep
        // working.
        return super.onTouchEvent(event);
    }

    //重写此函数实现滑动过程动画
    @Override
    public void computeScroll() {
        // Each frame applies the Scroller's current value to the target chosen by mScrollBack,
        // keeps mTempHeaderViewHeight in step for header moves, and posts another frame until the
        // scroll finishes.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLLBACK_HEADER) {
                mHeaderView.setVisiableHeight(mScroller.getCurrY());
                mTempHeaderViewHeight = mScroller.getCurrY();
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
            invokeOnScrolling();
        }
        super.computeScroll();
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Stored for forwarding only; the framework listener stays this view, as set in
        // initWithContext.
        mScrollListener = l;
    }

    /**
     * 滑动状态改变时回调
     *
     * @param view a view.
     * @param scrollState SCROLL_STATE_FLING..
     *            SCROLL_STATE_IDLE..
     *            SCROLL_STATE_TOUCH_SCROLL..
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // The caller's listener is notified first, then the MVP scroll listener.
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }

        if (listMVPScrollListener!= null){
            listMVPScrollListener.onScrollStateChanged(view,scrollState);
        }

    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded first so that touch handling compares against the current count, header and
        // footer included.
        mTotalItemCount = totalItemCount;

        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if(auto_loadMore) {
            if (mEnablePullLoad) {
                LogUtil.i(TAG,"iew.getCount():"+view.getCount()+"child:"+view.getChildCount()+"getLastVisiblePosition:"+view.getLastVisiblePosition());

                // Auto load fires when the last visible row is within 3 of the end. Example: 1
                // header, 20 items and 1 footer give a count of 22, so it fires once position 19
                // is visible. Lists holding only the header and footer, or no rows yet (no adapter: a count of
                // 0 less the header), are skipped.
                if(view.getCount() >= view.getChildCount()) { //有时候happen出现page=2时，item个数较少，会导致又触发一次loadmore
                    if (view.getLastVisiblePosition() >= view.getCount() - 3) {
                        if((view.getCount() - getHeaderViewsCount() - getFooterViewsCount()) > 0){
                            // Auto load also needs pull load enabled, no load running and more
                            // data available, the same conditions a manual start would meet.
                            if (!mPullLoading && mEnablePullLoad && !isNoMore) {
                                startLoadMore();
                                LogUtil.i(TAG, "startLoadMore");
                            }
                        }
                    }
                }
            }
        }

        if (listMVPScrollListener != null){
            listMVPScrollListener.onScroll(view,firstVisibleItem,visibleItemCount,totalItemCount);
        }

    }

    /**
     * This listener receives onRefresh after a release past the header and onLoadMore from
     * startLoadMore.
     */
    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    /**
     * RefreshListener
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * If the listener passed to setOnScrollListener implements this interface, it also gets
     * onXScrolling during header drags and on each scroll-back frame.
     */
    public interface OnXScrollListener extends OnScrollListener {
        void onXScrolling(View view);
    }

    /**
     * Stops any load, then any refresh, then clears the no-more flag; StopListView does the same
     * and also clears isRefresh and isLoadMore.
     */
    public void resetStatus() {
        stopLoadMore();
        stopRefresh();
        refreshDefaultValue();
    }

    public void setOnViewTouchListener(PullRefreshListView4MVP.onViewTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the list handles the down event, so the listener sees every touch start,
        // including ones a child goes on to consume.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onTouchDown();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean getIsRefresh() {
        return this.isRefresh;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean getIsLoadMore() {
        return this.isLoadMore;
    }

    public void StopListView() {
        setIsRefresh(false);
        setIsLoadMore(false);
        stopLoadMore();
        stopRefresh();
        refreshDefaultValue();
    }

    public interface onViewTouchListener {
        void onTouchDown();
    }

    /**
     * A second scroll observer that gets the same callbacks after the setOnScrollListener
     * listener, without replacing it.
     */
    public interface pullListMVPScrollListener{
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    public void setPullListMVPScrollListener(pullListMVPScrollListener listMVPScrollListener){
        this.listMVPScrollListener = listMVPScrollListener;
    }

    public pullListMVPScrollListener getListMVPScrollListener(){
        return this.listMVPScrollListener;
    }

}
