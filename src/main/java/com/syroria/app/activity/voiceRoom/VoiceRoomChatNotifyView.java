/*
 * Shows the avatar and nickname from a VoiceRoomChatBean as a brief notice. Visibility is driven
 * only by setData, which shows the view and rearms the single hide timer kept in hideSubscription.
 */
package com.syroria.app.activity.voiceRoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 语音房-聊天提醒
 */
public class VoiceRoomChatNotifyView extends BaseCustomViewGroup<VoiceRoomChatBean> {

    @BindView(R.id.voice_room_chat_notify_head_img)
    ImageView headImg;
    @BindView(R.id.voice_room_chat_notify_name_txt)
    TextView nameTxt;

    /**
     * Null until the first setData. After that it holds the latest timer, and it stays referenced
     * even after the timer has fired.
     */
    private Subscription hideSubscription;

    public VoiceRoomChatNotifyView(Context context) {
        super(context);
    }

    public VoiceRoomChatNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomChatNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(VoiceRoomChatBean data) {
        // A null bean leaves the view, and any pending hide, untouched.
        if (data == null) {
            return;
        }
        ImageHelper.getInstance().loadCirImage(data.getHead_pic(), headImg);
        // Appending "" turns a null nickname into the text "null" instead of passing null to
        // setText.
        nameTxt.setText(data.getNickname() + "");
        setVisibility(VISIBLE);
        // timer emits off the main thread, so observeOn is needed before touching visibility. Each
        // call cancels the previous call's timer, so the view hides 2500 ms after the latest call.
        if (hideSubscription != null) {
            hideSubscription.unsubscribe();
        }
        hideSubscription = Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Runs on the main thread. If no further setData arrives, the view ends up
                        // GONE and takes no layout space.
                        setVisibility(GONE);
                    }
                });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_chat_notify;
    }

}
