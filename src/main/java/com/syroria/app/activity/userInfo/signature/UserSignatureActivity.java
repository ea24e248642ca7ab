/*
 * Screen for editing the user's signature. It fills the editor with the stored signature, shows a
 * live "n/30" counter beside it, and turns the toolbar's right button into a save action. Tapping
 * save reads the editor text at that moment and passes it to the presenter, which hands it to the
 * model for the server request. The screen does no checks of its own, so an empty editor sends an
 * empty string. Enter key events in the editor are consumed and answered with a toast, so pressing
 * Enter does not add a line break.
 */
package com.syroria.app.activity.userInfo.signature;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class UserSignatureActivity extends BaseActivity<IUserSignaturePresenter> implements IUserSignatureView {
    @BindView(R.id.signature_et)
    EmojiconEditText signatureEt;

    @BindView(R.id.signature_num_tv)
    TextView signatureNumTv;

    @Override
    protected void init() {
        setNavTitle("个性签名");
        getToolBar().getRightBtn().setText("保存");
        getToolBar().getRightBtn().getPaint().setFakeBoldText(true);
        getToolBar().getRightBtn().setTextColor(Color.parseColor("#2bb0f8"));
        getToolBar().getRightBtn().setVisibility(View.VISIBLE);
        getToolBar().getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String signature = signatureEt.getText().toString();
                presenter.saveSignature(signature);
            }
        });
        // 设置个性签名
        String signature = UserUtil.getSignature();
        signatureEt.setText(signature);
        signatureEt.setSelection(signatureEt.getText().length());
        // Called here because the watcher is attached only afterwards, so the setText above did
        // not trigger it; without this call the counter would keep its layout text until the first
        // edit.
        setSignatureLength();
        signatureEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setSignatureLength();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        signatureEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 禁止回车换行
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Returning true consumes the Enter key event. A null event, which comes from
                    // an IME action button rather than a key, returns false, so default handling
                    // runs.
                    ToastUtil.show("个性签名不能使用换行");
                    return true;
                }
                return false;
            }
        });
        signatureEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_signature;
    }


    @Override
    protected IUserSignaturePresenter getPresenter() {
        return new UserSignaturePresenterImpl(this);
    }

    /**
     * String.length() counts UTF-16 chars, so an emoji stored as a surrogate pair adds 2. For
     * example, "hi" shows "2/30" and an empty editor shows "0/30".
     */
    private void setSignatureLength() {
        int length = signatureEt.getText().toString().length();
        signatureNumTv.setText(length + "/30");
    }

}
