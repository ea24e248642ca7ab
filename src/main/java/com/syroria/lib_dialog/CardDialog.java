/*
 * Builds a dialog whose content sits inside a CardView taken from an inflated common layout, and
 * sizes its window to a fraction of the screen's shorter side each time it is shown. Views passed
 * to setContentView are added into that card rather than replacing the dialog's content.
 */
package com.syroria.lib_dialog;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class CardDialog extends BaseDialog {

	protected static final float WIDTH_SCALE = 0.9f;

	private CardView mDialogParent;

	public CardView getDialogParent() {
		return mDialogParent;
	}
	public CardDialog(Context context) {
		super(context, R.style.Theme_Dialog);
		initView();
	}

	public CardDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}

	/**
	 * Inflates with viewContext instead of the dialog's own context, after running the
	 * beforeInitView hook.
	 */
	public CardDialog(Context context, int theme, Context viewContext){
		super(context, theme);
		beforeInitView();
		initView1(viewContext);
	}

	private void initView(){
		mDialogParent = (CardView) getRootView(getContext()).findViewById(R.id.dialog_root);

		setCanceledOnTouchOutside(false);
		// Calls the superclass because this class's setContentView adds into the card instead.
		super.setContentView(mDialogParent);
	}

	private void initView1(Context context){
		mDialogParent = (CardView) getRootView(context).findViewById(R.id.dialog_root);
		setCanceledOnTouchOutside(false);
		super.setContentView(mDialogParent);
	}
	private View getRootView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.dialog_view_dialog_common_base, null);
	}

	protected void beforeInitView() {
	}


	protected void configDialogSize() {
		// Example: a 1080×1920 display gives 1080, times 0.9 is 972 px wide; height wraps content.
		int screenWidth = getDeviceWidthPixelsAbs(getContext());

		final float scale = getWindowWidthScale();
		int width = (int) (screenWidth * scale);

		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = width;
			lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
		}
	}

	protected float getWindowWidthScale() {
		return WIDTH_SCALE;
	}
	/**
	 * Returns the smaller of the display's width and height in pixels.
	 */
	public int getDeviceWidthPixelsAbs(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		return width < height ? width : height;
	}

	@Override
	public void setContentView(View view) {
		// Null views are ignored; each call appends another child to the card.
		if (view != null)
			mDialogParent.addView(view);
	}

	@Override
	public void show() {
		// Sizes the window before each show, so the current scale and display size apply every
		// time.
		configDialogSize();
		super.show();
	}

}
