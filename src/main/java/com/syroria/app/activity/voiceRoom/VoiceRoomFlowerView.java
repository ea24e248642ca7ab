/*
 * Shows each flower-sending chat message as a 40dp tip row stacked inside flowerLayout, then
 * removes it after 2.5 seconds. setData takes the tip's top margin from the shared height field,
 * evicts any tip still holding that margin, adds the new one and records it in hashMap by margin.
 * A timer callback later clears that entry and removes the view on the main thread.
 */
package com.syroria.app.activity.voiceRoom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 送鲜花
 */
public class VoiceRoomFlowerView extends BaseCustomViewGroup<VoiceRoomChatBean> {

    @BindView(R.id.flower_layout)
    RelativeLayout flowerLayout;

    /**
     * Maps a top margin in dp to the tip currently shown at that margin, so a new tip replaces the
     * one it would otherwise overlap.
     */
    private HashMap<Integer, VoiceRoomChatTipView> hashMap = new HashMap<>();
    /**
     * Margin of the most recent tip; it moves up 40dp for each tip added while others are still
     * shown.
     */
    private int height;
    private int default_height = 430;

    public VoiceRoomFlowerView(Context context) {
        super(context);
    }

    public VoiceRoomFlowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomFlowerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voice_room_flower;
    }


    @Override
    protected void init() {
        this.height = default_height;
    }


    @Override
    public void setData(final VoiceRoomChatBean bean) {
        if (bean == null) {
            return;
        }

        try {

            // 如果本次处理后就有多个则继续分布
            if (flowerLayout.getChildCount() <= 0) {
                height = default_height;
            } else {
                // Each step equals the 40dp tip height, so stacked tips just touch: 430, 390, 350
                // and so on down to 30.
                height -= 40;
            }

            // 处理如果0以下
            if (height <= 0) {
                // From 30 the next step gives -10, so the eleventh stacked tip wraps back to 430
                // and replaces whatever tip sits there.
                height = default_height;
            }

            // 删除旧的key
            if (this.hashMap.containsKey(height)) {
                VoiceRoomChatTipView exTipView = this.hashMap.get(height);
                this.hashMap.remove(height);
                LogUtil.i(TAG, "exist height:" + height + ",hash code:" + exTipView.hashCode());
                // getContext() is cast to Activity, so this view must be hosted directly by an
                // Activity.
                if (!((Activity)getContext()).isFinishing()) {
                    flowerLayout.removeView(exTipView);
                }
            }

            final VoiceRoomChatTipView voiceRoomChatTipView = new VoiceRoomChatTipView(getContext());
            voiceRoomChatTipView.setData(bean);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dp2Px(40));
            lp.setMargins(0, UiUtil.dp2Px(height), 0, 0);
            voiceRoomChatTipView.setLayoutParams(lp);
            flowerLayout.addView(voiceRoomChatTipView);
            // 缓存key
            hashMap.put(height, voiceRoomChatTipView);
            // Captured copy, because the shared height will have moved on by the time the timer
            // fires.
            final int tipHeight = height;
            // 到时间移除指定view
            Observable.timer(2500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    // This uses the margin this tip was placed at, and only if the slot still holds this tip.
                    if (hashMap.get(tipHeight) == voiceRoomChatTipView) {
                        hashMap.remove(tipHeight);
                    }

                    if (((Activity)getContext()).isFinishing()) {
                        return;
                    }
                    flowerLayout.removeView(voiceRoomChatTipView);
                }
            });

        } catch (Exception e) {
        }
    }
}
