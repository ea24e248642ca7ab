/*
 * Builds a card-style dialog from one inflated layout that holds a title, a message block, a
 * single-text block, a slot for extra views, a close button, and either one button or a left/right
 * pair with progress wheels. Each show or showDialog overload reduces its arguments to four
 * strings. applyTexts then decides which text views are visible, and the superclass show or
 * showDialog displays the dialog. Every button click arrives in onClick, which stores a
 * DialogResult in the inherited mDialogResult, taken from the registered listener when there is
 * one, and then dismisses. Setting a listener or a theme also picks the one-button or two-button
 * layout, and the last such call decides.
 */
package com.syroria.lib_dialog;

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

import com.syroria.lib_dialog.theme.DialogOneButtonTheme;
import com.syroria.lib_dialog.theme.DialogTwoButtonTheme;
import com.pnikosis.materialishprogress.ProgressWheel;

import app.gamedetail.DensityHelper;

public class ButtonDialog extends CardDialog implements View.OnClickListener {

    /**
     * 弹出对话框，只有一个按钮的回调接口
     *
     **/
    public interface OneButtonClickListener {
        /**
         * Its return value becomes mDialogResult, and the dialog is dismissed after this call in
         * every case.
         */
        public DialogResult onButtonClick();
    }

    /**
     * 弹出对话框，有两个按钮的回调接口
     *
     **/
    public interface TwoButtonClickListener {

        /**
         * Its return value replaces the default Cancel result, and the dialog then closes only if
         * isCloseDialogWhenLeftBtnClick returns true.
         */
        public DialogResult onLeftBtnClick();
        /**
         * Its return value replaces the default OK result, and the dialog then closes only if
         * isCloseDialogWhenRightBtnClick returns true.
         */
        public DialogResult onRightBtnClick();
    }

    protected TextView mDialogTitle;
    protected TextView mDialogMsg;
    /**
     * Parent of mDialogMsg. It is shown or hidden together with mDialogTitle, while mDialogContent
     * is used instead when only one of title and message is given.
     */
    protected View mDialogMsgContainer;
    protected TextView mDialogContent;

    protected LinearLayout mLayoutTwoButton;

    protected ImageButton mBtnClose;
    protected Button mBtnOne;
    protected Button mLeftButton;
    protected Button mRightButton;
    /**
     * Slot for extra views: setDialogContent appends to it and setContentWithoutTitle empties it
     * first.
     */
    protected LinearLayout mDialogContentTop;
    protected View buttonSplitView;

    protected TwoButtonClickListener mOnDialogTwoHorizontalBtnsClickListener;
    protected OneButtonClickListener mOnDialogOneButtonClickListener;

    /**
     * Each progress wheel takes its button's place while loading; see the start and stop loading
     * methods.
     */
    protected ProgressWheel mPbRightBtnLoading;
    protected ProgressWheel mPbLeftBtnLoading;

    public ButtonDialog( Context context) {
            super(context, R.style.Theme_Dialog);
        initView();
    }

    public ButtonDialog( Context context, int style) {
        super(context, style);
        initView();
    }

    /**
     * Inflates the layout with the parent context instead of getContext(); the rest of the setup
     * matches initView.
     */
    public ButtonDialog( Context context,
             Context parent) {
        super(context, R.style.Theme_Dialog,parent);
        initView1(parent);
    }

    /**
     * Keeps references to every view the other methods touch and routes all four buttons to this
     * object's onClick. It runs in the constructor, before any setter or show call can dereference
     * these fields.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_dialog_with_buttons, null);
        mDialogContentTop = (LinearLayout) view.findViewById(R.id.ll_dialog_content_top);
        mBtnClose = (ImageButton) view.findViewById(R.id.btn_close);
        buttonSplitView = view.findViewById(R.id.v_split_button);
        mBtnOne = (Button) view.findViewById(R.id.btn_one);
        mLayoutTwoButton = (LinearLayout) view.findViewById(R.id.ll_two_buttons);
        mLeftButton = (Button) view.findViewById(R.id.btn_dialog_horizontal_left);
        mRightButton = (Button) view.findViewById(R.id.btn_dialog_horizontal_right);
        mPbRightBtnLoading = (ProgressWheel)view.findViewById(R.id.pb_dialog_horizontal_right_loading);
        mPbLeftBtnLoading = (ProgressWheel)view.findViewById(R.id.pb_dialog_horizontal_left_loading);

        mBtnClose.setOnClickListener(this);
        mBtnOne.setOnClickListener(this);
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);

        mDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        mDialogMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        mDialogMsgContainer = view.findViewById(R.id.msg_text_Container);
        mDialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);

        // After this, later calls only change visibility and text, except setDialogContent and
        // setContentWithoutTitle, which change the slot's children.
        setContentView(view);
    }

    private void initView1(Context parent) {
        View view = LayoutInflater.from(parent).inflate(R.layout.dialog_view_dialog_with_buttons, null);
        mDialogContentTop = (LinearLayout) view.findViewById(R.id.ll_dialog_content_top);
        mBtnClose = (ImageButton) view.findViewById(R.id.btn_close);
        buttonSplitView = view.findViewById(R.id.v_split_button);
        mBtnOne = (Button) view.findViewById(R.id.btn_one);
        mLayoutTwoButton = (LinearLayout) view.findViewById(R.id.ll_two_buttons);
        mLeftButton = (Button) view.findViewById(R.id.btn_dialog_horizontal_left);
        mRightButton = (Button) view.findViewById(R.id.btn_dialog_horizontal_right);
        mPbRightBtnLoading = (ProgressWheel)view.findViewById(R.id.pb_dialog_horizontal_right_loading);
        mPbLeftBtnLoading = (ProgressWheel)view.findViewById(R.id.pb_dialog_horizontal_left_loading);

        mBtnClose.setOnClickListener(this);
        mBtnOne.setOnClickListener(this);
        mLeftButton.setOnClickListener(this);
        mRightButton.setOnClickListener(this);

        mDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        mDialogMsg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        mDialogMsgContainer = view.findViewById(R.id.msg_text_Container);
        mDialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);

        setContentView(view);
    }

    /**
     * 给弹出框添加内容部分
     * @param contentView
     */
    public void setDialogContent(View contentView) {

        // Appends below whatever the slot already holds, at full width, with a top margin of 20
        // dip converted by DensityHelper.dip2px. Calling it twice stacks two views.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityHelper.dip2px(getContext(),20f), 0, 0);
        mDialogContentTop.addView(contentView, params);
    }

    /**
     * 给弹出框添加内容部分
     * @param contentView
     */
    public void setDialogContent(View contentView, int marginTopDip){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // marginTopDip goes straight into setMargins, which takes pixels, so callers pass an
        // already converted value, as EditTextDialog does with DensityHelper.dip2px(getContext(),
        // 19f).
        params.setMargins(0,marginTopDip,0,0);
        mDialogContentTop.addView(contentView, params);
    }

    /**
     * Replaces everything in the slot with v and removes its padding. The close button becomes
     * GONE, so unlike setIsShowBtnClose it frees its space.
     */
    public void setContentWithoutTitle(View v) {
        mBtnClose.setVisibility(View.GONE);
        mDialogContentTop.setPadding(0, 0, 0, 0);
        mDialogContentTop.removeAllViews();
        mDialogContentTop.addView(v, 0);
    }

    public void setIsShowBtnClose(boolean isShow) {

        // INVISIBLE keeps the button's space in the layout, so hiding it does not shift the views
        // around it.
        mBtnClose.setVisibility(isShow? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Swaps the right button for its progress wheel. The button is GONE, so it cannot be clicked
     * until stopRightBtnLoading restores it.
     */
    public void startRightBtnLoading() {
        mPbRightBtnLoading.setVisibility(View.VISIBLE);
        mRightButton.setVisibility(View.GONE);
    }

    public void stopRightBtnLoading() {
        mPbRightBtnLoading.setVisibility(View.GONE);
        mRightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Same swap for the left button; each start call is undone only by the matching stop call.
     */
    public void startLeftBtnLoading() {
        mPbLeftBtnLoading.setVisibility(View.VISIBLE);
        mLeftButton.setVisibility(View.GONE);
    }

    public void stopLeftBtnLoading() {
        mPbLeftBtnLoading.setVisibility(View.GONE);
        mLeftButton.setVisibility(View.VISIBLE);
    }

    /**
     * 如果不需要触发提前关闭对话框，可以在试图显示之前，直接修改这里，
     * @return 为 true 时，点击左边按钮就自动关闭对话框
     */
    protected boolean isCloseDialogWhenLeftBtnClick() {
        // A subclass can override this to return false, so a left click stores the result but
        // leaves the dialog open.
        return true;
    }
    /**
     * 如果不需要触发提前关闭对话框，可以在试图显示之前，直接修改这里，
     * @return 为 true 时，点击右边按钮就自动关闭对话框
     */
    protected boolean isCloseDialogWhenRightBtnClick() {
        // Same rule for the right button: returning false keeps the dialog open after the result
        // is stored.
        return true;
    }


    @Override
    public void onClick(View v) {
        // The close button dismisses without touching mDialogResult, so the result keeps whatever
        // value it held before.
        if (v == mBtnClose) {
            dismiss();
        } else if (v == mBtnOne) {
            // Cancel is the default when no one-button listener is set; a listener's return value
            // replaces it.
            mDialogResult =DialogResult.Cancel;
            if(mOnDialogOneButtonClickListener != null)
                mDialogResult = mOnDialogOneButtonClickListener.onButtonClick();
            dismiss();
        } else if (v == mLeftButton) {
            mDialogResult = DialogResult.Cancel;
            if (mOnDialogTwoHorizontalBtnsClickListener != null)
                mDialogResult = mOnDialogTwoHorizontalBtnsClickListener.onLeftBtnClick();
            if (isCloseDialogWhenLeftBtnClick()) {
                dismiss();
            }
        } else if (v == mRightButton) {
            // The right button defaults to OK and the left to Cancel. Example: with no listener, a
            // right click leaves mDialogResult as OK and dismisses while
            // isCloseDialogWhenRightBtnClick returns true.
            mDialogResult = DialogResult.OK;
            if (mOnDialogTwoHorizontalBtnsClickListener != null)
                mDialogResult = mOnDialogTwoHorizontalBtnsClickListener.onRightBtnClick();
            if (isCloseDialogWhenRightBtnClick()) {
                dismiss();
            }
        }
    }

    public void setDialogOneButtomTheme(DialogOneButtonTheme theme){
        // The theme supplies a color resource id, which getColor resolves before it is applied;
        // the layout then switches to the single button.
        mBtnOne.setTextColor(getContext().getResources().getColor(theme.getOneBtnTextColor()));
        setButtonsNum(1);
    }

    public void setDialogTwoButtomTheme(DialogTwoButtonTheme theme){
        // Both colors are resource ids resolved through getColor. This switches to the two-button
        // layout even if a one-button listener was set earlier.
        mLeftButton.setTextColor(getContext().getResources().getColor(theme.getLeftBtnTextColor()));
        mRightButton.setTextColor(getContext().getResources().getColor(theme.getRightBtnTextColor()));
        setButtonsNum(2);
    }


    public void show(String msg){
        // The message is passed as the title with an empty msg, so applyTexts puts it in the
        // single content view, and the buttons read cancel and confirm.
        show(msg, "", getContext().getString(R.string.cancel), getContext().getString(R.string.confirm));
    }
    public DialogResult showDialog(String msg){
        return showDialog(msg, "", getContext().getString(R.string.cancel),getContext().getString(R.string.confirm));
    }

    //标题title
    public void show(@StringRes int title){
        // Message id 0 becomes an empty string in the four-id overload, so the title alone lands
        // in the single content view.
        show(title, 0, R.string.cancel, R.string.confirm);
    }
    public DialogResult showDialog(@StringRes int title){
        return showDialog(title, 0, R.string.cancel, R.string.confirm);
    }


    //标题和内容
    public DialogResult showDialog(String title,String msg ){
        return showDialog(title,msg, getContext().getString(R.string.cancel),getContext().getString(R.string.confirm));
    }
    public void show(String title,String msg ){
        show(title,msg, getContext().getString(R.string.cancel),getContext().getString(R.string.confirm));
    }

    public DialogResult showDialog(@StringRes int title,@StringRes int msg ){
        return showDialog(title,msg, R.string.cancel,  R.string.confirm);
    }

    public void show(@StringRes int title,@StringRes int msg ){
        show(title,msg, R.string.cancel,  R.string.confirm);
    }


    //default :title+msg+leftButton
    public DialogResult showDialog(@StringRes int title,@StringRes int msg , @StringRes int leftText ){
        // Right id 0 becomes an empty string, so the right button gets an empty label.
        return showDialog(title,msg, leftText, 0);
    }
    public void show(@StringRes int title,@StringRes int msg , @StringRes int leftText ){
        show(title,msg, leftText, 0);
    }

    public DialogResult showDialog(String title,String msg , String leftText ){
            return showDialog(title,msg, leftText,"");
    }
    public void show(String title,String msg , String leftText ){
        show(title,msg, leftText,"");
    }


    //资源 id 不大于 0 时使用空字符串
    public DialogResult showDialog(@StringRes int title,@StringRes int msg , @StringRes int leftText , @StringRes int rightText ){

        // Each id above 0 is resolved with getString; any other id becomes an empty string.
        // Example: (title id, 0, R.string.cancel, 0) gives title text, an empty message, a cancel
        // label and an empty right label.
        return showDialog(title>0?getContext().getString(title):"",
                msg>0?getContext().getString(msg):"",
                leftText>0?getContext().getString(leftText):"",
                rightText>0?getContext().getString(rightText):"");
    }

    public void show(@StringRes int title,@StringRes int msg , @StringRes int leftText , @StringRes int rightText ){

        show(title>0?getContext().getString(title):"",
                msg>0?getContext().getString(msg):"",
                leftText>0?getContext().getString(leftText):"",
                rightText>0?getContext().getString(rightText):"");
    }

    public DialogResult showDialog(String title,String msg , String leftText , String rightText){
        // Texts go onto the views before the superclass showDialog runs; the returned result comes
        // from that superclass call.
        applyTexts(title,msg,leftText,rightText);
        return super.showDialog();

    }

    public void show(String title,String msg , String leftText , String rightText){
        applyTexts(title, msg, leftText, rightText);
        super.show();
    }

    //将传入的文本应用到对应的textView上
    private void applyTexts(String title,String msg , String leftText , String rightText){
        // Both present: the title and message views show, parsed as HTML, and the single content
        // view hides.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(msg)) {
            mDialogTitle.setVisibility(View.VISIBLE);
            mDialogMsgContainer.setVisibility(View.VISIBLE);
            mDialogContent.setVisibility(View.GONE);

            mDialogTitle.setText(Html.fromHtml(title));
            mDialogMsg.setText(Html.fromHtml(msg));
        }
        else if (TextUtils.isEmpty(title) && TextUtils.isEmpty(msg)) {
            // Both empty (null counts as empty): all three text areas hide, leaving only the slot
            // and the buttons. EditTextDialog relies on this by passing two empty strings.
            mDialogTitle.setVisibility(View.GONE);
            mDialogMsgContainer.setVisibility(View.GONE);
            mDialogContent.setVisibility(View.GONE);
        }
        else {
            mDialogTitle.setVisibility(View.GONE);
            mDialogMsgContainer.setVisibility(View.GONE);
            mDialogContent.setVisibility(View.VISIBLE);

            // Exactly one of the two is non-empty. Example: title "" and msg "Saved" puts "Saved"
            // into mDialogContent as HTML.
            final String str = TextUtils.isEmpty(title) ? msg : title;
            mDialogContent.setText(Html.fromHtml(str));
        }

        // The single button and the left button share leftText, so whichever layout is visible
        // shows it. Button labels are plain text, not HTML.
        mBtnOne.setText(leftText);
        mLeftButton.setText(leftText);
        mRightButton.setText(rightText);
    }

    protected void setButtonsNum(int buttonNum) {
        // Only the value 1 selects the single button; any other value, including 0, shows the
        // pair.
        if (buttonNum == 1) {
            mBtnOne.setVisibility(View.VISIBLE);
            mLayoutTwoButton.setVisibility(View.GONE);
        } else {
            mBtnOne.setVisibility(View.GONE);
            mLayoutTwoButton.setVisibility(View.VISIBLE);
        }
    }

    public void setOnDialogTwoHorizontalBtnsClickListener(TwoButtonClickListener mOnDialogTwoHorizontalBtnsClickListener) {
        this.mOnDialogTwoHorizontalBtnsClickListener = mOnDialogTwoHorizontalBtnsClickListener;
        // Registering a listener also picks the matching layout. The two listener fields are
        // independent, so the most recent setter decides which buttons are visible.
        setButtonsNum(2);
    }

    public void setOnDialogOneButtonClickListener(OneButtonClickListener mOnDialogOneButtonClickListener) {
        this.mOnDialogOneButtonClickListener = mOnDialogOneButtonClickListener;
        setButtonsNum(1);
    }


}
