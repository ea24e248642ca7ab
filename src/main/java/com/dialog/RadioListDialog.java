/*
 * Single-choice list dialog: setDialogContent builds one radio button for each string, and a tap
 * on any button dismisses the dialog and reports that item's index.
 */
package com.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioListDialog extends CardDialog {

	private View mContentView;

	public RadioListDialog(Context context) {
		super(context, R.style.Theme_Dialog);
		initView();
	}

	/**
	 * Only inflates. The layout becomes the dialog content at the end of setDialogContent, so that
	 * method must run before the dialog is shown.
	 */
	private void initView() {
		mContentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_single_checkbox_with_button, null);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
	}

	/**
	 * checked and disabled are item indices, and -1 for disabled means none. The reported index
	 * comes from each button's tag rather than its child position, because a divider sits between
	 * items (three items give five children). The listener must be non-null, since every tap calls
	 * it.
	 */
	public void setDialogContent(String[] items, int checked, int disabled, final OnListDialogItemClickListener listener) {
		RadioGroup radioGroup = (RadioGroup) mContentView.findViewById(R.id.radio_group);
		for (int i = 0; i < items.length; i++) {
			final RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_single_checkbox_cell, null);
			radioButton.setText(items[i]);
			radioButton.setTag(i);
			radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					listener.onListDialogItemClick((Integer) radioButton.getTag());
				}
			});
			radioGroup.addView(radioButton, new ViewGroup.LayoutParams(-1, -2));

			if (i == checked) {
				radioButton.setChecked(true);
			}
			if (disabled != -1) {
				if (i == disabled) {
					radioButton.setEnabled(false);
				}
			}
			if (i != items.length - 1) {
				View devider = new View(getContext());
				devider.setBackgroundResource(R.color.hui_959595);
				radioGroup.addView(devider, new ViewGroup.LayoutParams(-1, 1));
			}
		}

		setContentView(mContentView);
	}

	public interface OnListDialogItemClickListener {
		public void onListDialogItemClick(int checkedId);
	}

}
