/*
 * Shows the account-and-safety screen: a masked bound mobile, plus a password row whose label and
 * target depend on whether a password is set. Each time the screen resumes with a logged-in user,
 * user info is refreshed through UserUtil. On success, both rows are redrawn from the refreshed
 * values. Taps on the rows open the bind-mobile, change-password or set-password screens; the
 * presenter and model add no behavior here.
 */
package com.syroria.app.activity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.safe.bind.BindMobileActivity;
import com.syroria.app.activity.safe.changepassword.ChangePasswordActivity;
import com.syroria.app.activity.safe.setpassword.SetPasswordActivity;
import com.syroria.app.callback.BaseCallBack;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.utils.UserUtil;

public class AccountAndSafeActivity extends ExtraBaseActivity<IAccountAndSafePresenter> implements IAccountAndSafeView {
    @BindView(R.id.safe_bind_mobile)
    RelativeLayout safeBindMobile;
    @BindView(R.id.safe_edit_pass_word)
    RelativeLayout safeEditPassWord;
    @BindView(R.id.safe_bind_mobile_tv)
    TextView safeBindMobileTv;
    @BindView(R.id.safe_edit_pass_word_tv)
    TextView safeEditPassWordTv;
    @BindView(R.id.safe_bind_mobile_arrow_iv)
    ImageView safeBindMobileArrowIv;

    @Override protected void init() {
        setNavTitle("账号与安全");
    }

    /**
     * The label comes from UserUtil.IsSetPassWord, the same check the click handler uses to choose
     * between changing and setting a password.
     */
    private void initPassWord() {
        if (UserUtil.IsSetPassWord()) {
            safeEditPassWordTv.setText("修改密码");
        } else {
            safeEditPassWordTv.setText("设置密码");
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Refreshing in onResume rather than init means that coming back from the bind or password
        // screens redraws the rows with the new state.
        if (UserUtil.getLogin()) {
            UserUtil.refreshUserInfo(new BaseCallBack<UserInfoEntity>() {
                @Override public void onSuccess(UserInfoEntity entity) {
                    initMobile();
                    initPassWord();
                    // The password row is hidden only when the last login type is anything other
                    // than "0" and no mobile is bound.
                    if (!UserUtil.getLastLoginType().equals("0") && UserUtil.getMobile().equals("")) {
                        safeEditPassWord.setVisibility(View.GONE);
                    } else {
                        safeEditPassWord.setVisibility(View.VISIBLE);
                    }
                }
            }, presenter);
        }
    }

    private void initMobile() {
        String s = UserUtil.getMobile();
        // A bound mobile is masked to its first three and last four characters, e.g. "12345678901"
        // becomes "123****8901". The substring calls need at least 11 characters.
        if (s.equals("")) {
            safeBindMobileTv.setText("未绑定");
            safeBindMobileArrowIv.setVisibility(View.VISIBLE);
        } else {
            String start = s.substring(0, 3);
            String end = s.substring(7, 11);
            String allS = start + "****" + end;
            safeBindMobileTv.setText(allS);
            safeBindMobileArrowIv.setVisibility(View.GONE);
        }
    }

    @Override protected IAccountAndSafePresenter getPresenter() {
        return new AccountAndSafePresenterImpl(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_account_and_safe;
    }

    @OnClick(R.id.safe_bind_mobile) public void onSafeBindMobileClicked() {
        // Once a mobile is bound, tapping this row does nothing.
        if (UserUtil.getMobile().equals("")) {
            BindMobileActivity.start(self, BindMobileActivity.class);
        }
    }

    @OnClick(R.id.safe_edit_pass_word) public void onSafeEditPassWordClicked() {
        if (UserUtil.IsSetPassWord()) {
           //修改密码
            ChangePasswordActivity.start(self,ChangePasswordActivity.class);
        } else {
            //设置密码
            SetPasswordActivity.start(self,SetPasswordActivity.class);
        }


    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this call. onResume runs after onCreate,
        // so they are set before the refresh callback touches them.
        ButterKnife.bind(this);
    }
}
