/*
 * Opens a one-to-one chat with the user whose id arrives in the intent. On start or on a new
 * intent it asks the presenter for that user's player data. The result decides the next step: a
 * blacklisted user causes the conversation to be removed and the screen to close, a missing user
 * gets an empty page, and anyone else gets the IM kit's chatting fragment loaded into the
 * container. Once the fragment is laid out, its invite-to-play button fetches the target's game
 * list and shows it in a dialog. Picking a game fetches its info and launches it with an invite
 * for the target. The activity also forwards activity results and back presses to the fragment,
 * and it turns flower events from the event bus into custom messages.
 */
package com.syroria.app.im.acitivity.customChatting;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.kit.chat.ChattingFragment;
import com.alibaba.mobileim.ui.common.clipboard.ClipboardEditText;
import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.dialog.IMGameListDialog;
import com.syroria.app.entity.CustomIMMsgEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.entity.InviteEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.SendFlowerEvent;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.game.FrameLauncherHelper;
import com.syroria.app.helper.game.InviteGameLauncher;
import com.syroria.app.im.helper.ConversationHelper;
import com.syroria.app.im.helper.IMCoreHelper;
import com.syroria.app.im.helper.IMLoginHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.PermissionUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.utils.UserUtil;

import de.greenrobot.event.Subscribe;

/**
 * 聊天详情列表
 */

public class CustomChattingActivity extends BaseActivity<ICustomChattingPresenter> implements IMGameListDialog.onGameItemClickListener, ICustomChattingView {
    /**
     * Host for the chatting fragment, and the view whose layout passes are watched to wire the
     * fragment's buttons.
     */
    @BindView(R.id.wx_chat_container)
    LinearLayout wxChatContainer;

    /**
     * Set only in createFragment, so it stays null until the player data loads and the target is
     * not blacklisted. onActivityResult and onBackPressed check it for null.
     */
    private ChattingFragment mCurrentFrontFragment;
    /**
     * Taken from the intent in init and in onNewIntent. It picks the chat fragment, the game list
     * request, the invite payload and the conversation to remove.
     */
    private String targetId;//聊天目标
    /**
     * Set in getPlayerSuccess before createFragment runs. The play button is wired only after
     * that, so getGameInfoSuccess can read its nickname.
     */
    private PlayerHomeEntity.DataBean playerData;
    /**
     * Found in the fragment view during onGlobalLayout, and used to hide the soft keyboard before
     * the game list request.
     */
    private ClipboardEditText alEditText;

    public PlayerHomeEntity.DataBean getPlayerData() {
        return playerData;
    }

    /**
     * Read in init and again in onNewIntent, so it follows the latest intent. It is -1 when the
     * extra is absent.
     */
    private int current_action;//操作行为
    public static final String FLAG = "CustomChattingActivity";
    public static final String TARGET_ID = "target_id";
    public static final String ACTION = "action";
    /**
     * The only ACTION value acted on. Any other value, including the -1 default, opens the chat
     * with no automatic step.
     */
    public static final int OPEN_GAME = 1;//打开游戏

    @Override
    protected void beforeInit() {
        setBarMargin(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_chatting;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected void init() {
        setNavTitle("");
        UmengUtil.chattingDetail();
        // The toolbar stays hidden while loading, and only onFail and showEmpty make it visible
        // again.
        getToolBar().setVisibility(View.GONE);
        Intent intent = getIntent();
        targetId = intent.getStringExtra(TARGET_ID);
        current_action = intent.getIntExtra(ACTION, -1);
        // The answer comes back through getPlayerSuccess, onFail or showEmpty, and only the first
        // of these creates the chat fragment.
        getPresenterImpl().getPlayerData(targetId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The target and current_action are replaced. getIntent() still comes from the first
        // intent.
        targetId = intent.getStringExtra(TARGET_ID);
        current_action = intent.getIntExtra(ACTION, -1);
        // Each new intent reloads the player data. On success, createFragment replaces the
        // fragment in the container and adds a fresh layout listener.
        getPresenterImpl().getPlayerData(targetId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns null until createFragment has run.
     */
    public Fragment getIMFragment() {
        return mCurrentFrontFragment;
    }


    @Override
    protected ICustomChattingPresenter getPresenter() {
        return new CustomChattingPresenterImpl(this);
    }

    private void createFragment() {
        // The IM kit builds the fragment from targetId and the app key, and the cast assumes it
        // returns a ChattingFragment.
        Fragment fragment = IMLoginHelper.getInstance().getIMKit().getChattingFragment(targetId, IMLoginHelper.APP_KEY);
        mCurrentFrontFragment = (ChattingFragment) fragment;
        //将聊天界面fragment加载到布局
        getSupportFragmentManager().beginTransaction().replace(R.id.wx_chat_container, fragment).commit();
        //布局完成后给约玩按钮绑定点击事件
        wxChatContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Layout passes that happen before the fragment has a view are skipped, and the
                // listener stays registered to try again on the next pass.
                View rootView = mCurrentFrontFragment.getView();

                if (rootView != null) {
                    View appiont_play_iv = rootView.findViewById(R.id.appiont_play_iv);
                    alEditText = (ClipboardEditText) rootView.findViewById(R.id.chat_inputtext);
                    appiont_play_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)) {
                                CommonUtil.hideSoftInput(self, alEditText, 0);
                            }
                            // Without the storage permission only a toast appears and no request
                            // is made. With it, the list arrives in getGameListInfoSuccess.
                            if (!PermissionUtil.getSDPermission()) {
                                ToastUtil.show(R.string.op_sd_permission);
                            } else {
                                UmengUtil.IMAppiontClick();
                                getPresenterImpl().getGameListInfo(targetId);
                            }
                        }
                    });
                    // An intent with ACTION = 1 opens the game list dialog by itself, through the
                    // same click path, once the button is wired.
                    if (current_action == OPEN_GAME) {
                        appiont_play_iv.performClick();
                    }
                    // Removing the listener means the wiring and the automatic click happen once
                    // for each createFragment call.
                    wxChatContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

            }
        });
    }

    public ICustomChattingPresenter getPresenterImpl() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the fragment exists, the result goes only to super.
        if (mCurrentFrontFragment != null) {
            mCurrentFrontFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is asked only when it exists and is visible. If it reports the back press
        // as handled, the activity stays; otherwise the default back behaviour runs.
        if (mCurrentFrontFragment != null && mCurrentFrontFragment.isVisible()) {// 如果对话页的fragment存在且可见
            if (mCurrentFrontFragment instanceof ChattingFragment) {
                if (mCurrentFrontFragment.onBackPressed()) {// 聊天页已处理返回事件
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    public String getTargetId() {
        return targetId;
    }


    @Override
    public void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean entity) {
        // The item's flag and name travel through the presenter and model, and come back unchanged
        // in getGameInfoSuccess.
        getPresenterImpl().getGameInfo(entity.getFlag(), entity.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The back key goes through onBackPressed on key down, so the fragment handles it first.
     * super does not receive the back event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true keeps the back key from reaching super. Other keys fall through
                // to the default handling.
                onBackPressed();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEvent(BaseEvent<SendFlowerEvent> event) {
        // Events of this type whose name is not "send_flower" are ignored.
        if (event.getEvent().equals("send_flower")) {
            SendFlowerEvent object = event.getObject();
            String target_id = object.getTarget_id();
            int num = object.getNum();
            // The recipient is the event's target id, not this screen's targetId, and the sender
            // is the current IM user. The flower count comes from the event.
            CustomIMMsgEntity entity = CustomIMMsgEntity.createEntity(2, 0);
            entity.setMsg_recipient_id(target_id);
            entity.setMsg_sender_id(UserUtil.getImUid());
            entity.setFlower_num(num);
            LogUtil.i(TAG, "entity:" + JsonParser.objectToString(entity));
            ConversationHelper.getInstance().sendCustomMsg(target_id, "[鲜花]", entity, null);
            // The user's info is refreshed after sending.
            UserUtil.refreshUserInfo();
        }
    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean data) {
        playerData = data;
        getToolBar().setVisibility(View.GONE);
        // An isBlack value of the string "1" blocks the chat: the stored conversation with
        // targetId is removed and the activity finishes without creating the fragment.
        if (data.getIsBlack().equals("1")) {
            ToastUtil.show("不能与黑名单用户聊天");
            IYWConversationService conversationService = IMCoreHelper.getInstance().getIMCore().getConversationService();
            YWConversation conversationByUserId = conversationService.getConversationByUserId(targetId);
            ConversationHelper.getInstance().removeTargetConversation(conversationByUserId);
            finish();
        } else {
            createFragment();
        }
    }

    @Override
    public void onFail() {
        // No fragment is created, and the toolbar is shown again so the screen is not left bare.
        getToolBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void getGameInfoSuccess(GameInfoEntity object, String flag, String name) {
        String nickname = playerData.getNickname();
        // The invite carries the target's id and nickname, and the launch type is TARGET.
        InviteGameLauncher.getInstance().LauncherGame(self, name, flag, InviteEntity.createInviteJson(targetId, nickname), FrameLauncherHelper.LauncherType.TARGET);
    }

    @Override
    public void getGameListInfoSuccess(IMGameListEntity.DataBean data) {
        IMGameListDialog dialog = new IMGameListDialog(self);
        dialog.show(data);
        // The listener is set on the dialog, so a chosen item comes back to onGameItemClick.
        dialog.setOnGameItemClickListener(this);
    }

    @Override
    public void showEmpty() {
        getToolBar().setVisibility(View.VISIBLE);
        // Reached when the player request returns code 10098. The empty page replaces the chat,
        // and any stored conversation with targetId is removed, but the activity stays open.
        showNoData(R.mipmap.bg_trends_empty, "该用户不存在");
        IYWConversationService conversationService = IMCoreHelper.getInstance().getIMCore().getConversationService();
        YWConversation conversationByUserId = conversationService.getConversationByUserId(targetId);
        ConversationHelper.getInstance().removeTargetConversation(conversationByUserId);
    }


}
