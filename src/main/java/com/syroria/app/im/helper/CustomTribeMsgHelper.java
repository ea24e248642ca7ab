package com.syroria.app.im.helper;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomChatBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomCommandEnum;
import com.syroria.app.activity.voiceRoom.VoiceRoomInviteBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomSitBean;
import com.syroria.app.activity.voiceRoom.VoiceRoomTribeMsgBean;
import com.syroria.app.activity.voiceRoom.member.VoiceRoomMemberInfoBean;
import com.syroria.app.entity.CustomIMTribeMsgEntity;
import com.syroria.app.entity.CustomIMTribeMsgHeaderEntity;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;

import java.util.List;

/**
 * Builds and reads the voice room's group (tribe) messages: a CustomIMTribeMsgEntity whose voice
 * room bean carries the command code and its chat, seat or invite data, and whose header summary
 * is the command's text.
 */
public class CustomTribeMsgHelper {
    private static final String TAG = "CustomTribeMsgHelper";

    /** Entity type of every voice room message. */
    public static final int TYPE_VOICE_ROOM = 1;

    private static volatile CustomTribeMsgHelper sInstance;

    public static CustomTribeMsgHelper getInstance() {
        if (sInstance == null) {
            synchronized (CustomTribeMsgHelper.class) {
                if (sInstance == null) {
                    sInstance = new CustomTribeMsgHelper();
                }
            }
        }
        return sInstance;
    }

    private CustomTribeMsgHelper() {
    }

    private CustomIMTribeMsgEntity create(VoiceRoomCommandEnum command, String summary) {
        VoiceRoomTribeMsgBean bean = new VoiceRoomTribeMsgBean();
        bean.setCommand(command.getCode());
        CustomIMTribeMsgHeaderEntity header = new CustomIMTribeMsgHeaderEntity();
        header.setSummary(summary);
        CustomIMTribeMsgEntity entity = new CustomIMTribeMsgEntity();
        entity.setType(TYPE_VOICE_ROOM);
        entity.setHeader(header);
        entity.setVoice_room_bean(bean);
        return entity;
    }

    /** A chat line in the room; its summary is the text said. */
    public CustomIMTribeMsgEntity getChat(VoiceRoomChatBean chatBean) {
        CustomIMTribeMsgEntity entity = create(VoiceRoomCommandEnum.CHAT, chatBean.getContent());
        entity.getVoice_room_bean().setChat_bean(chatBean);
        return entity;
    }

    /** A seat command (sit, stand, mute, seal ...) about the given seat. */
    public CustomIMTribeMsgEntity getSeat(VoiceRoomCommandEnum command, VoiceRoomSitBean sitBean) {
        CustomIMTribeMsgEntity entity = create(command, command.getMsg());
        entity.getVoice_room_bean().setSit_bean(sitBean);
        entity.getVoice_room_bean().setPosition(sitBean.getPosition());
        return entity;
    }

    /** An invite to the room for the bean's to_uid. */
    public CustomIMTribeMsgEntity getInvite(VoiceRoomCommandEnum command, VoiceRoomInviteBean inviteBean) {
        CustomIMTribeMsgEntity entity = create(command, command.getMsg());
        entity.getVoice_room_bean().setInvite_bean(inviteBean);
        return entity;
    }

    /** True when the current user is one of the listed members. */
    public boolean checkAllowedIsSameUID(List<VoiceRoomMemberInfoBean> members) {
        if (members == null) {
            return false;
        }
        String uid = UserUtil.getUid();
        for (VoiceRoomMemberInfoBean member : members) {
            if (member != null && uid != null && uid.equals(member.getUid())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A group message came in: its voice room bean goes to the open voice room screen, on the UI
     * thread. Without an open room, or when the content is no voice room message, it is dropped.
     */
    public void execute(String msgContent) {
        final CustomIMTribeMsgEntity entity = JsonParser.getObject(CustomIMTribeMsgEntity.class, msgContent);
        if (entity == null || entity.getVoice_room_bean() == null) {
            LogUtil.i(TAG, "not a voice room message:" + msgContent);
            return;
        }
        BaseActivity activity = ActivityManager.getTargetActivity(VoiceRoomActivity.class.getSimpleName());
        if (activity instanceof VoiceRoomActivity) {
            final VoiceRoomActivity voiceRoomActivity = (VoiceRoomActivity) activity;
            voiceRoomActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    voiceRoomActivity.updateMsgUI(entity.getVoice_room_bean());
                }
            });
        }
    }
}
