/*
 * Routes matching pushes, which arrive as JSON strings, to registered listeners by their type
 * field, and sends close requests for matching and match chats to the server. One shared instance
 * holds one MatchListener and one LoveLingListener. Each setter replaces the previous listener,
 * and a push whose listener slot is null is dropped. All leave and close methods build the same
 * matchClose request through getCancelMateAPI, varying only type and mark, and ignore the
 * response.
 */
package com.syroria.app.im.helper;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UserUtil;
import com.im2.helper.ContactHelper;

import java.util.HashMap;

public class IMMatchHelper {
    /**
     * Push type values matched in parseMatch; CHATTING_CLOSE is also sent as the mark when leaving
     * a chat.
     */
    public static final String CHATTING_CLOSE = "chat_doing_close";
    public static final String TEXT_MATCH = "im_word";
    public static final String VOICE_MATCH = "im_voice";
    public static final String LOVE_WORD_CONFIRM = "im_word_love_confirm";
    public static final String LOVE_VOICE_CONFIRM = "im_voice_love_confirm";
    public static final String LOVE_VOICE = "im_voice_love";
    public static final String LOVE_WORD = "im_word_love";
    public static final String IM_ADD_FRIEND = "im_addfriend";
    private final String TAG = "IMMatchHelper";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile IMMatchHelper instance;
    private MatchListener listener;
    private LoveLingListener loveLingListener;

    public static IMMatchHelper getInstance() {
        if (instance == null) {
            synchronized (IMMatchHelper.class) {
                if (instance == null) {
                    instance = new IMMatchHelper();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized, so pushes arriving together reach the listeners one at a time. Content that
     * fails to parse is ignored, as is any type not listed; both confirm types go to
     * onLoveLingMatch.
     */
    public synchronized void parseMatch(String content) {
        LogUtil.i(TAG, "content" + content);
        MateEntity.DataBean object = JsonParser.getObject(MateEntity.DataBean.class, content);
        if (object == null) {
            return;
        }
        switch (object.getType()) {
            case CHATTING_CLOSE:
                if (listener != null) {
                    listener.onChattingClose(object);
                }
                break;

            case TEXT_MATCH:
                if (listener != null) {
                    listener.onTextMatch(object);
                }
                break;
            case VOICE_MATCH:
                if (listener != null) {
                    listener.onVoiceMatch(object);
                }
                break;

            case LOVE_WORD_CONFIRM:
                if (listener != null) {
                    listener.onLoveLingMatch(object);
                }
                break;
            case LOVE_VOICE_CONFIRM:
                if (listener != null) {
                    listener.onLoveLingMatch(object);
                }
                break;
            // Love pushes go to loveLingListener (IMHelper222Ver's, which opens the invitation),
            // not to the match listener.
            case LOVE_VOICE:
                if (loveLingListener != null) {
                    loveLingListener.onLoveLingPush(object);
                }
                break;
            case LOVE_WORD:
                if (loveLingListener != null) {
                    loveLingListener.onLoveLingPush(object);
                }
                break;

            case IM_ADD_FRIEND:
                if (listener != null) {
                    listener.onMateAddFriend(object);
                }
                break;
        }
    }

    /**
     * 文本聊天退出
     */
    public void leaveTextChatting(String friend) {
        // The request is fire-and-forget, and the local history with the friend is removed at once
        // without waiting for the server.
        HttpHelper.getInstance().loadServer(getCancelMateAPI("word", IMMatchHelper.CHATTING_CLOSE), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String response, BaseResponse entity) {

            }
        });
        ContactHelper.getHelper().removeTargetHistory(friend, UserUtil.getUid());
    }

    /**
     * Sends the same close request with type voice; unlike the text case, no local history is
     * removed.
     */
    public void leaveVoiceChatting() {
        HttpHelper.getInstance().loadServer(getCancelMateAPI("voice", IMMatchHelper.CHATTING_CLOSE), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String response, BaseResponse entity) {

            }
        });
    }

    /**
     * Starts from the user's map and adds type and mark; for example, closeMatch("voice") sends
     * type=voice and mark=match_doing_close. put replaces any keys of the same name already in the
     * param map.
     */
    public static APIEntity getCancelMateAPI(String type, String mark) {
        APIEntity entity = new APIEntity("service", "friendsMatch", "matchClose", UserUtil.getUserMap());
        HashMap<String, String> param = entity.getParam();
        param.put("type", type);
        param.put("mark", mark);
        return entity;
    }

    public interface MatchListener {
        void onChattingClose(MateEntity.DataBean object);

        void onTextMatch(MateEntity.DataBean object);

        void onVoiceMatch(MateEntity.DataBean object);

        void onMateAddFriend(MateEntity.DataBean object);

        void onLoveLingMatch(MateEntity.DataBean object);
    }

    public interface LoveLingListener {
        void onLoveLingPush(MateEntity.DataBean object);
    }

    /**
     * Sends mark match_doing_close, unlike the leave methods, which send CHATTING_CLOSE.
     */
    public void closeMatch(String type) {
        HttpHelper.getInstance().loadServer(getCancelMateAPI(type, "match_doing_close"), null, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String response, BaseResponse entity) {

            }
        });
    }

    public void setMatchListener(MatchListener listener) {
        this.listener = listener;
    }

    public void setLoveLingListener(LoveLingListener loveLingListener) {
        this.loveLingListener = loveLingListener;
    }
}
