/*
 * Wraps an AlertDialog showing a common layout with an optional title, body text, confirm button
 * and cancel button. showCusDialog must run first: it creates and shows the dialog, then looks up
 * the views that the getters and setter methods work on. The cancel button closes the dialog
 * unless the caller replaces its click listener. The confirm button has no handler until
 * setConfirmClickListener is called.
 */
package com.syroria.app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroria.app.R;

public class CustomDialog
{
	private Context        mContext;
	private AlertDialog    mAlertDialog;

	private ImageView      mDialogImg;
	/**
	 * Public and also exposed through getContentText. It is assigned only inside showCusDialog.
	 */
	public TextView       mContentText;
	private Button         mConfirmBtn;
	private Button         mCancelBtn;
	public TextView       mTitleText;
	private WebView        mWebView;
	
	public CustomDialog(Context context)
	{
		this.mContext = context;
	}

	/**
	 * Does nothing before showCusDialog has created the dialog. Unlike cancel, dismiss does not
	 * trigger an OnCancelListener.
	 */
	public void dismiss()
	{
		if (mAlertDialog!=null)
		{
			mAlertDialog.dismiss();
		}
	}
	
	/**
	 * Does nothing before the dialog exists. Otherwise it closes the dialog and runs any listener
	 * set through setOnCancelListener.
	 */
	public void cancel()
	{
		if (mAlertDialog!=null)
		{
			mAlertDialog.cancel();
		}
	}
	
	public Button getCancelBtn()
	{
		return mCancelBtn;
	}
	
	public Button getConfirBtn()
	{
		return mConfirmBtn;
	}
	
	public TextView getContentText()
	{
		return mContentText;
	}
	
	public TextView getmTitleText()
	{
		return mTitleText;
	}
	
	/**
	 * Requires showCusDialog to have run, since mContentText is only assigned there.
	 */
	public void setContentGravity(int gravity)
	{
		mContentText.setGravity(gravity);
	}
	
	/**
	 * Returns without showing anything if the context is null. A null title or content leaves that
	 * TextView at its layout default visibility. For each button, null hides it, an empty string
	 * keeps the layout's default text, and any other string replaces that text. Example: (null,
	 * "msg", null, "OK") shows the body and a confirm button labelled OK, and hides both the
	 * cancel button and the dialog_middle_tv view.
	 */
	public void showCusDialog(CharSequence title, CharSequence content, String cancelText, String confirText)
	{
		if (null == mContext)
		{
			return;
		}
		else
		{
			mAlertDialog = new AlertDialog.Builder(mContext).create();
			mAlertDialog.setCanceledOnTouchOutside(true);
			// show is called before the window's content is set, and every view below is looked up
			// from that same window.
			mAlertDialog.show();
			Window window = mAlertDialog.getWindow();
			// The transparent background lets only the dialog_common layout's own drawing show
			// through.
			window.setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
			window.setContentView(R.layout.dialog_common);

			mTitleText = (TextView) window.findViewById(R.id.dialog_msg);
			if (title != null)
			{
				mTitleText.setVisibility(View.VISIBLE);
				mTitleText.setText(title);
			}
			
			mContentText = (TextView) window.findViewById(R.id.dialog_small_msg);
			if (content != null)
			{
				mContentText.setVisibility(View.VISIBLE);
				mContentText.setText(content);
			}
			View mFlagview = window.findViewById(R.id.dialog_middle_tv);
			mConfirmBtn = (Button) window.findViewById(R.id.dialog_btn_confirm);
			mCancelBtn = (Button) window.findViewById(R.id.dialog_btn_cancel);

			//未传递值，则不显示
			if(confirText==null)
			{
				mConfirmBtn.setVisibility(View.GONE);
			}else if(confirText.length()>0){
				mConfirmBtn.setText(confirText);
			}
			if(cancelText==null)
			{
				mCancelBtn.setVisibility(View.GONE);
				mFlagview.setVisibility(View.GONE);
			}else if(cancelText.length()>0){
				mCancelBtn.setText(cancelText);
			}
			// This is the default cancel behaviour. setCancelClickListener replaces it, after
			// which the cancel button closes the dialog only if the new listener does so.
			mCancelBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					cancel();
				}
			});
		}
	}
	
	public void setContentType(boolean isBold)
	{
		if(isBold)
			mContentText.setTypeface(Typeface.DEFAULT_BOLD);
		else
			mContentText.setTypeface(Typeface.DEFAULT);
	}
	
	/**
	 * Must follow showCusDialog, because the button references are filled in there.
	 */
	public void setConfirmClickListener(android.view.View.OnClickListener listener)
	{
		mConfirmBtn.setOnClickListener(listener);
	}
	
	public void setCancelClickListener(android.view.View.OnClickListener listener)
	{
		mCancelBtn.setOnClickListener(listener);
	}
	
	/**
	 * This and the next two setters act on mAlertDialog, which exists only after showCusDialog.
	 */
	public void setCanceledOnTouchOutside(boolean isCancel)
	{
		mAlertDialog.setCanceledOnTouchOutside(isCancel);
	}
	
	public void setCancelable(boolean isCancel)
	{
		mAlertDialog.setCancelable(isCancel);
	}
	
	public void setOnCancelListener(DialogInterface.OnCancelListener listener)
	{
		mAlertDialog.setOnCancelListener(listener);
	}
	
	/**
	 * Reports false before showCusDialog has created the dialog.
	 */
	public boolean isShowing()
	{
		if(mAlertDialog==null)
			return false;
		else
			return mAlertDialog.isShowing();
	}
}
