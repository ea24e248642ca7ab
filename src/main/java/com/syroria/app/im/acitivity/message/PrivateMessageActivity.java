package com.syroria.app.im.acitivity.message;

import android.content.Intent;
import android.text.TextUtils;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.im.acitivity.customChatting.CustomChattingActivity;
import com.syroria.app.im.acitivity.message.message.PrivateMsgFragment;
import com.syroria.app.presenter.IBasePresenter;

/**
 * 私信: the user's conversations (PrivateMsgFragment). Opened with action 2001 and a user id in
 * "action_value" (a tapped message notification), it also opens the chat with that user.
 */
public class PrivateMessageActivity extends BaseActivity<IBasePresenter> {

    public static final String ACTION = "action";
    public static final String ACTION_VALUE = "action_value";
    /** Open the chat with the user in ACTION_VALUE. */
    public static final int ACTION_OPEN_CHAT = 2001;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_message;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("私信");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.private_message_container, new PrivateMsgFragment())
                .commit();
        handleAction(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAction(intent);
    }

    private void handleAction(Intent intent) {
        if (intent == null || intent.getIntExtra(ACTION, -1) != ACTION_OPEN_CHAT) {
            return;
        }
        String userId = intent.getStringExtra(ACTION_VALUE);
        if (!TextUtils.isEmpty(userId)) {
            Intent chat = new Intent();
            chat.putExtra(CustomChattingActivity.TARGET_ID, userId);
            CustomChattingActivity.start(self, chat, CustomChattingActivity.class);
        }
    }
}
