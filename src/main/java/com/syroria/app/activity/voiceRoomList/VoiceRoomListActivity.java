/*
 * Shows the voice room list screen with a toolbar, titled 语音房, by placing a new VoiceRoomFragment
 * into the layout's list container during init.
 */
package com.syroria.app.activity.voiceRoomList;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomFragment;
import com.syroria.app.presenter.IBasePresenter;

public class VoiceRoomListActivity extends ExtraBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_voice_room_list;
    }

    @Override
    protected boolean hasToolBar() {
        return true;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("语音房");
        // Using replace rather than add swaps out any fragment already in list_layout, so only one
        // list fragment is attached to the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_layout,new VoiceRoomFragment()).commit();
    }
}
