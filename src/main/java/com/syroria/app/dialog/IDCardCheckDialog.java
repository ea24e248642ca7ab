/*
 * Shows a dialog for entering a real name and an ID-card number, and filters typing in both fields
 * as it happens. In init, a text watcher on each field checks the whole text after each insertion:
 * the name must pass StringUtils.isChinese, and the card number must pass isInteger for edits
 * before offset 17, or isIntegerOrX at offset 17. Rejected input shows a toast and deleteLastChar
 * removes it. When text is deleted from the card field and isX matches, the text is replaced with
 * the result of deleteX. The cancel button dismisses the dialog, while the confirm button is only
 * exposed through a getter so the caller can attach its own handler and read the values.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.safe.MyTextWatcher;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.StringUtils;
import com.syroria.app.utils.ToastUtil;

public class IDCardCheckDialog extends BaseDialog {
    @BindView(R.id.dialog_btn_cancel)
    Button dialogBtnCancel;
    @BindView(R.id.dialog_btn_confirm)
    Button dialogBtnConfirm;
    @BindView(R.id.dialog_id_real_name_et)
    EditText dialogIdRealNameEt;
    @BindView(R.id.dialog_id_card_et)
    EditText dialogIdCardEt;
    @BindView(R.id.dialog_middle_tv)
    View dialogMiddleTv;

    public IDCardCheckDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        super.init();
        //清除不可聚焦的flag，让输入框能弹出软键盘
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden, and the window resizes when the keyboard appears so that the
        // fields stay visible.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogIdRealNameEt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > before) {//代表增加
                    if (!StringUtils.isChinese(s.toString())) {
                        ToastUtil.show("姓名只能为汉字");
                        // The inserted count characters are removed from just before the cursor,
                        // which undoes the edit that was just typed.
                        deleteLastChar(dialogIdRealNameEt, count);
                    }
                }
            }
        });
        dialogIdCardEt.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.i(TAG, "count==" + count + "before==" + before + "长度:" + s.length() + "start:" + start);
                if (count > before) {
                    //增加
                    if (start < 17) {
                        if (!StringUtils.isInteger(s.toString())) {
                            ToastUtil.show("前17位只能为数字");
                            deleteLastChar(dialogIdCardEt, count);
                            return;
                        }
                    }
                    // Offset 17 is the 18th character, which is the only position that also
                    // accepts the isIntegerOrX case.
                    if (start == 17) {
                        if (!StringUtils.isIntegerOrX(s.toString())) {
                            ToastUtil.show("最后一位只能为数字或X");
                            deleteLastChar(dialogIdCardEt, count);
                            return;
                        }
                    }
                } else {
                    //减少
                    if (StringUtils.isX(s.toString())) {
                        //删除最后一个X
                        String result = StringUtils.deleteX(s.toString());
                        dialogIdCardEt.setText(result);
                        // The cursor is put back at the offset where the deletion happened.
                        dialogIdCardEt.setSelection(start);
                    }
                }
            }
        });
    }

    private void deleteLastChar(EditText editText, int count) {
        // The guard skips the delete when the cursor is fewer than count characters from the
        // start. When the cursor is at 3 and count is 2, the range from 1 to 3 is removed.
        if ((editText.getSelectionStart() - count) >= 0) {
            editText.getText().delete(editText.getSelectionStart() - count, editText.getSelectionStart());
        }
    }

    @OnClick(R.id.dialog_btn_cancel)
    public void onDialogBtnCancelClicked() {
        dismiss();
    }

    /**
     * No click handler is bound to confirm in this class, so the caller has to attach one through
     * this button.
     */
    public Button getDialogBtnConfirm() {
        return dialogBtnConfirm;
    }

    /**
     * Both getters return the field text as it stands, with no trimming and no further validation.
     */
    public String getRealName() {
        return dialogIdRealNameEt.getText().toString();
    }

    public String getRealCardID() {
        return dialogIdCardEt.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_id_card_check;
    }

}
