/*
 * An input bar with an edit text, an emoji panel, a voice text and a confirm button, which keeps
 * the system soft keyboard, the emoji panel and voice input from showing together. Construction
 * reads styleable flags and sets the icons' visibility. init registers with EventBus, puts an
 * EmojiconFragment tagged with this view's hashCode into emoji_detail, and subscribes to
 * soft-keyboard visibility changes. Emoji events with that tag are typed into or deleted from the
 * edit text. Keyboard visibility and send taps go to every registered KeyboardListener. onDestroy
 * must be called to unregister from EventBus.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.callback.SoftInputCallBack;
import com.syroria.app.fragment.emojicon.EmojiEvent;
import com.syroria.app.fragment.emojicon.EmojiconFragment;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.voice.GVoiceHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class EmojiKeyBoardView extends BaseCustomViewGroup implements TextWatcher {

    public static final int NORMAL_TYPE = 0;
    public static final int POST_TYPE = 1;
    @BindView(R.id.emoji_bar_layout)
    LinearLayout emojiBarLayout;
    @BindView(R.id.key_board_emoji_iv)
    ImageView keyBoardEmojiIv;
    @BindView(R.id.key_board_emoji_et)
    EmojiconEditText keyBoardEmojiEt;
    @BindView(R.id.key_board_mic)
    ImageView keyBoardMic;
    @BindView(R.id.key_board_voice_tv)
    VoiceTouchText keyBoardVoiceTv;
    @BindView(R.id.key_board_emoji_et_rl)
    RelativeLayout emojiRl;
    @BindView(R.id.emoji_detail)
    FrameLayout emojiDetail;
    @BindView(R.id.key_board_confirm_tv)
    TextView keyBoardConfirmTv;
    @BindView(R.id.keyboard_content)
    FrameLayout keyboardContent;
    private String hint_text;
    private emojiKeyboardTextChangeListener textChangeListener;

    private boolean hasEmoji = true;
    private boolean enable_et = true;
    private boolean enable_mic = false;
    private boolean enable_send = true;
    private boolean enable_confirm_tv = false;
    /**
     * Written by the soft-input callback; the mic and emoji clicks read it to decide whether the
     * system keyboard must be hidden first.
     */
    private boolean current_system_board_visible = false;
    private List<KeyboardListener> listenerList = new ArrayList<>();
    /**
     * NORMAL_TYPE until bindEt switches to POST_TYPE, which changes what the confirm button and
     * afterTextChanged do.
     */
    private int currentType = NORMAL_TYPE;
    private boolean stopListener = false;
    /**
     * When true, the soft-input callback still records visibility but skips opening the emoji
     * panel and notifying listeners.
     */
    private boolean pauseGlobalLayoutListener = false;
    /**
     * True while the voice text replaces the edit text.
     */
    private boolean micRead = false;
    /**
     * Set when the emoji button is pressed while the system keyboard is open; the next hidden
     * callback opens the panel and clears it.
     */
    private boolean after_hide_system_board_open_emoji = false;
    private KeyBoardAttach attach;
    /**
     * Last state reported to listeners; it changes only when at least one non-null listener
     * exists.
     */
    private boolean visibilityStatus;
    /**
     * When false, a send tap in normal mode shows a toast instead of notifying listeners.
     */
    private boolean focus=true;
    public EmojiKeyBoardView(Context context) {
        this(context, null);
    }

    public EmojiKeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs touches the bound views, so they must already be non-null by the time the
        // super constructor returns.
        initAttrs(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by their index in the EmojiKeyBoardView styleable array, so each
        // index must match that array's order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EmojiKeyBoardView);
        hasEmoji = ta.getBoolean(1, true);
        enable_et = ta.getBoolean(2, true);
        enable_send = ta.getBoolean(4, true);
        enable_mic = ta.getBoolean(3, false);
        enable_confirm_tv = ta.getBoolean(0, false);
        hint_text = ta.getString(5);
        ta.recycle();
        initEmojiVisibile();
        // Setting a listener makes the bar clickable, so taps on its background are consumed
        // instead of reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The context must be a BaseActivity; any other context throws ClassCastException here.
        attach = new KeyBoardAttach((BaseActivity) context,this);
    }

    private void initEmojiVisibile() {
        if (hasEmoji) {
            keyBoardEmojiIv.setVisibility(VISIBLE);
        } else {
            keyBoardEmojiIv.setVisibility(GONE);
        }
        if (enable_et) {
            keyBoardEmojiEt.setVisibility(VISIBLE);
        } else {
            keyBoardEmojiEt.setVisibility(INVISIBLE);
        }
        if (enable_mic) {
            keyBoardMic.setVisibility(VISIBLE);
        } else {
            keyBoardMic.setVisibility(GONE);
        }
        // A null or empty hint attribute keeps the layout's own hint.
        if (hint_text != null && !hint_text.equals("")) {
            setHint(hint_text);
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_emoji_keyboard;
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        initEmoji();
        initView();
        initKeyboardEvent();
    }

    /**
     * Routes an external field's taps and text changes through this bar; listener must be non-null
     * because it is called on each tap.
     */
    public void setOutEt(EmojiconEditText et, final OnClickListener listener) {
        et.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onEtClick();
                listener.onClick(v);
            }
        });
        et.addTextChangedListener(this);
    }

    public String getInputText() {
        return getEditText().getText().toString();
    }

    public void setPauseGlobalLayoutListener(boolean pause) {
        this.pauseGlobalLayoutListener = pause;
    }

    private void initKeyboardEvent() {
        DeviceUtil.getSoftInputIsVisible((Activity) mContext, new SoftInputCallBack() {
            @Override
            public void visible(boolean isVisible, int height) {
                LogUtil.i(TAG,"initKeyboardEvent");
                current_system_board_visible = isVisible;
                // Visibility is recorded before the pause check, so the click handlers see the
                // current state even while notifications are paused.
                if (pauseGlobalLayoutListener) return;

                // Second half of the emoji-button flow: once the system keyboard is gone, the
                // deferred panel opens.
                if (!isVisible && after_hide_system_board_open_emoji) {
                    showEmojiContent(true);
                    after_hide_system_board_open_emoji = false;
                }
                for (int i = 0; i < listenerList.size(); i++) {
                    KeyboardListener listener = listenerList.get(i);
                    if (listener != null) {
                        if (isVisible) {
                            visibilityStatus = true;
                            listener.onKeyboardShowOrHide(true);
                        } else {
                            // With the system keyboard hidden but the emoji panel showing,
                            // listeners are still told the bar is open.
                            if(keyboardContent.getVisibility()==View.VISIBLE){
                                visibilityStatus = true;
                                listener.onKeyboardShowOrHide(true);
                            }else{
                                visibilityStatus = false;
                                listener.onKeyboardShowOrHide(false);
                            }
                        }
                    }
                }
            }
        });

    }

    public boolean getVisibilityStatus() {
        return visibilityStatus;
    }

    public void setVisibilityStatus(boolean visibilityStatus) {
        this.visibilityStatus = visibilityStatus;
    }

    /**
     * 判断输入法打开
     */
    private boolean getKeyBoardIsVisible() {
        //获取当屏幕内容的高度
        View decorView = ((Activity) getContext()).getWindow().getDecorView();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        // Ratio of visible frame height to window height; for example 1200 visible of 2000 gives
        // 0.6, below 0.80, so the keyboard counts as shown.
        double sPer = (double) (rect.bottom - rect.top) / decorView.getHeight();
        if (sPer < 0.80) {
            //软键盘显示
            return true;
        } else {
            //软件盘隐藏
            return false;
        }
    }

    private void showEmojiContent(boolean isShow) {
        if (isShow) {
            // In that flow onKeyBoardEmojiIvClicked has already locked the height before hiding
            // the keyboard.
            if (!after_hide_system_board_open_emoji) { //如果是从系统键盘过来的，不锁定内容高度
                attach.lockContentHeight();
            }

            if (keyboardContent.getVisibility() != View.VISIBLE) {
                keyboardContent.setVisibility(View.VISIBLE);
            }

            emojiDetail.setVisibility(View.VISIBLE);
            keyBoardEmojiIv.setImageResource(R.mipmap.icon_keyboard);
        } else {
            // Each hide unlocks the height so the content can resize to the soft keyboard again.
            attach.unlockContentHeight();

            if (keyboardContent.getVisibility() != View.GONE) {
                keyboardContent.setVisibility(View.GONE);
            }

            emojiDetail.setVisibility(View.GONE);
            keyBoardEmojiIv.setImageResource(R.mipmap.icon_keyboard_emoji);
        }
    }

    /**
     * Checks the emoji container, not keyboardContent, so the bar can tell whether the panel
     * itself is open.
     */
    private boolean emojiContentIsShow() {
        return emojiDetail.getVisibility() != View.GONE;
    }



    private boolean otherContentIsShow() {
        return false;
    }


    private void initView() {
        keyBoardEmojiEt.addTextChangedListener(this);
    }

    private void initEmoji() {
        //Emoji
        FragmentManager manager = ((FragmentActivity) mContext).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // This view's hashCode tags the fragment's events, which onEvent uses to ignore events
        // from other keyboard bars.
        EmojiconFragment fragment = EmojiconFragment.newInstance(this.hashCode());
        transaction.replace(R.id.emoji_detail, fragment).commit();
    }

    public void show() {
        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);

    }

    public void showKeyBoard() {
        show();
        getEditText().setFocusable(true);
        getEditText().setFocusableInTouchMode(true);
        getEditText().requestFocus();

        showSoftInput();
    }


    public void hideAll() {
        CommonUtil.hideSoftInput(mContext, keyBoardEmojiEt, 0);
        hide();
    }


    @Subscribe
    public void onEvent(EmojiEvent event) {
        // Drops events from other instances, and all of them when the edit text was disabled by
        // attribute.
        if (event.getId() != this.hashCode() || !enable_et) return;
        if (event.getType().equals("input_cmd")) {
            EmojiconFragment.input(keyBoardEmojiEt, event.getEmojicon());
        }

        if (event.getType().equals("delete_cmd")) {
            EmojiconFragment.backspace(keyBoardEmojiEt);
        }
    }

    public void setEnableEmoji(boolean enable) {
        this.hasEmoji = enable;
        if (!enable) {
            keyBoardEmojiIv.setVisibility(GONE);
        } else {
            keyBoardEmojiIv.setVisibility(VISIBLE);
        }

    }

    public void setMaxLength(int count) {
        // Replaces every existing input filter on the field, not just an earlier length limit.
        getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }


    public EditText getEditText() {
        return keyBoardEmojiEt;
    }

    public void hide() {
        if (getVisibility() != GONE) {
            // Closes the emoji panel first, so the content height is unlocked before the bar
            // disappears.
            if (emojiContentIsShow()) showEmojiContent(false);
            setVisibility(GONE);
        }
    }

    public void hide(int delayMillisecond) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, delayMillisecond);
    }


    /**
     * 切换语音输入
     */
    @OnClick(R.id.key_board_mic)
    public void onKeyBoardMicClicked() {
        if (current_system_board_visible) { //隐藏原先的键盘
            hideSystemBoard();
        }
        if (emojiContentIsShow()) {
            showEmojiContent(false);
        }


        // Each tap toggles voice mode: the first shows the voice text and keyboard icon, the next
        // restores the edit text and record icon.
        if (!micRead) {
            keyBoardMic.setImageResource(R.mipmap.icon_keyboard);
            showMicTv(true);
            micRead = true;
        } else {
            keyBoardMic.setImageResource(R.drawable.aliwx_reply_bar_record_normal);
            showMicTv(false);
            micRead = false;
        }

    }

    private void showMicTv(boolean isShow) {
        if (isShow) {
            keyBoardVoiceTv.setVisibility(VISIBLE);
            keyBoardEmojiEt.setVisibility(GONE);
        } else {

            keyBoardVoiceTv.setVisibility(GONE);
            keyBoardEmojiEt.setVisibility(VISIBLE);
            getEditText().setFocusable(true);
            getEditText().setFocusableInTouchMode(true);
            getEditText().requestFocus();

        }
    }

    /**
     * 打开或关闭表情
     */
    @OnClick(R.id.key_board_emoji_iv)
    public void onKeyBoardEmojiIvClicked() {
        // With the system keyboard open, the height is locked and the keyboard hidden; the panel
        // opens later from the visibility callback.
        if (current_system_board_visible) {
            LogUtil.i(TAG,"键盘已经打开");
            attach.lockContentHeight();
            hideSystemBoard(); //隐藏系统键盘
            after_hide_system_board_open_emoji = true;
        } else {
            LogUtil.i(TAG,"emojiShow:"+emojiContentIsShow());
            // A second tap on an open panel closes it and brings back the soft keyboard.
            if (emojiContentIsShow()) {
                showEmojiContent(false);
                showSoftInput();
            } else {
                showEmojiContent(true);
            }
        }

        // Opening or closing the emoji panel always leaves voice mode.
        if (micRead) {
            keyBoardMic.setImageResource(R.drawable.aliwx_reply_bar_record_normal);
            micRead = false;
            showMicTv(false);
        }


    }

    private void showSoftInput() {
        CommonUtil.showSoftInput(mContext, keyBoardEmojiEt, 0);
    }


    @OnClick(R.id.key_board_confirm_tv)
    public void onKeyBoardSendMsgIvClicked() {
        if (currentType == POST_TYPE) { //发帖激活
            hideAll();
        } else {
            // Sending is blocked while setFocus(false) is in effect.
            if(!focus){
                ToastUtil.show("当前不可输入~");
                return;
            }

            for (int i = 0; i < listenerList.size(); i++) {
                KeyboardListener listener = listenerList.get(i);
                if (listener != null) {
                    listener.onSendClick();
                }
            }
        }
    }

    @OnClick(R.id.key_board_emoji_et)
    public void onKeyBoardEmojiEtClicked() {
        //关闭其他有关内容和emoji
        onEtClick();
    }

    /**
     * Closes the emoji panel and voice mode without showing the soft keyboard itself.
     */
    private void onEtClick() {
        LogUtil.i(TAG,"onEtClick");
        if (emojiContentIsShow()) {
            showEmojiContent(false);
        }

        if (micRead) {
            keyBoardMic.setImageResource(R.drawable.aliwx_reply_bar_record_normal);
            micRead = false;
            showMicTv(false);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // In post mode only the confirm button's colors follow whether the text is empty.
        if (currentType == POST_TYPE) {
            if (keyBoardEmojiEt.getText().length() == 0) {
                keyBoardConfirmTv.setTextColor(Color.parseColor("#babcc8"));
                keyBoardConfirmTv.setBackground(getResources().getDrawable(R.drawable.emoji_keybor_normal_bg));
            } else {
                keyBoardConfirmTv.setTextColor(Color.parseColor("#ffffff"));
                keyBoardConfirmTv.setBackground(getResources().getDrawable(R.drawable.emoji_keybor_selected_bg));
            }
        } else {
            // Two or more lines set the field to 50dp and one line to 34dp; a line count of zero,
            // as before layout, leaves the height unchanged.
            if (keyBoardEmojiEt.getLineCount() == 2) {
                ViewGroup.LayoutParams params = keyBoardEmojiEt.getLayoutParams();
                params.height = UiUtil.dp2Px(50);
                keyBoardEmojiEt.setLayoutParams(params);
            } else if (keyBoardEmojiEt.getLineCount() > 2) {
                ViewGroup.LayoutParams params = keyBoardEmojiEt.getLayoutParams();
                params.height = UiUtil.dp2Px(50);
                keyBoardEmojiEt.setLayoutParams(params);
            } else if (keyBoardEmojiEt.getLineCount() == 1) {
                ViewGroup.LayoutParams params = keyBoardEmojiEt.getLayoutParams();
                params.height = UiUtil.dp2Px(34);
                keyBoardEmojiEt.setLayoutParams(params);
            }

            // An empty field greys the confirm button, and any text highlights it.
            if (keyBoardEmojiEt.getText().length() == 0) {
                keyBoardConfirmTv.setTextColor(Color.parseColor("#babcc8"));
                keyBoardConfirmTv.setBackground(getResources().getDrawable(R.drawable.emoji_keybor_normal_bg));
            } else {
                keyBoardConfirmTv.setTextColor(Color.parseColor("#ffffff"));
                keyBoardConfirmTv.setBackground(getResources().getDrawable(R.drawable.emoji_keybor_selected_bg));
            }
        }

        // Called after this bar's own restyling, with whatever field is current, which is the
        // external one after bindEt.
        if (textChangeListener != null) {
            textChangeListener.afterTextChanged(keyBoardEmojiEt);
        }
    }

    public void setEmojiKeyboardTextChangeListener(emojiKeyboardTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void clearInputText() {
        getEditText().setText("");
    }


    public void hideSystemBoard() {

        CommonUtil.hideSoftInput(mContext, getEditText(),0);
    }


    public void setHint(String hint) {
        getEditText().setHint(hint);
    }

    @Override
    public void setData(Object data) {

    }


    public void onListViewScroll(AbsListView view, int scrollState) {
        // A touch scroll with the soft keyboard open hides it after 50ms and the bar after 200ms;
        // otherwise a visible bar is hidden at once.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && EmojiKeyboardStatusHelper.getKeyBoardIsVisible((Activity) mContext)) {
            CommonUtil.hideSoftInput(mContext, getEditText(), 50);
            hide(200);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && getVisibility() == VISIBLE) {
            hide();
        }
    }

    public VoiceTouchText getVoiceTv() {
        return keyBoardVoiceTv;
    }

    public interface emojiKeyboardTextChangeListener {
        void afterTextChanged(EmojiconEditText keyBoardEmojiEt);
    }

    /**
     * Points the field reference at an external edit text, so getEditText, onEvent and
     * afterTextChanged all act on it; setOutEt is what routes its text changes here.
     */
    public void bindEt(EmojiconEditText et) {
        keyBoardEmojiEt = et;
        currentType = POST_TYPE;
        // Hides the built-in input row, since input now happens in the external field.
        emojiRl.setVisibility(GONE);
        keyBoardConfirmTv.setText("完成");

    }

    public void setText(String str) {
        getEditText().setText(str);
    }

    public void hideEmoji() {
        showEmojiContent(false);
    }

    public void setFocus(boolean focus){

        this.focus=focus;
        // Passes the same flag to the voice text, so sending and voice input are blocked together.
        getVoiceTv().setFocus(focus);
    }

    public void setGvoiceHelper(GVoiceHelper helper) {
        keyBoardVoiceTv.setGVoiceHelper(helper);
    }

    public interface KeyboardListener {
        void onKeyboardShowOrHide(boolean visible);
        void onSendClick();
    }

    /**
     * Adds without checking for duplicates, so a listener registered twice is notified twice.
     */
    public void setEmojiKeyboardListener(KeyboardListener listener) {
        listenerList.add(listener);
    }

    public void clearListener(){
        listenerList.clear();
    }

    public void onDestroy() {
        // Must be called when the host is torn down; otherwise EventBus keeps this view
        // registered.
        listenerList.clear();
        EventBus.getDefault().unregister(this);
    }

    public LinearLayout getEmojiBarLayout() {
        return emojiBarLayout;
    }

    public TextView getKeyBoardConfirmTv() {
        return keyBoardConfirmTv;
    }
}
