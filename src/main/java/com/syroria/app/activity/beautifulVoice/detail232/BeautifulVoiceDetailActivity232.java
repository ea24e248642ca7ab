/*
 * Shows the detail page for one voice, identified by the VOICE_ID intent extra, with a header
 * holder above a list of hot entries. init wires the navigation bar, delete dialog and scroll
 * listener, then asks the presenter for the voice info. When info arrives, the first page fills
 * the header and adds it to the list, and every response's hot list goes to the presenter in
 * groups of five. Like, play-count and flower results are broadcast on EventBus, and onEvent turns
 * the events received back into header updates or a relaunch after login. Resume, pause and
 * destroy are forwarded to the holder.
 */
package com.syroria.app.activity.beautifulVoice.detail232;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.beautifulVoice.BeautifulVoiceDetailPresenterImpl;
import com.syroria.app.activity.beautifulVoice.IBeautifulVoiceDetailPresenter;
import com.syroria.app.activity.beautifulVoice.IBeautifulVoiceDetailView;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.BeautifulVoiceDetailEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.ArrayUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.PullRefreshListView4MVP;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class BeautifulVoiceDetailActivity232 extends ExtraBaseActivity<IBeautifulVoiceDetailPresenter> implements IBeautifulVoiceDetailView, PullRefreshListView4MVP.IXListViewListener {

    /**
     * Intent extra key for the voice id; it is read in init, re-read in onEvent and passed on when
     * the page relaunches after login.
     */
    public final static String VOICE_ID = "beautiful_voice_id";

    @BindView(R.id.list_view)
    PullRefreshListView4MVP listView;

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beautiful_voice_detail_232;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    /**
     * Built in init with the presenter; it owns the header content view and receives the
     * lifecycle, like and play-count calls below.
     */
    BeautifulVoiceDetailHeadHolder holder;
    private String voice_id;

    private BeautifulVoiceDetailListAdapter adapter;

    @BindView(R.id.nav_back_iv)
    ImageView navBackIv;
    @BindView(R.id.nav_delete_iv)
    ImageView navDeleteIv;
    @BindView(R.id.beautiful_voice_nav_title)
    TextView beautifulVoiceNavTitle;
    @BindView(R.id.nav_rl)
    RelativeLayout navRl;

    private BeautifulVoiceDetailEntity.DataBean dataBean;

    @Override
    protected void init() {
        UmengUtil.beautiful_voice_detail();
        voice_id = getIntent().getStringExtra(VOICE_ID);
        holder = new BeautifulVoiceDetailHeadHolder(self, presenter);

        // Pull-to-refresh is off and paging is on; paging is switched off again when the first
        // page has no hot entries.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        navDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs confirmation: the presenter call is made only from the dialog's
                // confirm button, after the dialog is dismissed.
                final CustomDialog dialog = new CustomDialog(self);
                dialog.showCusDialog(null, "确认删除该声音？", "取消", "确定");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        presenter.deleteVoice(voice_id);
                    }
                });
            }
        });

        navBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        holder.initWaveView();
        // The adapter starts with no rows; each row is one group of hot entries, filled later
        // through presenter.loadList.
        adapter = new BeautifulVoiceDetailListAdapter(self, new ArrayList<List<BeautifulVoiceDetailEntity.HotBean>>());
        listView.setAdapter(adapter);


        // Fades the navigation bar in or out based on how far the header has scrolled.
        listView.setPullListMVPScrollListener(new PullRefreshListView4MVP.pullListMVPScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                LogUtil.i(TAG, "firstVisibleItem" + i + "visibleItemCount:" + i1 + "--totalItemCount" + i2 + "top:" + holder.getContentView().getTop()
                        + "height:850");
                // getTop is negative once the header scrolls up, so the absolute value is used: a
                // top of -900 gives 900 > 850, a white bar and a visible title, while -300 keeps
                // the bar transparent and the title hidden.
                if (Math.abs(holder.getContentView().getTop()) > 850) {
                    navRl.setBackgroundColor(getResources().getColor(R.color.white));
                    beautifulVoiceNavTitle.setVisibility(View.VISIBLE);
                } else {
                    beautifulVoiceNavTitle.setVisibility(View.GONE);
                    navRl.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
        // Starts the first load once the views, holder and adapter are ready, since the success
        // callback uses all of them.
        getListAPI();
    }

    @Override
    public void getListAPI() {
        presenter.getVoiceInfo(voice_id);
    }

    @Override
    public PullRefreshListView4MVP getListView() {
        return listView;
    }

    @Override
    public BeautifulVoiceDetailListAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected IBeautifulVoiceDetailPresenter getPresenter() {
        return new BeautifulVoiceDetailPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        holder.onResume();
    }

    @Override
    protected void onPause() {
        holder.onPause();
        super.onPause();
    }

    @Override
    public void getVoiceInfoSuccess(BeautifulVoiceDetailEntity.DataBean data) {
        // Header setup runs only for page 1, so later pages just append rows.
        if (presenter.getPage() == 1) {
            // Returning here also skips loadList, so a finishing activity gets no header and no
            // rows from this response.
            if (isFinishing())
                return;
            this.dataBean = data;
            holder.init(data);
            listView.addHeaderView(holder.getContentView());
            // The delete button shows only when the voice's owner uid equals the logged-in user's
            // uid.
            if (data.getInfo().getUid().equals(UserUtil.getUid())) {
                navDeleteIv.setVisibility(View.VISIBLE);
                navDeleteIv.setImageResource(R.mipmap.icon_nav_delete);
            } else {
                navDeleteIv.setVisibility(View.GONE);
            }

            List<BeautifulVoiceDetailEntity.HotBean> like_heads = data.getHot_list();
            holder.setLikeHeadDes(like_heads);

            // An empty first page means nothing to page through, so load-more is disabled.
            if (like_heads.size() == 0) {
                listView.setPullLoadEnable(false);

            }

        }
        presenter.loadList(cutList(data.getHot_list()));
    }

    /**
     * 每5个一组切分列表
     */
    private List<List<BeautifulVoiceDetailEntity.HotBean>> cutList(List<BeautifulVoiceDetailEntity.HotBean> data) {
        ArrayUtil<BeautifulVoiceDetailEntity.HotBean> mArrayUtil = new ArrayUtil<>();
        return mArrayUtil.cutArray(data, 5);
    }

    @Override
    protected void onDestroy() {
        holder.onDestroy();
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BaseEvent<BeautifulVoiceDetailEntity.HotBean> event) {
        LogUtil.i(TAG, "event:" + event.getEvent());
        // Events are routed by their name string; the same three names are posted by the success
        // callbacks below or elsewhere.
        if (event.getEvent().equals("voice_like")) {
            final String voice_id = event.getValue();
            final BeautifulVoiceDetailEntity.HotBean voice = event.getObject();
            // The event's object carries the liker's uid, so the holder can update both the like
            // state and the adapter rows.
            holder.notifyLikeVoice(voice_id, voice.getUid(), adapter);
        } else if (event.getEvent().equals("voice_num_count")) {
            final String voice_id = event.getValue();
            // Play-count events from other voice pages are ignored; only the id this page was
            // opened with bumps the counter.
            if (voice_id.equals(getIntent().getStringExtra(VOICE_ID))) {
                holder.playNumAdd();
            }
        } else if (event.getEvent().equals("login_success")) {
            // After login the page is rebuilt with the same voice id and this instance is
            // finished, so data loads again under the new session.
            String voice_id = getIntent().getStringExtra(VOICE_ID);
            Intent intent = new Intent();
            intent.putExtra(VOICE_ID, voice_id);
            start(self, intent, BeautifulVoiceDetailActivity232.class);
            finish();
        }
    }


    @Override
    public void likeVoiceSuccess(String voice_id) {
        // Rather than touching the header directly, the like is posted as an event carrying a
        // HotBean with only the current uid set, which onEvent reads as voice.getUid().
        BaseEvent event = new BaseEvent("voice_like");
        event.setValue(voice_id);
        BeautifulVoiceDetailEntity.HotBean user = new BeautifulVoiceDetailEntity.HotBean();
        user.setUid(UserUtil.getUid());
        event.setObject(user);
        EventBus.getDefault().post(event);
    }

    @Override
    public void sendFlowerSuccess(int flowerCount, String user_id) {
        // Adds the sent flowers to the count shown in the header: a displayed "3" plus flowerCount
        // 2 shows "5", and the new total is broadcast with the receiver's user id.
        String nowFlowerNumString = holder.iconBeautifulVoiceFlowerTv.getText().toString();
        int nowFlowerNum = nowFlowerNumString.equals("0") ? 0 : Integer.valueOf(nowFlowerNumString);
        int finalFlowerCount = nowFlowerNum + flowerCount;
        holder.iconBeautifulVoiceFlowerTv.setText(finalFlowerCount + "");
        BaseEvent event = new BaseEvent("voice_send_flower");
        event.setIntValue(finalFlowerCount);
        event.setValue(user_id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void voicePlayNumCountSuccess(String voice_id) {
        // Posted so any subscribed page can bump its play count; onEvent here checks the id first.
        BaseEvent event = new BaseEvent("voice_num_count");
        event.setValue(voice_id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void showEmpty() {
        // The no-data view is shifted down 48 dp and the list hidden, so only the empty message
        // remains.
        showNoData(R.mipmap.bg_trends_empty, "咦，该声音不存在了~");
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) getNoDataView().getLayoutParams();
        layoutParams.topMargin = UiUtil.dp2Px(48);
        getNoDataView().setLayoutParams(layoutParams);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Paging and refresh state live in the presenter; the list listener only forwards to it.
        presenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }
}
