/*
 * Two-step first-time guide overlay whose completion is remembered in SPUtil under
 * first_find_friend_flag. start() shows it for a logged-in user who has not finished it and hides
 * it otherwise. Taps on the guide container first swap in the step-2 image, then store the flag
 * and hide the overlay.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.UserUtil;

public class FindFriendFirstGuideView extends BaseCustomViewGroup{

    /**
     * Counts taps already handled; it is not saved, so a new instance starts again at the first
     * image.
     */
    private int step = 0;
    @BindView(R.id.first_guide_iv)
    ImageView firstGuideIv;
    @BindView(R.id.first_guide)

    RelativeLayout relativeLayout;
    private String FIRST_GUIDE_FLAG = "first_find_friend_flag";

    @Override
    public void setData(Object data) {

    }
    public FindFriendFirstGuideView(Context context) {
        super(context);
    }

    public FindFriendFirstGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FindFriendFirstGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void start() {
        // When no user is logged in, visibility is left unchanged.
        if (UserUtil.getLogin()) {
            if (!SPUtil.getBoolean(FIRST_GUIDE_FLAG,false)){
                setVisibility(VISIBLE);
            }else{
                setVisibility(GONE);
            }
        }
    }
    @OnClick(R.id.first_guide)
    public void onViewClicked() {
        if (step==0){
            firstGuideIv.setImageResource(R.mipmap.img_first_guide_step_2);
            step++;
        }else{
            // Once the flag is stored, every later start() keeps the guide hidden. step stays at
            // 1, so if this instance is shown again a single tap hides it.
            SPUtil.setBoolean(FIRST_GUIDE_FLAG,true);
            setVisibility(GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_find_friend_first_guide;
    }

    @Override
    protected void init() {

    }
}
