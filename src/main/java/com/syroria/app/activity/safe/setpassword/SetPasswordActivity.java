/*
 * Screen for setting a password without asking for an old one, with two masked fields for the new
 * password and its confirmation plus a commit button. Text watchers on both fields re-run
 * changeCommitBg, which enables the button only while both fields hold text. A click trims both
 * values and rejects empty values or a mismatch with a toast. Otherwise it passes the new password
 * to the presenter, whose model sends it and closes the screen on success.
 */
package com.syroria.app.activity.safe.setpassword;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.safe.MyTextWatcher;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.ClearEditText;

public class SetPasswordActivity extends ExtraBaseActivity<ISetPasswordPresenter> implements ISetPasswordeView {


    @BindView(R.id.safe_setpassword_new_et)
    ClearEditText safeSetpasswordNewEt;
    @BindView(R.id.safe_setpassword_confirm_et)
    ClearEditText safeSetpasswordConfirmEt;
    @BindView(R.id.safe_setpassword_commit_tv)
    TextView safeSetpasswordCommitTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword;
    }

    @Override
    protected void init() {
        UmengUtil.settingSetPass();

        setNavTitle("设置密码");

        // Both watchers share one check, so an edit in either field refreshes the button state.
        safeSetpasswordNewEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeCommitBg();
            }
        });
        safeSetpasswordConfirmEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeCommitBg();
            }
        });
        safeSetpasswordNewEt.getClearEt().setTransformationMethod(PasswordTransformationMethod.getInstance());
        safeSetpasswordConfirmEt.getClearEt().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Uses untrimmed lengths: "  " in both fields enables the button, but onViewClicked trims the
     * values to empty and shows the new-password-empty toast.
     */
    private void changeCommitBg() {
        if (safeSetpasswordNewEt.getText().length() < 1 || safeSetpasswordConfirmEt.getText().length() < 1) {
            safeSetpasswordCommitTv.setEnabled(false);
            safeSetpasswordCommitTv.setBackground(self.getResources().getDrawable(R.drawable.shape_bind_commit_uncomplete));
        } else {
            safeSetpasswordCommitTv.setEnabled(true);
            safeSetpasswordCommitTv.setBackground(self.getResources().getDrawable(R.drawable.shape_bind_commit_completed));
        }
    }

    @Override
    protected ISetPasswordPresenter getPresenter() {
        return new SetPasswordPresenterImpl(this);
    }


    /**
     * Validation order is new, then confirm, then match. For example, new "abc" and confirm "abd"
     * pass both empty checks and end at the mismatch toast without reaching the presenter.
     */
    @OnClick(R.id.safe_setpassword_commit_tv)
    public void onViewClicked() {
        String new_ = safeSetpasswordNewEt.getText().toString().trim();
        String confirm = safeSetpasswordConfirmEt.getText().toString().trim();
        if (new_.isEmpty()) {
            ToastUtil.show(R.string.reset_password_new_empty_error);
            return;
        }
        if (confirm.isEmpty()) {
            ToastUtil.show(R.string.reset_password_confirm_empty_error);
            return;
        }
        if (new_.equals(confirm)) {
            presenter.setPassword(new_);
        } else {
            ToastUtil.show(R.string.reset_password_twice_error);
        }
    }
}
