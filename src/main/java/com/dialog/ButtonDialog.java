/*
 * Builds a card dialog with a title, a message or one content line, and either a single button or
 * a left/right pair, all from one inflated layout. A constructor inflates the layout and routes
 * every button click to onClick. Callers then pick the button mode through a theme setter, a
 * listener setter or setButtonsNum, and call a show or showDialog overload. Every overload ends in
 * bindTexts, which decides which text views are visible, before the inherited show or showDialog
 * runs. A click stores a DialogResult in the inherited mDialogResult, lets the registered listener
 * replace it, and dismisses unless a subclass hook says otherwise.
 */
package com.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dialog.theme.DialogOneButtonTheme;
import com.dialog.theme.DialogTwoButtonTheme;
import com.pnikosis.materialishprogress.ProgressWheel;

import app.gamedetail.DipUtils;

/**
 * 带按钮的Dialog
 * 1.是否显示标题/是否显示消息
 * 2.显示两个按钮、或是显示一个按钮
 * 3.监听自定义按钮的点击事件
 * 
 * 该Dialog自定义左、右的Button
 */
public class ButtonDialog extends CardDialog implements View.OnClickListener {
	protected ImageButton mBtnClose;
	/**
	 * 单个按钮
	 */
	protected Button mBtnOne;
	/**
	 * 水平布局的两个按钮
	 */
	protected Button mLeftButton;
	protected Button mRightButton;
	protected TextView mDialogTitle;
	protected TextView mDialogMsg;
	protected View mDialogMsgContainer;
	/**
	 * Spinners that take the place of the right and left buttons while the matching
	 * start...Loading call is in effect.
	 */
	protected ProgressWheel mPbRightBtnLoading;
	protected ProgressWheel mPbLeftBtnLoading;
	protected TextView mDialogContent;
	protected LinearLayout mDialogContentTop;
	/**
	 * 两个水平布局按钮的容器
	 */
	protected LinearLayout mLayoutTwoButton;
	protected View buttonSplitView;
	/**
	 * Consulted by onClick for left and right clicks; when null, the defaults Cancel and OK stay
	 * as the result.
	 */
	protected OnDialogTwoButtonsClickListener mOnDialogTwoHorizontalBtnsClickListener;
	/**
	 * Consulted for mBtnOne clicks; when null, the result stays Cancel.
	 */
	protected OnDialogOneButtonClickListener mOnDialogOneButtonClickListener;

	public ButtonDialog(Context context) {
		super(context, R.style.Theme_Dialog);
		initView();
	}

	public ButtonDialog(Context context, int theme) {
		super(context, theme);
		initView();
	}

	/**
	 * Hands the second context to the inherited constructor and also inflates the layout from it,
	 * so the layout's styled attributes resolve against that context rather than the dialog's own.
	 */
	public ButtonDialog(Context context, Context theme) {
		super(context, R.style.Theme_Dialog, theme);
		initView1(theme);
	}

	/**
	 * Every child view is looked up once and kept in a field, and all later setters rely on these
	 * lookups, so the layout must keep these ids. Setting the content here leaves the dialog ready
	 * for setters as soon as construction ends.
	 */
	private void initView() {
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_with_buttons, null);
		mDialogContentTop = (LinearLayout) contentView.findViewById(R.id.ll_dialog_content_top);
		// 关闭按钮
		mBtnClose = (ImageButton) contentView.findViewById(R.id.btn_close);
		buttonSplitView = contentView.findViewById(R.id.v_split_button);
		// 单个按钮
		mBtnOne = (Button) contentView.findViewById(R.id.btn_one);
		// 内部两个按钮
		mLayoutTwoButton = (LinearLayout) contentView.findViewById(R.id.ll_two_buttons);
		mLeftButton = (Button) contentView.findViewById(R.id.btn_dialog_horizontal_left);
		mRightButton = (Button) contentView.findViewById(R.id.btn_dialog_horizontal_right);
		mPbRightBtnLoading = (ProgressWheel) contentView.findViewById(R.id.pb_dialog_horizontal_right_loading);
		mPbLeftBtnLoading = (ProgressWheel) contentView.findViewById(R.id.pb_dialog_horizontal_left_loading);
		mBtnClose.setOnClickListener(ButtonDialog.this);
		mBtnOne.setOnClickListener(this);
		mLeftButton.setOnClickListener(ButtonDialog.this);
		mRightButton.setOnClickListener(ButtonDialog.this);

		mDialogTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
		mDialogMsg = (TextView) contentView.findViewById(R.id.tv_dialog_msg);
		mDialogMsgContainer = contentView.findViewById(R.id.msg_text_Container);
		mDialogContent = (TextView) contentView.findViewById(R.id.tv_dialog_content);

		setContentView(contentView);
	}

	/**
	 * Same wiring as initView, except that the inflater comes from the given context.
	 */
	private void initView1(Context theme) {
		View contentView = LayoutInflater.from(theme).inflate(R.layout.dialog_view_dialog_with_buttons, null);
		mDialogContentTop = (LinearLayout) contentView.findViewById(R.id.ll_dialog_content_top);
		mBtnClose = (ImageButton) contentView.findViewById(R.id.btn_close);
		buttonSplitView = contentView.findViewById(R.id.v_split_button);
		mBtnOne = (Button) contentView.findViewById(R.id.btn_one);
		mLayoutTwoButton = (LinearLayout) contentView.findViewById(R.id.ll_two_buttons);
		mLeftButton = (Button) contentView.findViewById(R.id.btn_dialog_horizontal_left);
		mRightButton = (Button) contentView.findViewById(R.id.btn_dialog_horizontal_right);
		mPbRightBtnLoading = (ProgressWheel) contentView.findViewById(R.id.pb_dialog_horizontal_right_loading);
		mPbLeftBtnLoading = (ProgressWheel) contentView.findViewById(R.id.pb_dialog_horizontal_left_loading);
		mBtnClose.setOnClickListener(this);
		mBtnOne.setOnClickListener(this);
		mLeftButton.setOnClickListener(this);
		mRightButton.setOnClickListener(this);
		mDialogTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
		mDialogMsg = (TextView) contentView.findViewById(R.id.tv_dialog_msg);
		mDialogMsgContainer = contentView.findViewById(R.id.msg_text_Container);
		mDialogContent = (TextView) contentView.findViewById(R.id.tv_dialog_content);
		setContentView(contentView);
	}

	/**
	 * Appends the view at full width below whatever the top container already holds, with a top
	 * margin from DipUtils.dip2px applied to 20.0F; repeated calls stack views.
	 */
	public void setDialogContent(View contentView) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, DipUtils.dip2px(getContext(), 20.0F), 0, 0);
		mDialogContentTop.addView(contentView, layoutParams);
	}

	/**
	 * marginTop is used as raw pixels, because setMargins takes pixel values.
	 */
	public void setDialogContent(View contentView, int marginTop) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, marginTop, 0, 0);
		mDialogContentTop.addView(contentView, layoutParams);
	}

	/**
	 * Removes every existing child of the top container, including views added by
	 * setDialogContent, before inserting the new one. The close button is hidden with GONE so it
	 * takes no space.
	 */
	public void setContentWithoutTitle(View contentView) {
		mBtnClose.setVisibility(View.GONE);
		mDialogContentTop.setPadding(0, 0, 0, 0);
		mDialogContentTop.removeAllViews();
		mDialogContentTop.addView(contentView, 0);
	}

	/**
	 * 是否显示关闭按钮，不显示时为INVISIBLE
	 * 
	 * @param isShowBtnClose
	 */
	public void setIsShowBtnClose(boolean isShowBtnClose) {
		// INVISIBLE keeps the button's space in the layout, unlike the GONE used by
		// setContentWithoutTitle.
		mBtnClose.setVisibility(isShowBtnClose ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * A GONE button gets no clicks, so the right action cannot fire again until
	 * stopRightBtnLoading brings the button back.
	 */
	public void startRightBtnLoading() {
		mPbRightBtnLoading.setVisibility(View.VISIBLE);
		mRightButton.setVisibility(View.GONE);
	}

	public void stopRightBtnLoading() {
		mPbRightBtnLoading.setVisibility(View.GONE);
		mRightButton.setVisibility(View.VISIBLE);
	}
	
	public void startLeftBtnLoading() {
		mPbLeftBtnLoading.setVisibility(View.VISIBLE);
		mLeftButton.setVisibility(View.GONE);
	}

	public void stopLeftBtnLoading() {
		mPbLeftBtnLoading.setVisibility(View.GONE);
		mLeftButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Chooses by the identity of the clicked view. The close button dismisses without touching
	 * mDialogResult. The other buttons first store a default (Cancel for the single and left
	 * buttons, OK for the right one), then replace it with the listener's return value when a
	 * listener is set.
	 */
	@Override
	public void onClick(View v) {
		if (v == mBtnClose) {
			dismiss();
		} else if (v == mBtnOne) {
			mDialogResult = DialogResult.Cancel;
			if (mOnDialogOneButtonClickListener != null) {
				mDialogResult = mOnDialogOneButtonClickListener.onButtonClick();
			}
			dismiss();
		} else if (v == mLeftButton) {
			mDialogResult = DialogResult.Cancel;
			if (mOnDialogTwoHorizontalBtnsClickListener != null) {
				mDialogResult = mOnDialogTwoHorizontalBtnsClickListener.onLeftBtnClick();
			}
			// The pair buttons dismiss only through overridable hooks, so a subclass can keep the
			// dialog open after a click; the single button always dismisses.
			if (isCloseDialogWhenLeftBtnClick()) {
				dismiss();
			}
		} else if (v == mRightButton) {
			mDialogResult = DialogResult.OK;
			if (mOnDialogTwoHorizontalBtnsClickListener != null) {
				mDialogResult = mOnDialogTwoHorizontalBtnsClickListener.onRightBtnClick();
			}
			if (isCloseDialogWhenRightBtnClick()) {
				dismiss();
			}
		}
	}

	/**
	 * The theme supplies a color resource id that is resolved through getColor, not a color value.
	 * The call also switches to single-button mode.
	 */
	public void setDialogOneButtomTheme(DialogOneButtonTheme oneButtonTheme) {
		mBtnOne.setTextColor(getContext().getResources().getColor(oneButtonTheme.getOneBtnTextColor()));
		setButtonsNum(1);
	}

	/**
	 * Colors both pair buttons from resource ids supplied by the theme and switches to the
	 * two-button layout.
	 */
	public void setDialogTwoButtomTheme(DialogTwoButtonTheme twoButtonTheme) {
		mLeftButton.setTextColor(getContext().getResources().getColor(twoButtonTheme.getLeftBtnTextColor()));
		mRightButton.setTextColor(getContext().getResources().getColor(twoButtonTheme.getRightBtnTextColor()));
		setButtonsNum(2);
	}

	/**
	 * 显示默认主题对话框，不加标题，默认按钮显示取消-确定
	 * 
	 * @param strMsg
	 */
	public void show(String strMsg) {
		// The message goes into the title slot with an empty message, so bindTexts takes its
		// one-text branch. For example, show("Delete?") puts Delete? in mDialogContent and the
		// cancel and confirm strings on the buttons.
		this.show(strMsg, "", getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
	}

	/**
	 * 显示默认主题对话框，不加标题，默认按钮显示取消-确定
	 * 
	 * @param strMsg
	 */
	public DialogResult showDialog(String strMsg) {
		return this.showDialog(strMsg, "", getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
	}

	/**
	 * 显示默认主题对话框，不加标题，默认按钮显示取消-确定
	 * 
	 * @param resMsg
	 */
	public void show(@StringRes int resMsg) {
		// The 0 in the message slot becomes an empty string in the four-int overload, which gives
		// the same one-text layout as the String version.
		this.show(resMsg, 0, R.string.cancel, R.string.confirm);
	}

	/**
	 * 显示默认主题对话框，不加标题，默认按钮显示取消-确定
	 * 
	 * @param resMsg
	 */
	public DialogResult showDialog(@StringRes int resMsg) {
		return this.showDialog(resMsg, 0, R.string.cancel, R.string.confirm);
	}

	/**
	 * 显示默认主题对话框，默认按钮显示取消-确定
	 * 
	 * @param strTitle
	 * @param strMsg
	 */
	public DialogResult showDialog(String strTitle, String strMsg) {
		return this.showDialog(strTitle, strMsg, getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
	}

	/**
	 * 显示默认主题对话框，默认按钮显示取消-确定
	 * 
	 * @param strTitle
	 * @param strMsg
	 */
	public void show(String strTitle, String strMsg) {
		this.show(strTitle, strMsg, getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
	}

	/**
	 * @param resTitle
	 * @param resMsg
	 */
	public DialogResult showDialog(@StringRes int resTitle, @StringRes int resMsg) {
		return this.showDialog(resTitle, resMsg, R.string.cancel, R.string.confirm);
	}

	/**
	 * @param resTitle
	 * @param resMsg
	 */
	public void show(@StringRes int resTitle, @StringRes int resMsg) {
		this.show(resTitle, resMsg, R.string.cancel, R.string.confirm);
	}

	/**
	 * @param resTitle
	 * @param resMsg
	 * @param resBtnOneText
	 */
	public DialogResult showDialog(@StringRes int resTitle, @StringRes int resMsg, @StringRes int resBtnOneText) {
		// A 0 right label leaves the right button blank. The left label also becomes mBtnOne's
		// text, which is what shows in single-button mode.
		return this.showDialog(resTitle, resMsg, resBtnOneText, 0);
	}

	/**
	 * @param resTitle
	 * @param resMsg
	 * @param resBtnOneText
	 */
	public void show(@StringRes int resTitle, @StringRes int resMsg, @StringRes int resBtnOneText) {
		this.show(resTitle, resMsg, resBtnOneText, 0);
	}

	/**
	 * @param strTitle
	 * @param strMsg
	 * @param strBtnText
	 */
	public DialogResult showDialog(String strTitle, String strMsg, String strBtnText) {
		return this.showDialog(strTitle, strMsg, strBtnText, "");
	}

	/**
	 * @param strTitle
	 * @param strMsg
	 * @param strBtnText
	 */
	public void show(String strTitle, String strMsg, String strBtnText) {
		this.show(strTitle, strMsg, strBtnText, "");
	}

	/**
	 * 设置带两个按钮的对话框
	 * 
	 * @param resTitle
	 *            0表示不设置
	 * @param resMsg
	 *            0表示不设置
	 * @param resLeftBtnText
	 *            0表示不设置
	 * @param resRightBtnText
	 *            0表示不设置
	 */
	public DialogResult showDialog(@StringRes int resTitle, @StringRes int resMsg, @StringRes int resLeftBtnText, @StringRes int resRightBtnText) {
		// Only positive ids are resolved; 0 or a negative id becomes an empty string, which
		// bindTexts treats as absent.
		String strTitle = resTitle > 0 ? getContext().getString(resTitle) : "";
		String strMsg = resMsg > 0 ? getContext().getString(resMsg) : "";
		String strLeftBtnText = resLeftBtnText > 0 ? getContext().getString(resLeftBtnText) : "";
		String strRightBtnText = resRightBtnText > 0 ? getContext().getString(resRightBtnText) : "";
		return showDialog(strTitle, strMsg, strLeftBtnText, strRightBtnText);
	}

	/**
	 * 设置带两个按钮的对话框
	 * 
	 * @param resTitle
	 *            0表示不设置
	 * @param resMsg
	 *            0表示不设置
	 * @param resLeftBtnText
	 *            0表示不设置
	 * @param resRightBtnText
	 *            0表示不设置
	 */
	public void show(@StringRes int resTitle, @StringRes int resMsg, @StringRes int resLeftBtnText, @StringRes int resRightBtnText) {
		String strTitle = resTitle > 0 ? getContext().getString(resTitle) : "";
		String strMsg = resMsg > 0 ? getContext().getString(resMsg) : "";
		String strLeftBtnText = resLeftBtnText > 0 ? getContext().getString(resLeftBtnText) : "";
		String strRightBtnText = resRightBtnText > 0 ? getContext().getString(resRightBtnText) : "";
		show(strTitle, strMsg, strLeftBtnText, strRightBtnText);
	}

	/**
	 * 设置带两个按钮的对话框
	 * 
	 * @param strTitle
	 * @param strMsg
	 * @param strLeftBtnText
	 * @param strRightBtnText
	 */
	public DialogResult showDialog(String strTitle, String strMsg, String strLeftBtnText, String strRightBtnText) {
		// The button mode is not touched here and stays as the last setter left it. The return
		// value is whatever the inherited showDialog returns once the texts are bound.
		bindTexts(strTitle, strMsg, strLeftBtnText, strRightBtnText);
		return super.showDialog();
	}

	/**
	 * 设置带两个按钮的对话框
	 * 
	 * @param strTitle
	 * @param strMsg
	 * @param strLeftBtnText
	 * @param strRightBtnText
	 */
	public void show(String strTitle, String strMsg, String strLeftBtnText, String strRightBtnText) {
		bindTexts(strTitle, strMsg, strLeftBtnText, strRightBtnText);
		super.show();
	}

	/**
	 * Chooses one of three layouts. If both title and message are present, the title and message
	 * views show and the single content view is hidden. If both are empty, all three text areas
	 * are hidden. If only one is present it goes to mDialogContent; for example, title "" and
	 * message "<b>Hi</b>" show a bold Hi there. Texts pass through Html.fromHtml, so markup is
	 * interpreted, while button labels are set as plain strings.
	 */
	private void bindTexts(String strTitle, String strMsg, String strLeftBtnText, String strRightBtnText) {
		if (!TextUtils.isEmpty(strTitle) && !TextUtils.isEmpty(strMsg)) {
			mDialogTitle.setVisibility(View.VISIBLE);
			mDialogMsgContainer.setVisibility(View.VISIBLE);
			mDialogContent.setVisibility(View.GONE);
			mDialogTitle.setText(Html.fromHtml(strTitle));
			mDialogMsg.setText(Html.fromHtml(strMsg));
		} else if (TextUtils.isEmpty(strTitle) && TextUtils.isEmpty(strMsg)) {
			mDialogTitle.setVisibility(View.GONE);
			mDialogMsgContainer.setVisibility(View.GONE);
			mDialogContent.setVisibility(View.GONE);
		} else {
			mDialogTitle.setVisibility(View.GONE);
			mDialogMsgContainer.setVisibility(View.GONE);
			mDialogContent.setVisibility(View.VISIBLE);
			String content = "";
			if (!TextUtils.isEmpty(strTitle)) {
				content = strTitle;
			} else if (!TextUtils.isEmpty(strMsg)) {
				content = strMsg;
			}
			mDialogContent.setText(Html.fromHtml(content));
		}
		// mBtnOne and the left button share a label, so the first button text shows in either
		// mode.
		mBtnOne.setText(strLeftBtnText);
		mLeftButton.setText(strLeftBtnText);
		mRightButton.setText(strRightBtnText);
	}

	/**
	 * Only 1 selects the single button; any other value, 0 included, shows the pair.
	 */
	protected void setButtonsNum(int num) {
		if (num == 1) {
			mBtnOne.setVisibility(View.VISIBLE);
			mLayoutTwoButton.setVisibility(View.GONE);
		} else {
			mBtnOne.setVisibility(View.GONE);
			mLayoutTwoButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置点击事件监听
	 */
	public void setOnDialogTwoHorizontalBtnsClickListener(OnDialogTwoButtonsClickListener onDialogTwoHorizontalBtnsClickListener) {
		// Also forces two-button mode, so whichever mode setter is called last decides which
		// buttons show.
		this.mOnDialogTwoHorizontalBtnsClickListener = onDialogTwoHorizontalBtnsClickListener;
		setButtonsNum(2);
	}

	/**
	 * 设置点击事件监听
	 */
	public void setOnDialogOneButtonClickListener(OnDialogOneButtonClickListener onDialogOneButtonClickListener) {
		this.mOnDialogOneButtonClickListener = onDialogOneButtonClickListener;
		setButtonsNum(1);
	}
	
	/**
	 * 点击左侧按钮时是否关闭dialog，默认是
	 */
	protected boolean isCloseDialogWhenLeftBtnClick() {
		return true;
	}
	
	/**
	 * 点击右侧按钮时是否关闭dialog，默认是
	 */
	protected boolean isCloseDialogWhenRightBtnClick() {
		return true;
	}

	/**
	 * Each callback's return value becomes the dialog result, replacing the Cancel or OK default.
	 */
	public interface OnDialogTwoButtonsClickListener {
		public DialogResult onLeftBtnClick();

		public DialogResult onRightBtnClick();
	}

	public interface OnDialogOneButtonClickListener {
		public DialogResult onButtonClick();
	}

}
