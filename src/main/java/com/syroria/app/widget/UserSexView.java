/*
 * Shows a user's age next to a sex icon on its own background, read from a
 * PlayerHomeEntity.DataBean, and hides itself when that data can't be shown. getLayoutID names the
 * layout that holds the three bound views, and setData updates them.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomeEntity;

/**
 * 用户性别和年龄信息显示
 *
 */
public class UserSexView extends BaseCustomViewGroup<PlayerHomeEntity.DataBean> {
    @BindView(R.id.user_sex_view_age_tv)
    TextView userSexViewAgeTv;
    @BindView(R.id.user_sex_view_sex_iv)
    ImageView userSexViewSexIv;
    @BindView(R.id.user_sex_view_sex_content_ll)
    LinearLayout userSexViewSexContentLl;

    public UserSexView(@NonNull Context context) {
        super(context);
    }

    public UserSexView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserSexView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_user_sex;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(PlayerHomeEntity.DataBean data) {
        // The age string is shown as given and is never parsed. An empty age or an empty sex hides
        // the whole view.
        String age = data.getAge();
        String sex = data.getSex();
        if (age.equals("") || sex.equals("")) {
            setVisibility(GONE);
        } else {
            // Visibility is set on every call, so a reused view that earlier data hid appears
            // again for valid data.
            setVisibility(VISIBLE);
            userSexViewAgeTv.setText(age);
            // Only the codes "1" and "2" are drawn, and each picks its own icon and background
            // drawable. Any other code, such as "0", hides the whole view, even though the age
            // text has already been set.
            if (sex.equals("1")) {
                userSexViewSexIv.setImageResource(R.mipmap.find_friend_boy);
                userSexViewSexContentLl.setBackground(getResources().getDrawable(R.drawable.cir_30_5791eb_bg));
            } else if (sex.equals("2")) {
                userSexViewSexIv.setImageResource(R.mipmap.find_friend_girl);
                userSexViewSexContentLl.setBackground(getResources().getDrawable(R.drawable.cir_30_ff7471_bg));
            } else {
                setVisibility(GONE);
            }
        }
    }
}
