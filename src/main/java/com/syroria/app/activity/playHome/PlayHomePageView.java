/*
 * A custom view group that shows one player's header: nickname and a sex icon. It gets its layout
 * id from getLayoutID() and receives its fields through @BindView annotations backed by a
 * generated binding class. Data arrives through setData, which sets the nickname text and then
 * hands the sex code to checkSex. checkSex picks the icon or hides it. The background and avatar
 * views are bound but not set here.
 */
package com.syroria.app.activity.playHome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The type argument is the data type that setData receives.
 */
public class PlayHomePageView extends BaseCustomViewGroup<PlayerHomeEntity.DataBean> {
    @BindView(R.id.custom_view_player_home_bg_iv)
    ImageView customViewPlayerHomeBgIv;
    @BindView(R.id.custom_view_player_home_avatar_iv)
    RoundedImageView customViewPlayerHomeAvatarIv;
    @BindView(R.id.custom_view_player_home_nick_name_iv)
    TextView customViewPlayerHomeNickNameIv;
    @BindView(R.id.custom_view_player_home_sex_iv)
    ImageView customViewPlayerHomeSexIv;



    public PlayHomePageView(Context context) {
        super(context);
    }

    public PlayHomePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayHomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This layout must contain all four ids bound above, because the generated binding requires
     * each of them.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_player_home;
    }

    @Override
    protected void init() {

    }
    private String url="https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=4145764264,2396122843&fm=27&gp=0.jpg";
    @Override
    public void setData(PlayerHomeEntity.DataBean data) {

        // data must be non-null, and so must its sex value: checkSex calls equals on it and would
        // throw NullPointerException on null.
        customViewPlayerHomeNickNameIv.setText(data.getNickname());

        checkSex(data.getSex());


    }
    /**
     * The parameter holds the sex code. "1" shows icon_boy and "2" shows icon_girl; "0" or any
     * other value hides the icon. For example, "2" makes the icon visible and sets it to
     * icon_girl, while "3" falls to the final branch. INVISIBLE keeps the icon's space in the
     * layout, so the header does not shift.
     */
    private void checkSex(String visibility){
        if(visibility.equals("0")){
            customViewPlayerHomeSexIv.setVisibility(INVISIBLE);
        }else if(visibility.equals("1")){
            customViewPlayerHomeSexIv.setVisibility(VISIBLE);
            customViewPlayerHomeSexIv.setImageResource(R.mipmap.icon_boy);
        }else if(visibility.equals("2")){
            customViewPlayerHomeSexIv.setVisibility(VISIBLE);
            customViewPlayerHomeSexIv.setImageResource(R.mipmap.icon_girl);
        }else {
            customViewPlayerHomeSexIv.setVisibility(INVISIBLE);
        }


    }

}
