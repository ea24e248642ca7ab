/*
 * Banner header placed above the room list, built on the ConvenientBanner library. init gives the
 * banner a fixed aspect ratio based on the device width. setData fills the banner each time
 * VoiceRoomFragment receives banner data: an empty list hides it, a single image shows without
 * looping, and several images loop with page indicators. Auto-turning is restarted on every call
 * that reaches the end of setData.
 */
package com.syroria.app.activity.indexEntry.voiceRoom;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.fragment.index.mine.LocalImageHolderView;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

/**
 * 语音房 轮播
 */

public class VoiceRoomHeadView extends BaseCustomViewGroup<BannerEntity> {

    @BindView(R.id.voice_room_head_convenien_banner)
    ConvenientBanner voiceRoomHeadConvenienBanner;

    public VoiceRoomHeadView(Context context) {
        super(context);
    }

    public VoiceRoomHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceRoomHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_voiceroomhead;
    }

    @Override
    protected void init() {
        // Height is width × 71 / 355, a 5:1 ratio; on a 1080px-wide device that is 1080 × 71 / 355
        // = 216px. Multiplying before dividing keeps the integer result exact here.
        voiceRoomHeadConvenienBanner.getLayoutParams().height = UiUtil.getDeviceWidth() * 71 / 355;
    }

    @Override
    public void setData(BannerEntity object) {
        if (object == null) {
            return;
        }
        final List<BannerEntity.DataBean.ListBean> lists = object.getData().getList();
        if (lists == null) {
            return;
        }
        // An empty list hides the banner, while a null list leaves it as it was.
        if (lists.size() == 0) {
            voiceRoomHeadConvenienBanner.setVisibility(GONE);
        } else {
            voiceRoomHeadConvenienBanner.setVisibility(VISIBLE);
            voiceRoomHeadConvenienBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, lists);
            // One page neither loops nor gets an indicator set here; two or more loop with the two
            // indicator drawables.
            if (lists.size() == 1) {
                voiceRoomHeadConvenienBanner.setCanLoop(false);
            } else {
                voiceRoomHeadConvenienBanner.setCanLoop(true);
                voiceRoomHeadConvenienBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            }
        }
        // Turning restarts every 5000 ms, even on the path where the banner was just hidden for an
        // empty list.
        voiceRoomHeadConvenienBanner.startTurning(5000);
    }
}
