/*
 * Fills the head section of a player page and relays its taps to an IPlayerPresenter. The
 * two-argument setData fills the uid text and the praise view and decides which icons show for the
 * signed-in user. It also asks the presenter for the danmu list when the entity has cards and a
 * user is signed in; the one-argument override does nothing. The danmu data arrives through
 * setDanMuInfo, and startLoadDanMu then configures the danmu views once; later switch changes come
 * in through updateDanMuInfo. setPresenter must be called before setData or any tap, since those
 * paths call the presenter.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.danmu.DanMuManageActivity;
import com.syroria.app.activity.playHome.PlayerHomePraiseView;
import com.syroria.app.activity.playHome.praise.PlayerHomePraiseActivity;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.syroria.app.widget.SimpleIndicator;
import com.syroria.app.widget.danmu.DanMuAdapter;
import com.syroria.app.widget.danmu.DanMuKuView;
import com.syroria.app.widget.pageCard.DanMuOpenView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PlayerHeadView extends BaseCustomViewGroup<PlayerHomeEntity> {

    @BindView(R.id.danmu_open_view)
    DanMuOpenView danmuOpenView;
    @BindView(R.id.player_home_praise_view)
    PlayerHomePraiseView playerHomePraiseView;
    @BindView(R.id.player_head_content_rl)
    RelativeLayout playerHeadContentRl;
    @BindView(R.id.simple_indicator)
    SimpleIndicator simpleIndicator;
    @BindView(R.id.player_head_view_id_tv)
    TextView playerHeadViewIdTv;
    @BindView(R.id.send_flower_iv)
    ImageView sendFlowerIv;

    /**
     * Supplied by setDanMuInfo; it must be set before startLoadDanMu, updateDanMuInfo or
     * addDanMuSuccess use it.
     */
    DanMuKuView danMuKuView;
    private DanMuListEntity danMuListEntity;
    /**
     * Lets startLoadDanMu run startDanMu at most once per view instance.
     */
    private boolean load = false;

    private String userId;
    private IPlayerPresenter presenter;
    private List<DanMuListEntity.DataBean.ListBean> danMuList;
    /**
     * The value "1" means danmu is switched on for the user; any other value is treated as off.
     */
    private String user_flag;
    private PlayerHomeEntity.DataBean dataBean;
    private DanMuListener listener;


    public PlayerHeadView(Context context) {
        super(context);
    }

    public PlayerHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_241_player_head;
    }

    @Override
    protected void init() {
        // On API 21 and above the content layout gets 20dp of top padding.
        if (isMore21Version()) {
            playerHeadContentRl.setPadding(0, UiUtil.dp2Px(20.0f), 0, 0);
        }
    }

    /**
     * Left empty because callers use the two-argument setData, which also needs the viewed user's
     * id.
     */
    @Override
    public void setData(PlayerHomeEntity entity) {

    }

    public void setData(PlayerHomeEntity entity, String userId) {
        this.userId = userId;
        dataBean = entity.getData();
        PlayerHomeEntity.DataBean data = entity.getData();
        setUIDInfo(data);
        setPraise(data, userId);
        // The danmu manage icon is shown only when the signed-in uid equals the viewed userId;
        // this code never hides it again.
        if (UserUtil.getLogin()) {
            if (UserUtil.getUid().equals(this.userId)) {
                danmuOpenView.showDanManageIcon(true);
            }
        }
        showFlowerIcon(data);
        checkLoadDanMu(data.getList());
    }

    private void showFlowerIcon(PlayerHomeEntity.DataBean dataBean) {
        String selfID = dataBean.getUid();
        // The flower icon is hidden on the user's own page and shown on anyone else's.
        boolean self = UserUtil.isSelf(selfID);
        if (self) {
            sendFlowerIv.setVisibility(GONE);
        } else {
            sendFlowerIv.setVisibility(VISIBLE);
        }
    }

    private void checkLoadDanMu(List<PlayerHomeEntity.DataBean.UserCardBean> cardBean) {
        // Requests danmu only when the player has at least one card and a user is signed in.
        if (cardBean.size() > 0) {
            if (UserUtil.getLogin()) {
                presenter.getDanMuList(userId);
            }
        }
    }


    private void setPraise(PlayerHomeEntity.DataBean data, String userId) {
        playerHomePraiseView.setData(data, userId);
    }

    private void setUIDInfo(PlayerHomeEntity.DataBean data) {
        playerHeadViewIdTv.setText(data.getUid());
    }


    public void onPause() {
        playerHomePraiseView.onPause();
    }

    public void onResume() {
        playerHomePraiseView.onResume();
    }

    public boolean isMore21Version() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public SimpleIndicator getSimpleIndicator() {
        return simpleIndicator;
    }

    @OnClick(R.id.player_home_praise_view)
    public void onViewClicked() {
        // A signed-out user is sent to login and nothing else happens.
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        // Comparing the signed-in uid with userId decides between viewing the praise received and
        // giving a praise; the praise branch also records the event through UmengUtil.
        if (UserUtil.getUid().equals(userId)) {
            //点击进入查看点赞页面
            playerHomePraiseView.clearUnReadNum();
            PlayerHomePraiseActivity.start(mContext, PlayerHomePraiseActivity.class);
        } else {
            //发送点赞
            presenter.praiseCard(userId);
            UmengUtil.player_home_praise();
        }
    }

    public void setPresenter(IPlayerPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Bumps the praise view and shows an intimacy one higher than the value from the last setData,
     * so "41" is shown as "亲密度 42". A non-numeric value makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void praiseAddOne(String date, TextView success) {
        playerHomePraiseView.praiseAddOne(date);

        int before = Integer.valueOf(dataBean.getIntimacyNum());
        int after = before + 1;
        success.setText("亲密度 " + after);
    }

    /**
     * Returns null until startDanMu has run with danmu opened.
     */
    public List<DanMuListEntity.DataBean.ListBean> getDanMuList() {
        return danMuList;
    }

    public void setDanMuInfo(DanMuListEntity danMuListEntity, DanMuKuView danMuKuView) {
        this.danMuKuView = danMuKuView;
        this.danMuListEntity = danMuListEntity;
    }

    private void startDanMu() {

        // Does nothing if setDanMuInfo has not supplied the danmu data yet.
        if (danMuListEntity == null) return;

        user_flag = danMuListEntity.getData().getUser_flag();
        // An is_open of "0" hides both the control and the danmu view; any other value shows the
        // control with the current flag.
        if (danMuListEntity.getData().getIs_open().equals("0")) { //未开通弹幕
            danmuOpenView.setVisibility(GONE);
            danMuKuView.setVisibility(INVISIBLE);
        } else {
            danmuOpenView.setData(user_flag);
            danMuList = danMuListEntity.getData().getList();

            // A fresh adapter over danMuList is built only when the flag is "1"; otherwise the
            // view stays invisible, but the list is still stored.
            if (user_flag.equals("1")) {
                danMuKuView.setVisibility(VISIBLE);
                DanMuAdapter adapter = new DanMuAdapter(mContext, danMuList);
                danMuKuView.setAdapter(adapter);
            } else {
                danMuKuView.setVisibility(INVISIBLE);
            }
            danmuOpenView.setDanMuOpenListener(new DanMuOpenView.DanMuOpenListener() {
                @Override
                public void onDanMuSendClicked() {
                    if (listener != null){
                        listener.onSendClicked();
                    }
                }

                @Override
                public void onDanMuStatusChange() {
                    // The request carries the opposite of the current user_flag, so "1" sends "0"
                    // and any other value sends "1".
                    if (user_flag.equals("1")) { //关闭弹幕
                        presenter.setDanMuOpen("0", danMuList);
                    } else { //开启弹幕
                        presenter.setDanMuOpen("1", danMuList);
                    }
                }

                @Override
                public void onDanMuManage() {
                    DanMuManageActivity.start(mContext, DanMuManageActivity.class);
                }
            });
        }
    }


    /**
     * Applies a new switch state by updating the control and the stored flag. It then posts a
     * "danmu_open_flag" BaseEvent carrying the flag on the default EventBus, and shows or hides
     * the danmu view the same way startDanMu does.
     */
    public void updateDanMuInfo(String user_flag, List<DanMuListEntity.DataBean.ListBean> danMuList) {
        danmuOpenView.setData(user_flag);
        this.user_flag = user_flag;

        BaseEvent<String> test = new BaseEvent<>("danmu_open_flag");
        test.setValue(this.user_flag);
        EventBus.getDefault().post(test);

        if (user_flag.equals("1")) {
            danMuKuView.setVisibility(VISIBLE);
            DanMuAdapter adapter = new DanMuAdapter(mContext, danMuList);
            danMuKuView.setAdapter(adapter);
        } else {
            danMuKuView.setVisibility(INVISIBLE);
        }
    }

    @OnClick(R.id.send_flower_iv)
    public void onSendViewClicked() {
        if (!UserUtil.getLogin()) {
            presenter.login();
            return;
        }
        presenter.showSendFlower();
    }

    public void addDanMuSuccess(String content) {
        DanMuListEntity.DataBean.ListBean bean = new DanMuListEntity.DataBean.ListBean();
        bean.setAvatar(UserUtil.getAvatar());
        bean.setNickname(UserUtil.getNickName());
        bean.setContent(content);
        bean.setUid(UserUtil.getUid());

        // The view's visibility stands for the switch state. When it is shown, the new item goes
        // straight into the view. When it is hidden, the item is placed at the front of danMuList
        // so it leads that list.
        if (danMuKuView.getVisibility() == VISIBLE) { //开启弹幕
            danMuKuView.addDanMu(bean);
        } else { //关闭弹幕
            danMuList.add(0, bean);
        }
    }

    public void startLoadDanMu() {
        // Guarded by load, so only the first call runs startDanMu.
        if (!load){
            load = true;
            startDanMu();
        }
    }

    public void setOnDanMuListener(DanMuListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host react when the danmu send button is tapped; startDanMu's listener calls it
     * only when one has been set.
     */
    public interface DanMuListener{
        void onSendClicked();
    }
}
