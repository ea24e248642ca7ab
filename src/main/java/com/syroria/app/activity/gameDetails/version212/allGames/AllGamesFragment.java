package com.syroria.app.activity.gameDetails.version212.allGames;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.gameDetails.version212.AllGamesActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.AllGamesEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the full game catalogue in one pull-to-refresh list. A header built by the holder stacks
 * the multi, double and single sections, and H5 rows fill the list below it. The presenter loads
 * the list; on success the header is refreshed, the rows are handed to loadList, and the list
 * scrolls to the section last requested through an event. While the user scrolls, the listener
 * compares the header's top with the section heights to keep a floating tag and the activity's
 * selected tab in step. Tapping a row first checks for a flag, a login and whether a download is
 * running, then asks the presenter for game info and passes the result to the launcher helper.
 */
public class AllGamesFragment extends BaseFragment<IAllGamesFragmentPresenter>
        implements IAllGamesFragmentView, PullRefreshListView4MVP.IXListViewListener {

    /**
     * These section ids are stored in tab. A successful load scrolls to the H5, SINGLE or DOUBLE
     * section; MULTI leaves the scroll position unchanged.
     */
    public static final int SINGLE = 0;
    public static final int DOUBLE = 1;
    public static final int H5 = 2;
    public static final int MULTI = 3;
    @BindView(R.id.fragment_allGames_tag)
    TextView fragmentAllGamesTag;
    @BindView(R.id.fragment_allGames_tag_img)
    ImageView fragment_allGames_tag_img;
    @BindView(R.id.fragment_allGames_tag_ll)
    LinearLayout fragment_allGames_tag_ll;
    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;
    private H5NewGameAdapter adapter;
    private AllGamesFragmentHolder holder;

    /**
     * This starts at 0, which is SINGLE, so the first successful load scrolls to the single
     * section unless a jump event has already changed it.
     */
    private int tab;

    /**
     * The four activity tab indexes map to section boundaries: 0 while the header is shown and
     * scrolled up, 1 past the multi section, 2 past multi and double, and 3 past all three
     * sections.
     */
    PullRefreshListView4MVP.pullListMVPScrollListener scrollListener = new PullRefreshListView4MVP.pullListMVPScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            AllGamesActivity activity = (AllGamesActivity) getActivity();

            // This is the header's top relative to the list; it turns negative as soon as the
            // header starts to scroll off the top.
            int top = holder.getContentView().getTop();

            LogUtil.i(TAG, "top==" + top + "firstVisibleItem:" + firstVisibleItem);

            // This check runs after top is read and logged, so while the lock is set, nothing
            // changes before the first scroll-state change.
            if (lock) {
                return;
            }
            LogUtil.i(TAG, "scrolling");

            if (top < 0) {

                if (holder.getContentView().isShown()) {
                    fragment_allGames_tag_ll.setVisibility(View.VISIBLE);
                    fragmentAllGamesTag.setText("多人游戏");
                    activity.setTvSelected(0, true);
                    fragment_allGames_tag_img.setImageResource(R.mipmap.multi_tag_img);
                }

                // Example with multi 300, double 200 and single 400: at top -350, top+multi is
                // -50, but top+double+multi is 150, so tab 1 is selected. At top -950 every sum is
                // negative, so tab 3 is selected.
                if (top + holder.getDuoHeight() + holder.getMultiHeight() + holder.getSingleHeight() < 0) {
                    activity.setTvSelected(3, true);
                    fragmentAllGamesTag.setText("单机游戏");
                    fragment_allGames_tag_img.setImageResource(R.mipmap.h5_tag_img);
                } else if (top + holder.getDuoHeight() + holder.getMultiHeight() < 0 && holder.getContentView().isShown()) {
                    activity.setTvSelected(2, true);
                    fragmentAllGamesTag.setText("积分排位");
                    fragment_allGames_tag_img.setImageResource(R.mipmap.single_tag_img);
                } else if (top + holder.getMultiHeight() < 0 && holder.getContentView().isShown()) {
                    fragmentAllGamesTag.setText("双人对战");
                    fragment_allGames_tag_img.setImageResource(R.mipmap.double_tag_img);
                    activity.setTvSelected(1, true);
                }
            } else {
                // Once the header is back at or below the list top, the floating tag bar is
                // hidden, but the activity's selected tab is left as it was.
                fragment_allGames_tag_ll.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            LogUtil.i(TAG, "onScrollStateChanged");
            // The first scroll-state change clears the lock, so onScroll updates tabs from then
            // on.
            lock = false;

            AllGamesActivity activity = (AllGamesActivity) getActivity();

            // When the header is no longer shown, tab 3 and its tag are forced. onScroll reaches
            // the same state only after all three section heights have passed.
            if (!holder.getContentView().isShown()) {
                activity.setTvSelected(3, true);
                fragmentAllGamesTag.setText("单机游戏");
                fragment_allGames_tag_img.setImageResource(R.mipmap.h5_tag_img);

            }

        }
    };
    /**
     * The lock starts out true, so onScroll calls that come before any scroll-state change, such
     * as those from setting up the list or from a programmatic selection, leave the tabs alone.
     */
    private boolean lock = true;
    /**
     * This handler posts work to the thread that created the fragment; it is used to put off
     * scroll positioning until after a load has been handled.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allgames;
    }

    @Override
    public IAllGamesFragmentPresenter getPresenter() {
        return new AllGamesFragmentPresenterImpl(this);
    }

    @Override
    protected void init() {
        fragment_allGames_tag_img.setVisibility(View.GONE);
        // The holder must exist before the scroll listener is attached, because the listener reads
        // its content view and section heights on every callback.
        holder = new AllGamesFragmentHolder(self, presenter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        listView.setVerticalScrollBarEnabled(true);
        // The header goes in before setAdapter, which ListView requires on older Android releases.
        listView.addHeaderView(holder.getContentView());
        // The adapter starts empty; rows arrive only after the presenter's game-list request
        // succeeds.
        ArrayList<AllGamesEntity.DataBean.GameH5NewBean> arrayList = new ArrayList<>();
        adapter = new H5NewGameAdapter(self, arrayList, new H5NewGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AllGamesEntity.DataBean.GameBean entity, int position) {

                // A row without a flag cannot be looked up, so the tap is ignored. A logged-out
                // user is sent to web login instead. While any download is running, only a toast
                // is shown.
                if (TextUtils.isEmpty(entity.getFlag())) {
                    return;
                }

                if (!UserUtil.getLogin()) {
                    WebLoginActivity.start(self, WebLoginActivity.class);
                    return;
                }

                if (GameDownLoadHelper.downloading) {
                    ToastUtil.show("当前有游戏正在下载中");
                    return;
                }
                // The result comes back through getGameInfoSuccess, which hands the bean and flag
                // to the launcher helper.
                presenter.getGameInfo(entity.getFlag(), position, 2);

            }
        });
        listView.setAdapter(adapter);
        listView.setPullListMVPScrollListener(scrollListener);

        // The first load starts here; pull-to-refresh repeats the same call through onRefresh.
        presenter.getGameList();
    }

    @Override
    public void getGameListSuccess(AllGamesEntity entity) {
        holder.refreshView(entity);
        List<AllGamesEntity.DataBean.GameH5NewBean> entities = entity.getData().getGameH5NewList();
        // A null H5 list is replaced with an empty one, so loadList always receives a list.
        if (entities == null) {
            entities = new ArrayList<>();
        }

        presenter.loadList(entities);

        // This is posted rather than run inline, so the scroll happens after the header refresh
        // and list load in the current message have been handled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.i(TAG, "listView.getScrollY()==" + listView.getScrollY());
                if (tab == H5) {
                    // Example with double 200, multi 300 and single 400: the H5 jump sets item 1's
                    // top to -920, which scrolls past all three sections plus 20 pixels.
                    listView.setSelectionFromTop(1, -(holder.getDuoHeight() + holder.getMultiHeight() + holder.getSingleHeight() + 20));
                } else if (tab == SINGLE) {
                    listView.setSelectionFromTop(1, -(holder.getDuoHeight() + holder.getMultiHeight() + 20));
                } else if (tab == DOUBLE) {
                    listView.setSelectionFromTop(1, -(holder.getMultiHeight() + 20));
                }
                LogUtil.i(TAG, "listView.getScrollY()==" + listView.getScrollY());
            }
        });


        // This ends the pull-to-refresh state whether the request came from init or from a pull.
        listView.resetStatus();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean bean, String flag, int pos, int type) {
        FrameLauncherHelper.getInstance().checkFrameWithDialog(getActivity(), bean, flag);
    }

    @Subscribe
    public void onEvent(BaseEvent event) {

        String eventName = event.getEvent();

        // Multi is the first section, so its jump scrolls to position 0 with no offset.
        if (eventName.equals("jump_multi_game")) {
            listView.setSelection(0);
            tab = MULTI;
            // Each jump event reattaches the scroll listener if played_refresh has removed it, so
            // tab tracking starts again.
            if (listView.getListMVPScrollListener() == null) {
                listView.setPullListMVPScrollListener(scrollListener);
            }

        } else if (eventName.equals("jump_single_game")) {
            LogUtil.i(TAG, "JUMP_SINGLE_GAME");
            listView.setSelectionFromTop(1, -(holder.getDuoHeight() + holder.getMultiHeight() + 20));
            tab = SINGLE;
            if (listView.getListMVPScrollListener() == null) {
                listView.setPullListMVPScrollListener(scrollListener);
            }

        } else if (eventName.equals("jump_h5_game")) {
            tab = H5;
            listView.setSelectionFromTop(1, -(holder.getDuoHeight() + holder.getMultiHeight() + holder.getSingleHeight() + 20));
            // Only the H5 jump sets the tag text and image directly, to the same state onScroll
            // uses for tab 3.
            fragmentAllGamesTag.setText("单机游戏");
            fragment_allGames_tag_img.setImageResource(R.mipmap.h5_tag_img);
            if (listView.getListMVPScrollListener() == null) {
                listView.setPullListMVPScrollListener(scrollListener);
            }

        } else if (eventName.equals("jump_double_game")) {
            tab = DOUBLE;
            LogUtil.i(TAG, "JUMP_DOUBLE_GAME");
            listView.setSelectionFromTop(1, -(holder.getMultiHeight() + 20));
            if (listView.getListMVPScrollListener() == null) {
                listView.setPullListMVPScrollListener(scrollListener);
            }

        } else if (eventName.equals("played_refresh")) {
            // This removes the scroll listener, so the tabs stop following the scroll until a jump
            // event restores it.
            listView.setPullListMVPScrollListener(null);
        }

    }

    @Override
    protected boolean supportEventBus() {
        // Returning true opts this fragment into event delivery, which is how onEvent receives the
        // jump and refresh events.
        return true;
    }

    @Override
    public H5NewGameAdapter getAdapter() {
        return adapter;
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public void onRefresh() {

        presenter.getGameList();

    }
}
