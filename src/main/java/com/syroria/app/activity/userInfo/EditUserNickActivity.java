/*
 * Lets the user edit their nickname. The field is prefilled from the NAME intent extra. The
 * toolbar's save button reads the text and calls check. check rejects an empty string with a toast
 * and otherwise passes the nickname to presenter.editUserNick.
 */
package com.syroria.app.activity.userInfo;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.entity.IdCardEntity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.widget.ClearEditText;

public class EditUserNickActivity extends ExtraBaseActivity<IUserInfoPresenter> implements IUserInfoView {


    /**
     * Intent extra key under which callers pass the current nickname. A missing extra gives null
     * to setText.
     */
    public static final String NAME = "name";
    @BindView(R.id.clear_et)
    ClearEditText clearEt;

    @Override
    protected void init() {
        setNavTitle("设置昵称");

        getToolBar().getRightBtn().setText("保存");
        getToolBar().getRightBtn().setTextColor(Color.parseColor("#2bb0f8"));
        getToolBar().getRightBtn().setVisibility(View.VISIBLE);

        getToolBar().getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read from the inner edit field that ClearEditText wraps.
                check(clearEt.getClearEt().getText().toString());
            }
        });

        clearEt.setBackGround(null);
        clearEt.setText(getIntent().getStringExtra(NAME));
    }

    private void check(String nick) {
        // Only the exact empty string is rejected. A nickname of spaces, such as "  ", still
        // reaches the presenter.
        if (nick.equals("")) {
            ToastUtil.show(R.string.nick_no_empty);
            return;
        }
        presenter.editUserNick(nick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_nick;
    }

    @Override
    protected IUserInfoPresenter getPresenter() {
        return new UserInfoPresenterImpl(this);
    }

    /**
     * This screen needs none of the profile callbacks, so each one is left empty.
     */
    @Override
    public void getIdCard(IdCardEntity idCardEntity) {

    }

    @Override
    public void getPlayerSuccess(PlayerHomeEntity.DataBean data) {

    }

    @Override
    public void setSexSuccess() {

    }

    @Override
    public void setBirthdaySuccess() {

    }

    @Override
    public void setBirthdayForGuideSuccess() {

    }
}
