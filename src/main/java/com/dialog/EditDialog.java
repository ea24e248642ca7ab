/*
 * Shows a title and a text field above the inherited two-button pair, and passes the field's text
 * to a listener when the right button is pressed. The constructor inflates the edit layout after
 * ButtonDialog has built its own views, then adds it to the top container. showContent fills the
 * field and shows the dialog with an empty title and message, so the inherited text views stay
 * hidden.
 */
package com.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syroria.lib_dialog.ButtonDialog;
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme;

public class EditDialog extends ButtonDialog implements View.OnClickListener {
	private EditClickListener mClickListener;
	private TextView mTitleView;
	private EditText mEditText;

	public EditDialog(Context context) {
		this(context, DialogTwoButtonTheme.Horizontal_Default);
	}

	public EditDialog(Context context, DialogTwoButtonTheme theme) {
		super(context, R.style.Theme_Dialog);
		initEditView(theme);
	}
	
	private void initEditView(DialogTwoButtonTheme twoButtonTheme) {
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_one_edittext, null);
		mTitleView = (TextView) contentView.findViewById(R.id.tv_dialog_title);
		mEditText = (EditText) contentView.findViewById(R.id.et_dialog);
		setDialogTwoButtomTheme(twoButtonTheme);
		setButtonsNum(2);
		setDialogContent(contentView);
	}

	/**
	 * Replaces the inherited click handling, so mDialogResult and the close hooks go unused here;
	 * every click, the close button included, ends in dismiss.
	 */
	@Override
	public void onClick(View v) {
		if (v == mLeftButton) {
			if (mClickListener != null) {
				mClickListener.onLeftBtnClick();
			}
		} else if (v == mRightButton) {
			if (mClickListener != null) {
				mClickListener.onRightBtnClick(mEditText.getText().toString());
			}
		}
		dismiss();
	}

	/**
	 * Replaces all existing input filters with a single length limit.
	 */
	public void setEditTextMaxLength(int maxLength) {
		InputFilter[] filters = { new InputFilter.LengthFilter(maxLength) };
		mEditText.setFilters(filters);
	}

	/**
	 * 默认取消、确定
	 *
	 */
	public void showContent(String title, String hint) {
		showContent(title, "", hint, getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
	}

	public void showContent(String title, String text, String hint) {
		showContent(title, text, hint, getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
	}
	
	public void showContent(String title, String text, String hint, String btnCancel, String btnOk) {
		mTitleView.setText(title);
		mEditText.setText(text);
		// Puts the cursor after the prefilled text.
		mEditText.setSelection(mEditText.getText().length());
		mEditText.setHint(hint);
		show("", "", btnCancel, btnOk);
	}

	public void setClickListener(EditClickListener clickListener) {
		mClickListener = clickListener;
	}

	public interface EditClickListener {
		void onLeftBtnClick();

		void onRightBtnClick(String text);
	}

	/**
	 * Lets callers implement only the right-button callback.
	 */
	public static abstract class SimpleEditClickListener implements EditClickListener {
		@Override
		public void onLeftBtnClick() {
		}
	}
}
