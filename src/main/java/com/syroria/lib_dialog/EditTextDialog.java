/*
 * Turns ButtonDialog into an input dialog. After the parent builds its layout, an extra view with
 * a title, an optional message and an EditText goes into the content slot, and the close button is
 * hidden. showContent fills that view, then calls the parent show with an empty title and message,
 * so the parent's own text views stay hidden and only the button labels change. onClick replaces
 * the parent's handling: the left button notifies and dismisses, and the right button hands the
 * typed text to the listener and leaves the dialog open.
 */
package com.syroria.lib_dialog;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.lib_dialog.theme.DialogTwoButtonTheme;

import app.gamedetail.DensityHelper;

/**
 * 编辑对话框，包含了控制
 *    "内容标题"的TextView
 *    "底部按钮"的视图左右2个Button
 */
public class EditTextDialog extends ButtonDialog implements View.OnClickListener {

    private TextView mTitle;
    private TextView mMessage;
    private EditText mEditText;

    private EditDialogListener mListener;

    public interface EditDialogListener {
        /**
         * 左边按钮的点击事件，用于执行取消
         */
        void onLeftBtnClick();

        /**
         * 右边按钮的点击事件，用于执行保存
         */
        void onRightBtnClick(String content);
    }

    /**
     * Runs after ButtonDialog's private initView, because the super constructor executes first, so
     * mBtnClose and the content slot already exist. The 19 dip margin is converted to pixels
     * before setDialogContent, which passes it straight to setMargins.
     */
    @CallSuper
    protected void initView(DialogTwoButtonTheme theme){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_one_edittext, null);
        mTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        mMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        mEditText = (EditText) view.findViewById(R.id.et_dialog);
        // Asks the window to show the soft keyboard whenever the dialog's window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setDialogTwoButtomTheme(theme);
        setButtonsNum(2);

        setDialogContent(view, DensityHelper.dip2px(getContext(), 19f));
        mBtnClose.setVisibility(View.GONE);

    }

    //default theme: Horizontal_Default
    public EditTextDialog(Context context) {
        this(context, DialogTwoButtonTheme.Horizontal_Default);
    }

    public EditTextDialog(Context context, DialogTwoButtonTheme theme) {
        super(context,R.style.Theme_Dialog);
        initView(theme);
    }

    @Override
    public void onClick(View v) {
        if (v == mLeftButton) {
            if (mListener != null) {
                mListener.onLeftBtnClick();
            }
            dismiss();
        } else if (v == mRightButton) {
            if (mListener != null) {
                mListener.onRightBtnClick( mEditText.getText().toString());
            }
        }
    }

    public void setEditTextMaxLength(int iEditTextMax) {
        // Replaces every filter already on the field with this single length limit.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(iEditTextMax)});
    }

    public EditText getEditTextContent() {
        return mEditText;
    }

    /**
     * 设置生成一个对话框时，提示框类显示的默认内容
     * @param title  //标题内容
     * @param hint  //编辑框Hint
     */
    public void showContent(String title, String hint) {
        showContent( title, "", hint,getContext().getString(R.string.cancel),getContext().getString(R.string.confirm));
    }

    /**
     * 设置生成一个对话框时，提示框类显示的默认内容
     * @param title  //标题内容
     * @param text  //默认编辑框内  显示的内容
     * @param hint  //编辑框Hint
     */
    public void showContent(String title, String text, String hint) {
        showContent(title, text, hint,getContext().getString(R.string.cancel),getContext().getString(R.string.confirm));
    }

    public void showContent(String title, String text, String hint, String leftText, String rightText) {
        mTitle.setText(title);
        mEditText.setText(text);

        // Puts the cursor after the preset text; with empty text the position is 0.
        mEditText.setSelection(mEditText.getText().length());

        mEditText.setHint(hint);
        show("","",leftText,rightText);
    }

    public void setMessage(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            mMessage.setText(msg);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setVisibility(View.GONE);
        }
    }

    public void setClickListener(EditDialogListener listener) {
        mListener = listener;
    }


    /**
     * Lets callers implement only onRightBtnClick; a left click then just dismisses.
     */
    public static abstract class EditDialogClickAdapter implements EditDialogListener {
        @Override
        public void onLeftBtnClick() {}
    }
}
