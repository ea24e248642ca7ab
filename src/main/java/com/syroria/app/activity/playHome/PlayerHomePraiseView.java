/*
 * Shows a player's total and new praise counts and a praise icon, and plays a one-shot frame
 * animation when a praise is added. setData fills the labels from a PlayerHomeEntity.DataBean and
 * keeps that bean. praiseAddOne later bumps the displayed numbers and marks the kept bean as
 * praised. onPause and onResume read the same bean to put the static icon back in place of the
 * animation view, so they must run after the view is shown again.
 */
package com.syroria.app.activity.playHome;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

/**
 * 点赞
 */

public class PlayerHomePraiseView extends BaseCustomViewGroup<PlayerHomeEntity.DataBean> {

    @BindView(R.id.all_praise_num_tv)
    TextView allPraiseNumTv;
    @BindView(R.id.new_praise_num_tv)
    TextView newPraiseNumTv;
    @BindView(R.id.home_praise_iv)
    ImageView praiseIv;
    @BindView(R.id.praise_anim_iv)
    ImageView praiseAnimIv;
    /**
     * Bean from the last setData call; praiseAddOne writes its praised flag and onPause/onResume
     * read it to choose the icon.
     */
    private PlayerHomeEntity.DataBean data;

    public PlayerHomePraiseView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_player_home_praise;
    }

    @Override
    protected void init() {

    }

    public PlayerHomePraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerHomePraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calls equals on getPraiseNew(), so a bean whose new count is null throws
     * NullPointerException here.
     */
    @Override
    public void setData(PlayerHomeEntity.DataBean data) {
        this.data = data;
        allPraiseNumTv.setText(data.getPraiseTotal());
        newPraiseNumTv.setText(data.getPraiseNew());

        if (data.getPraiseNew().equals("0")){
            newPraiseNumTv.setVisibility(INVISIBLE);
        }else{
            newPraiseNumTv.setVisibility(INVISIBLE);
        }

    }

    /**
     * Same as setData(data), plus the icon choice: the praised icon when the bean says hasPraise,
     * otherwise the unpraised one. uid must be non-null when the new count is not "0", since
     * equals is called on it.
     */
    public void setData(PlayerHomeEntity.DataBean data, String uid) {
        this.data = data;
        allPraiseNumTv.setText(data.getPraiseTotal());
        newPraiseNumTv.setText(data.getPraiseNew());

        if (data.getPraiseNew().equals("0")){
            newPraiseNumTv.setVisibility(INVISIBLE);
        }else{
            if (uid.equals(UserUtil.getUid())){
                newPraiseNumTv.setVisibility(INVISIBLE);
            }else {
                newPraiseNumTv.setVisibility(INVISIBLE);
            }
        }
        if (data.isHasPraise()) {
            praiseIv.setImageResource(R.mipmap.icon_home_praised);
        } else {
            praiseIv.setImageResource(R.mipmap.icon_player_home_parise);
        }

    }

    /**
     * Reads both counts back from the label text rather than from the bean, so the labels must
     * hold plain integers; for example "12" and "3" become "13" and "4", while empty or
     * non-numeric text throws NumberFormatException.
     */
    public void praiseAddOne(String uid){
        int allPraise = Integer.parseInt(allPraiseNumTv.getText().toString());
        int newPraise = Integer.parseInt(newPraiseNumTv.getText().toString());

        allPraise = allPraise + 1;
        newPraise = newPraise + 1;
        allPraiseNumTv.setText(allPraise+"");
        newPraiseNumTv.setText(newPraise+"");
        praiseIv.setImageResource(R.mipmap.icon_home_praised);
        if (uid.equals(UserUtil.getUid())){
            newPraiseNumTv.setVisibility(INVISIBLE);
        }else{
            newPraiseNumTv.setVisibility(INVISIBLE);
        }

        // The static icon is hidden and the animation view shown in its place; onPause/onResume
        // undo this swap.
        praiseIv.setVisibility(INVISIBLE);
        praiseAnimIv.setVisibility(VISIBLE);
        praiseAnimIv.setBackground(getResources().getDrawable(R.drawable.trends_like_frame));
        // The background is cast to AnimationDrawable, so the trends_like_frame drawable must be a
        // frame animation. One-shot makes it stop on its last frame instead of looping.
        AnimationDrawable background = (AnimationDrawable) praiseAnimIv.getBackground();
        background.setOneShot(true);
        background.start();
        // Needs setData to have run first; with no bean this throws NullPointerException.
        data.setHasPraise(true);
    }

    /**
     * Hides the animation view and shows the static icon, praised or not according to the kept
     * bean. A null bean gives the unpraised icon.
     */
    public void onPause(){
        if (null != data && data.isHasPraise()){
            praiseIv.setImageResource(R.mipmap.icon_home_praised);
            praiseIv.setVisibility(VISIBLE);
            praiseAnimIv.setVisibility(INVISIBLE);
        }else{
            praiseIv.setImageResource(R.mipmap.icon_player_home_parise);

            praiseIv.setVisibility(VISIBLE);
            praiseAnimIv.setVisibility(INVISIBLE);
        }
    }

    public void clearUnReadNum(){
        newPraiseNumTv.setVisibility(INVISIBLE);
    }

    /**
     * Same restore as onPause, so a praise animation stopped mid-play comes back as the plain
     * praised icon.
     */
    public void onResume(){
        if (null != data && data.isHasPraise()){
            praiseIv.setImageResource(R.mipmap.icon_home_praised);
            praiseIv.setVisibility(VISIBLE);
            praiseAnimIv.setVisibility(INVISIBLE);
        }else{
            praiseIv.setImageResource(R.mipmap.icon_player_home_parise);
            praiseIv.setVisibility(VISIBLE);
            praiseAnimIv.setVisibility(INVISIBLE);
        }
    }
}
