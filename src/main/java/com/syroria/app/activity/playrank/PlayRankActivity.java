/*
 * Shows the game ranking screen as a pull-to-refresh list with a header that shows the update
 * date. A toolbar button opens a popup holding the server's notice. init wires the list, the
 * toolbar and the popup, then asks the presenter for the ranking. The answer comes back through
 * getPlayRankSuccess, which fills or refreshes the adapter. Tapping a row runs checks on the flag,
 * the login state and any download in progress before asking for that game's info. The info is
 * then handed to the launcher helper. onScroll fades the right button and the divider line as the
 * header scrolls under the toolbar.
 */
package com.syroria.app.activity.playrank;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.PlayRankEntity;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameDownLoadHelper;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import java.util.List;

/**
 * 游戏好玩榜
 */

public class PlayRankActivity extends ExtraBaseActivity<IPlayRankPresenter> implements IPlayRankView, PullRefreshListView4MVP.IXListViewListener, PullRefreshListView4MVP.pullListMVPScrollListener {

    @BindView(R.id.play_rank_listView)
    PullRefreshListView4MVP listView;

    private PlayRankHolder holder;
    private SteepToolBar steepToolBar;
    private View custom_actionbar_divided_line;
    private PlayRankAdapter adapter;
    /**
     * The list the adapter was built with. Later refreshes change this list in place instead of
     * building a new adapter.
     */
    private List<PlayRankEntity.DataBean.ListBean> currentList;
    private TextView rightBtn;
    private PopupWindow mPopupWindow;
    private TextView mPopupWindowTipTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_playrank;
    }

    @Override
    public IPlayRankPresenter getPresenter() {
        return new PlayRankPresenterImpl(this);
    }

    @Override
    protected void init() {
        setNavTitle("游戏好玩榜");

        // The holder must exist before its view can be added as the list header. It also receives
        // the presenter.
        holder = new PlayRankHolder(self, presenter);
        listView.addHeaderView(holder.getContentView());
        listView.setXListViewListener(this);
        // Loading more by pulling up is switched off, so only pull-to-refresh asks for the ranking
        // again, and onLoadMore does nothing.
        listView.setPullLoadEnable(false);
        listView.setPullListMVPScrollListener(this);
        listView.setPullRefreshEnable(true);

        steepToolBar = new SteepToolBar(self);
        steepToolBar.getRightImageBtn().setVisibility(View.GONE);
        steepToolBar.setOnListScrollColor(getResources().getColor(R.color.white));
        steepToolBar.setTitle("");
        steepToolBar.getBackButton().setImageResource(R.mipmap.back_white);
        rightBtn = steepToolBar.getCustomActionbarRightText();
        rightBtn.setVisibility(View.VISIBLE);
        View mPopupWindowView = View.inflate(self, R.layout.play_rank_tip_popup_window, null);
        mPopupWindowTipTxt = (TextView) mPopupWindowView.findViewById(R.id.play_rank_popup_window_tip_txt);
        mPopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        // Each tap toggles the notice popup: it closes if it is showing, otherwise it opens just
        // below the button.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    } else {
                        mPopupWindow.showAsDropDown(rightBtn, 0, 0);
                    }
                }
            }
        });

        steepToolBar.setOnListScrollTitle("游戏好玩榜");
        custom_actionbar_divided_line = steepToolBar.getCustom_actionbar_divided_line();
        custom_actionbar_divided_line.setVisibility(View.VISIBLE);
        // The request comes last because its response writes into the header, the popup text and
        // the list, which are all set up above.
        presenter.getPlayRank();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.getPlayRank();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {
        return new ToolBar.ToolBarConfig().setSteepToolBar(steepToolBar).setHasSteepTheme(true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With the first item at the top, the button is fully shown and the divider is hidden.
        steepToolBar.onScroll(view, firstVisibleItem, 1.0f);
        if (firstVisibleItem == 0) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setAlpha(1.0f);
            custom_actionbar_divided_line.setAlpha(0);
        } else {
            float alpha;
            View firstView = view.getChildAt(0);
            // While the second item is partly scrolled off, the fade fraction is how far its top
            // has moved, divided by its height minus the toolbar height. For example, top at -100,
            // height 400 and toolbar 200 give 100/200 = 0.5.
            if (firstVisibleItem == 1) {
                float distance = (float) Math.abs(firstView.getTop());
                float totalScrollHeight = firstView.getHeight() - steepToolBar.getActionBarHeight();
                alpha = distance / totalScrollHeight;
                rightBtn.setVisibility(View.VISIBLE);
                if (alpha < 1.0f) {
                    rightBtn.setAlpha((int) (alpha * 255));
                } else {
                    rightBtn.setAlpha(0);
                    rightBtn.setVisibility(View.INVISIBLE);
                }
                // The fraction is capped at 1, so the button ends at 0 alpha and the divider at
                // full alpha. In the example, both end at 0.5.
                if (alpha > 1.0f) {
                    alpha = 1.0f;
                }
                rightBtn.setAlpha(1.0f - alpha);
                custom_actionbar_divided_line.setAlpha(alpha);
            } else {
                // Further down the list the button stays hidden and the divider stays fully
                // visible.
                rightBtn.setVisibility(View.INVISIBLE);
                custom_actionbar_divided_line.setVisibility(View.VISIBLE);
                custom_actionbar_divided_line.setAlpha(1.0f);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtil.i(TAG, "onScrollStateChanged");
    }

    @Override
    public void getPlayRankSuccess(PlayRankEntity.DataBean dataBean) {
        // Each successful load resets the header text to today's date. The argument is ignored.
        holder.refreshView(null);
        mPopupWindowTipTxt.setText(dataBean.getNotice());
        // The first page builds the adapter once and later replaces the list contents. Any other
        // page appends to the current list, which relies on an earlier first-page load having set
        // currentList and adapter.
        if (presenter.getPage() == 1) {
            if (adapter == null) {
                currentList = dataBean.getList();
                adapter = new PlayRankAdapter(self, currentList, new PlayRankAdapter.OnItemClickListener() {
                    @Override
                    public void onBtnClick(PlayRankEntity.DataBean.ListBean listBean) {
                        // A row with an empty flag does nothing. A logged-out user is sent to the
                        // login screen. Only one download may run at a time; otherwise the game's
                        // info is requested by its flag.
                        if (TextUtils.isEmpty(listBean.getFlag())) {
                            return;
                        }
                        if (!UserUtil.getLogin()) {
                            WebLoginActivity.start(self, WebLoginActivity.class);
                            return;
                        }
                        if (GameDownLoadHelper.downloading) {
                            ToastUtil.show("当前有游戏正在下载中");
                            return;
                        } else {

                            presenter.getGameInfo(listBean.getFlag());
                        }
                    }
                });
                listView.setAdapter(adapter);
            } else {
                currentList.clear();
                currentList.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            currentList.addAll(dataBean.getList());
            adapter.notifyDataSetChanged();
        }
        // Ends the refresh state of the list after the data has been applied.
        listView.resetStatus();
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String flag) {
        // Passes the game info and the flag that requested it to the launcher helper, which
        // decides what dialog or step comes next.
        FrameLauncherHelper.getInstance().checkFrameWithDialog(self, dataBean, flag);
    }
}
