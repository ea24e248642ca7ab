/*
 * Guide overlay with a back button and an add button. Back hides the overlay and posts an
 * "open_main" BaseEvent with value "0" on the default EventBus. Add opens UserInfoActivity with an
 * auto_push_pop extra of "0" and leaves the overlay shown. show(), hide() and getShow() toggle and
 * query it through plain visibility.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.userInfo.UserInfoActivity;
import com.syroria.app.event.BaseEvent;

import de.greenrobot.event.EventBus;

public class FindFriendGuideInfoView extends BaseCustomViewGroup{


    public FindFriendGuideInfoView(Context context) {
        super(context);
    }

    @Override
    public void setData(Object data) {

    }

    public FindFriendGuideInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFriendGuideInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.guide_info_add)
    ImageView guideInfoAdd;

    @Override
    protected void init() {
        // A listener that does nothing still marks the view clickable, so taps on empty parts of
        // the overlay are consumed here instead of reaching the views beneath it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * True on API level 21 and above.
     */
    public boolean isMore21Version() {
        Boolean isNewVersion = false;
        if (Build.VERSION.SDK_INT >= 21) {
            isNewVersion = true;
        }
        return isNewVersion;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        setVisibility(GONE);
        // The overlay is hidden before posting, so getShow() already returns false when
        // subscribers run.
        BaseEvent baseEvent = new BaseEvent<>("open_main");
        baseEvent.setValue("0");
        EventBus.getDefault().post(baseEvent);
    }

    @OnClick(R.id.guide_info_add)
    public void onGuideViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("auto_push_pop","0");
        // The overlay is not hidden here, so it is still visible when the user comes back unless
        // something else hides it.
        UserInfoActivity.start(mContext,intent,UserInfoActivity.class);
    }



    public boolean getShow(){
        return getVisibility() == VISIBLE;
    }
    public void hide(){
        setVisibility(GONE);
    }
    public void show(){
        setVisibility(VISIBLE);
    }
    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_guide_info;
    }
}
