/*
 * Screen for launching games under test and managing a test account. Two text fields feed two
 * launch paths. Both fields are restored from SPUtil in init and saved again on each launch. A
 * local URL opens WebGameActivity directly with a hand-built GameInfoEntity, while a flag is
 * passed to GameVerCheckUtil and then to FrameLauncherHelper. Both launches and adding a friend
 * stop with a toast unless UserUtil reports a login. The screen switches between a login form and
 * an account-info panel; readUserInfo fills the panel and is called on resume, after the user-info
 * refresh in init, and when the presenter reports debugLoginSuccess.
 */
package com.syroria.app.activity.gameDebug;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.webGame.WebGameActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.helper.DeviceHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.GameVerCheckUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class GameDebugActivity extends BaseActivity<IGameDebugPresenter> implements IGameDebugView {

    /**
     * Marks a game launched from the local URL field; it is set both as the GameBean frame type
     * and as the game_flag extra.
     */
    public static final String LOCAL_GAME_DEBUG = "local_game_debug";
    /**
     * SPUtil keys that keep the last local URL and net flag, so init can refill the two fields.
     */
    private static final String LOCAL_URL = "local_url_cache";
    private static final String NET_FLAG = "net_flag_cache";
    @BindView(R.id.local_start)
    Button localStart;
    @BindView(R.id.net_start)
    Button netStart;
    @BindView(R.id.local_et)
    EditText localEt;
    @BindView(R.id.net_et)
    EditText netEt;
    @BindView(R.id.horizontal_mode_box)
    CheckBox horizontalModeBox;
    @BindView(R.id.game_debug_tip)
    TextView gameDebugTipTv;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.pass_word_et)
    EditText passWordEt;
    @BindView(R.id.register_btn)
    Button registerBtn;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_view)
    LinearLayout loginView;
    @BindView(R.id.login_out_btn)
    Button loginOutBtn;
    @BindView(R.id.uid_et)
    EditText uidEt;
    @BindView(R.id.add_friend)
    Button addFriend;
    @BindView(R.id.uid_tv)
    TextView uidTv;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.zb_tv)
    TextView zbTv;
    @BindView(R.id.cookie_tv)
    TextView cookieTv;
    @BindView(R.id.login_info_view)
    LinearLayout loginInfoView;
    /**
     * Mirrors horizontalModeBox through its change listener; the local launch reads it to pick
     * screen type 2 when checked and 1 otherwise.
     */
    private boolean horizontalMode = false;

    @Override
    protected void init() {
        setNavTitle("测试模式");
        // An empty string is the default, so a first visit shows empty fields.
        String localUrl = SPUtil.getString(LOCAL_URL, "");
        localEt.setText(localUrl);
        String netFlag = SPUtil.getString(NET_FLAG, "");
        netEt.setText(netFlag);
        horizontalModeBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                horizontalMode = isChecked;
            }
        });
        // When logged in, the info panel is shown at once, but its texts are filled only after
        // refreshUserInfo succeeds.
        if (UserUtil.getLogin()) {
            loginInfoView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override
                public void onSuccess(UserInfoEntity entity) {
                    readUserInfo();
                }
            }, null);
        } else {
            loginView.setVisibility(View.VISIBLE);
            loginInfoView.setVisibility(View.GONE);
        }
        // Runs on every init, whatever the login state.
        DeviceHelper.getInstance().checkServiceID();
    }


    @Override
    protected IGameDebugPresenter getPresenter() {
        return new GameDebugPresenterImpl(this);
    }

    @OnClick(R.id.local_start)
    public void onLocalStartClicked() {
        if (!UserUtil.getLogin()) {
            ToastUtil.show("请先登陆");
            return;
        }
        String url = localEt.getText().toString();
        // The raw text is saved before the query is appended, so the stored value never carries
        // the added mode. For example, index.html is launched as index.html?mode=debug, while
        // index.html?a=1 is launched unchanged.
        SPUtil.setString(LOCAL_URL, url);
        if (!url.contains("?")) {
            url = url + "?mode=debug";
        }
        Intent intent = new Intent();
        intent.putExtra("url", url);
        // The game data is built here rather than fetched. Only the screen type, the frame type
        // and the zip URL (the launch URL) are filled, and the bean travels as JSON in the
        // game_entity extra.
        GameInfoEntity.DataBean  bean =new GameInfoEntity.DataBean();
        GameInfoEntity.DataBean.GameBean gameBean = new GameInfoEntity.DataBean.GameBean();
        if (horizontalMode) {
            gameBean.setScreen_type(2);
        } else {
            gameBean.setScreen_type(1);
        }
        gameBean.setFrame_type(LOCAL_GAME_DEBUG);
        gameBean.setZip_url(url);
        bean.setGame(gameBean);
        intent.putExtra("game_type","3");
        intent.putExtra("screen","0");
        intent.putExtra("game_entity", JsonParser.objectToString(bean));
        intent.putExtra("game_flag", LOCAL_GAME_DEBUG);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WebGameActivity.start(self, intent, WebGameActivity.class);
    }

    @OnClick(R.id.net_start)
    public void onNetStartClicked() {
        if (!UserUtil.getLogin()) {
            ToastUtil.show("请先登陆");
            return;
        }
        String flag = netEt.getText().toString();
        // The flag is saved before the check, so it is kept even if the check fails.
        SPUtil.setString(NET_FLAG, flag);
        // On success, the returned game data and frame type go to FrameLauncherHelper with this
        // activity; on failure, only a toast is shown.
        GameVerCheckUtil.check(flag, new GameVerCheckUtil.CallBack() {
            @Override
            public void onSuccess(GameInfoEntity gameInfoEntity, final String frameType) {
                FrameLauncherHelper.getInstance().checkFrameWithDialog(self, gameInfoEntity.getData(), frameType);
            }

            @Override
            public void onFail() {
                ToastUtil.show("更新主框架失败");
            }
        });
    }

    /**
     * The typed mobile and password go to the presenter unchecked; a successful registration ends
     * in debugLoginSuccess, like a login.
     */
    @OnClick(R.id.register_btn)
    public void onRegisterBtnClicked() {
        String mobile = mobileEt.getText().toString();
        String password = passWordEt.getText().toString();
        presenter.register(mobile, password);
    }

    /**
     * Login is handled by WebLoginActivity, not the presenter; when this screen returns, onResume
     * fills the info panel if that login succeeded.
     */
    @OnClick(R.id.login_btn)
    public void onLoginBtnClicked() {
        WebLoginActivity.start(self,WebLoginActivity.class);
    }

    @OnClick(R.id.login_out_btn)
    public void onLoginOutClicked() {
        // Only the panels are swapped; the info TextViews keep their old text until readUserInfo
        // runs again.
        UserUtil.loginOut();
        loginInfoView.setVisibility(View.GONE);
        loginView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so a login finished in another activity shows here; it uses stored
        // values without a server refresh.
        if (UserUtil.getLogin()) {
            readUserInfo();
        }
    }

    @Override
    public void debugLoginSuccess() {
        readUserInfo();
    }

    /**
     * Does not check login state itself, so every caller does that first; it shows the panel and
     * copies uid, nickname, coin and cookie from UserUtil.
     */
    private void  readUserInfo(){
        loginView.setVisibility(View.GONE);
        loginInfoView.setVisibility(View.VISIBLE);
        uidTv.setText(UserUtil.getUid());
        nickTv.setText(UserUtil.getNickName());
        zbTv.setText(UserUtil.getCoin());
        cookieTv.setText(UserUtil.getCookie());
    }

    @OnClick(R.id.add_friend)
    public void onViewClicked() {
        if (!UserUtil.getLogin()) {
            ToastUtil.show("请先登陆");
            return;
        }
        // The uid is passed as typed; the model shows the server's reply message in a toast.
        String uid = uidEt.getText().toString();
        presenter.addFriend(uid);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_debug;
    }
}
