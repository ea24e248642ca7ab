/*
 * Screen for changing the account password, with three masked fields for the old, new and
 * confirmed password and a commit button. Each field's text watcher re-runs changeCommitBg, so the
 * button is enabled and shows its completed background only while all three fields hold at least
 * one character. A click trims the inputs, checks that each is non-empty and that the new password
 * equals the confirmation, and stops with a toast at the first failure. If all checks pass, it
 * hands the old and new password to the presenter, which forwards them to the model that sends the
 * request.
 */
package com.syroria.app.activity.safe.changepassword;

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

public class ChangePasswordActivity extends ExtraBaseActivity<IChangePasswordPresenter> implements IChangePasswordeView {


    @BindView(R.id.safe_changepassword_old_et)
    ClearEditText safeChangepasswordOldEt;
    @BindView(R.id.safe_changepassword_new_et)
    ClearEditText safeChangepasswordNewEt;
    @BindView(R.id.safe_changepassword_confirm_et)
    ClearEditText safeChangepasswordConfirmEt;
    @BindView(R.id.safe_changepassword_commit_tv)
    TextView safeChangepasswordCommitTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    protected void init() {
        UmengUtil.settingChangePass();

        setNavTitle("修改密码");

        // All three watchers call the same check, so editing any one field re-evaluates the button
        // state for all three fields.
        safeChangepasswordOldEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeCommitBg();
            }
        });
        safeChangepasswordNewEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeCommitBg();
            }
        });
        safeChangepasswordConfirmEt.setOnTextChangeListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeCommitBg();
            }
        });
        // Masks each field's inner edit text with the platform password transformation, so typed
        // characters are shown as dots.
        safeChangepasswordOldEt.getClearEt().setTransformationMethod(PasswordTransformationMethod.getInstance());
        safeChangepasswordNewEt.getClearEt().setTransformationMethod(PasswordTransformationMethod.getInstance());
        safeChangepasswordConfirmEt.getClearEt().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * Uses the raw, untrimmed length, so a field holding only spaces counts as filled here. It
     * enables the button, and onViewClicked then rejects that field as empty after trimming.
     */
    private void changeCommitBg() {
        if (safeChangepasswordOldEt.getText().length() < 1 || safeChangepasswordNewEt.getText().length() < 1 || safeChangepasswordConfirmEt.getText().length() < 1) {
            safeChangepasswordCommitTv.setEnabled(false);
            safeChangepasswordCommitTv.setBackground(self.getResources().getDrawable(R.drawable.shape_bind_commit_uncomplete));
        } else {
            safeChangepasswordCommitTv.setEnabled(true);
            safeChangepasswordCommitTv.setBackground(self.getResources().getDrawable(R.drawable.shape_bind_commit_completed));
        }
    }

    @Override
    protected IChangePasswordPresenter getPresenter() {
        return new ChangePasswordPresenterImpl(this);
    }


    @Override
    public void changePasswordSuccess() {
        finishActivity();
    }

    /**
     * The checks run in a fixed order (old, new, confirm, then match), and only the first failing
     * one is shown. Example: old "a", new "b " and confirm "b" pass, because trimming makes both
     * new and confirm "b".
     */
    @OnClick(R.id.safe_changepassword_commit_tv)
    public void onViewClicked() {

        String old = safeChangepasswordOldEt.getText().toString().trim();
        String new_ = safeChangepasswordNewEt.getText().toString().trim();
        String confirm = safeChangepasswordConfirmEt.getText().toString().trim();
        if (old.isEmpty()) {
            ToastUtil.show(R.string.reset_password_old_empty_error);
            return;
        }
        if (new_.isEmpty()) {
            ToastUtil.show(R.string.reset_password_new_empty_error);
            return;
        }
        if (confirm.isEmpty()) {
            ToastUtil.show(R.string.reset_password_confirm_empty_error);
            return;
        }
        // This is a case-sensitive String.equals on the trimmed values. The old password is never
        // compared with the new one, so reusing the old password still reaches the presenter.
        if (new_.equals(confirm)) {
            presenter.changePassword(old, new_);
        } else {
            ToastUtil.show(R.string.reset_password_twice_error);
        }
    }
}
