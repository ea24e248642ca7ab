/*
 * Implements a chat input bar: a text field with a send label, plus four icons that show or hide a
 * non-swiping pager of panels (voice, image, flower, emoji) under the input, in step with the
 * system soft keyboard. The soft-input callback keeps current_system_board_visible up to date and
 * runs the pending action stored in after_hide_system_board_open. For example, tapping a panel
 * icon while the keyboard is up hides the keyboard, and the panel opens only when the callback
 * reports it hidden. Keyboard-related heights are cached through SPUtil, and the emoji panel sends
 * its input back over EventBus. The owner must call onDestroy to undo the EventBus registration
 * made in init.
 */
package com.syroria.app.im.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.callback.SoftInputCallBack;
import com.syroria.app.dialog.IMGameListDialog;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.fragment.emojicon.EmojiEvent;
import com.syroria.app.fragment.emojicon.EmojiconFragment;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.InviteGameControl;
import com.syroria.app.im.widget.keyboard.img.ImgFragment;
import com.syroria.app.im.widget.keyboard.voice.IMKeyboardModelAdapter;
import com.syroria.app.im.widget.keyboard.voice.VoiceFragment;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.PermissionUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class IMKeyBoard extends BaseCustomViewGroup {

    /**
     * SPUtil key for the keyboard parent's height, recorded while the soft keyboard is visible; it
     * is rewritten whenever that height changes.
     */
    public final static String OPEN_SYSTEM_BOARD_DOWN_CONTENT_HEIGHT = "open_system_board_down_content_height";
    /**
     * SPUtil key for getGlobalHeight minus the keyboard parent's height, stored in the same step
     * as the key above.
     */
    public final static String OPEN_SYSTEM_BOARD_UP_CONTENT_HEIGHT = "open_system_board_up_content_height";

    @BindView(R.id.voice_iv)
    ImageView voiceIv;
    @BindView(R.id.img_choose_iv)
    ImageView imgChooseIv;
    @BindView(R.id.flower_iv)
    ImageView flowerIv;
    @BindView(R.id.play_game_iv)
    ImageView playGameIv;
    @BindView(R.id.emoji_iv)
    ImageView emojiIv;
    @BindView(R.id.key_board_emoji_et)
    EmojiconEditText keyBoardEmojiEt;
    @BindView(R.id.key_board_confirm_tv)
    TextView keyBoardConfirmTv;
    @BindView(R.id.key_board_nav_ll)
    LinearLayout boardNavll;
    @BindView(R.id.emoji_bar_layout)
    LinearLayout emojiBarLayout;
    @BindView(R.id.content_page)
    NoScrollViewPager contentPage;
    private BoardListener listener;
    private KeyBoardActionListener keyBoardActionListener;
    private EditTextClickListener editTextClickListener;
    private BoardAttach attach;
    private VoiceFragment voiceFragment;
    /**
     * Written only by the soft-input callback; the icon handlers read it to decide whether to hide
     * the keyboard first or to toggle the panel directly.
     */
    private boolean current_system_board_visible = false;
    /**
     * These four values are the page indexes in the order initContentSpace adds the fragments, and
     * they double as pending "open this panel" codes.
     */
    private static final int OPEN_VOICE = 0;
    private static final int OPEN_IMG = 1;
    private static final int OPEN_FLOWER = 2;
    private static final int OPEN_EMOJI = 3;
    /**
     * Pending-action codes chosen outside the range 0..3 so they never clash with page indexes:
     * OPEN_NONE means nothing is pending, CLOSE_CONTENT hides the panel once the keyboard shows,
     * and CLICKED notifies the listener once the keyboard shows.
     */
    private int OPEN_NONE = -1;
    private int CLOSE_CONTENT = 11;
    private int CLOSE_ALL = 19;
    private int CLICKED = 21;
    /**
     * A single pending action, set by the click handlers and used up by the soft-input callback
     * when the keyboard's visibility changes.
     */
    private int after_hide_system_board_open = OPEN_NONE;
    private IMGameListDialog dialog;


    public IMKeyBoard(Context context) {
        this(context, null);
    }

    public IMKeyBoard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The defStyleAttr argument is not forwarded; initAttrs always receives 0.
        initAttrs(context, attrs, 0);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Setting any click listener makes this view clickable, so touches on its background are
        // consumed here.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //防止穿透
            }
        });
        // The context must be a BaseActivity; any other context fails this cast with a
        // ClassCastException during construction.
        attach = new BoardAttach((BaseActivity) context, this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_im_board;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    protected void init() {
        // Registration has to happen before the emoji panel posts events; onDestroy is the only
        // place it is undone.
        EventBus.getDefault().register(this);
        initKeyboardEvent();
        initContentSpace();
        // The send label appears only for text with a non-whitespace character. For example, "  "
        // trims to empty and the label is GONE, while "hi" makes it VISIBLE.
        keyBoardEmojiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = keyBoardEmojiEt.getText().toString();
                if (content.trim().isEmpty()) {
                    keyBoardConfirmTv.setVisibility(GONE);
                    return;
                }
                if (content.length() == 0) {
                    keyBoardConfirmTv.setVisibility(GONE);
                    return;
                }
                keyBoardConfirmTv.setVisibility(VISIBLE);
            }
        });
    }

    public VoiceFragment getVoiceFragment() {
        return voiceFragment;
    }

    /**
     * Builds the four pages in the order of the OPEN_* indexes. Voice and image share a bundle,
     * and emoji receives the same hashCode through newInstance; onEvent filters incoming events by
     * that value. The flower page gets no arguments.
     */
    private void initContentSpace() {
        BaseActivity mContext = (BaseActivity) this.mContext;
        Bundle bundle = new Bundle();
        bundle.putInt("id", hashCode());
        String[] titles = {"语音", "图片", "鲜花", "Emoji"};
        List<Fragment> fragments = new ArrayList<>();
        voiceFragment = new VoiceFragment();
        voiceFragment.setArguments(bundle);
        fragments.add(voiceFragment);
        ImgFragment imgFragment = new ImgFragment();
        imgFragment.setArguments(bundle);
        fragments.add(imgFragment);
        fragments.add(new FlowerFragment());
        EmojiconFragment emojiconFragment = EmojiconFragment.newInstance(hashCode());
        fragments.add(emojiconFragment);
        IMKeyboardModelAdapter adapter = new IMKeyboardModelAdapter(mContext.getSupportFragmentManager(), fragments);
        contentPage.setAdapter(adapter);
        // Only the length of titles is used here. A limit of 4 with only four pages keeps every
        // page alive, so switching panels never recreates a fragment.
        contentPage.setOffscreenPageLimit(titles.length);
        contentPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only selecting the image page posts an event; the other pages just log.
                if (i == OPEN_IMG) {
                    EventBus.getDefault().post(new BaseEvent<>("board_open_img"));
                }
                LogUtil.i(TAG, "onPageSelected" + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Any keyboard instance on the default bus receives every EmojiEvent, so events whose id is
     * not this view's hashCode are dropped. Types other than "input_cmd" and "delete_cmd" are
     * ignored.
     */
    @Subscribe
    public void onEvent(EmojiEvent emojiEvent) {
        if (emojiEvent.getId() != hashCode()) {
            return;
        }
        if (emojiEvent.getType().equals("input_cmd")) {
            EmojiconFragment.input(keyBoardEmojiEt, emojiEvent.getEmojicon());
        }
        if (emojiEvent.getType().equals("delete_cmd")) {
            EmojiconFragment.backspace(keyBoardEmojiEt);
        }
    }

    private void initKeyboardEvent() {
        // Each visibility report first refreshes the cached heights and then carries out the
        // pending action. The panel-opening branch runs on hide and the CLOSE_CONTENT and CLICKED
        // branches run on show, so an action waits until the transition it expects.
        DeviceUtil.getSoftInputIsVisible((Activity) mContext, new SoftInputCallBack() {
            @Override
            public void visible(boolean visible, int height) {
                current_system_board_visible = visible;
                LogUtil.i(TAG, "current_system_board_visible:" + current_system_board_visible + "after_hide_system_board_open:" +
                        after_hide_system_board_open);
                // When the parent height differs from the cache (or nothing is cached), both keys
                // are rewritten. Example: a global height of 1920 and a parent height of 1100
                // store UP = 1100 and DOWN = 820.
                if (attach.getKeyboardParent() != null && current_system_board_visible) {
                    int parentHeight = attach.getKeyboardParent().getHeight();
                    int up_contentHeight = SPUtil.getInt(OPEN_SYSTEM_BOARD_UP_CONTENT_HEIGHT, 0);
                    if (up_contentHeight == 0 || up_contentHeight != parentHeight) {
                        SPUtil.setInt(OPEN_SYSTEM_BOARD_UP_CONTENT_HEIGHT, attach.getKeyboardParent().getHeight());
                        int board_height = attach.getGlobalHeight() - parentHeight;
                        LogUtil.i(TAG, "board_height:" + board_height);
                        SPUtil.setInt(OPEN_SYSTEM_BOARD_DOWN_CONTENT_HEIGHT, board_height);
                    }
                }
                if (!visible) {
                    // Only codes 0..3 open a panel here. CLICKED (21) fails the range check, so it
                    // stays pending until the keyboard next shows.
                    if (after_hide_system_board_open != OPEN_NONE && after_hide_system_board_open != CLOSE_CONTENT) {
                        if (after_hide_system_board_open >= OPEN_VOICE && after_hide_system_board_open <= OPEN_EMOJI) {
                            showContent(true, after_hide_system_board_open);
                            after_hide_system_board_open = OPEN_NONE;
                        }
                    }
                    // This runs after any pending open. If a panel just opened it returns early;
                    // otherwise a lock left by an icon tap is released.
                    checkContentClose();
                }
                if (visible) {
                    Log.i(TAG, "77777777777:" + after_hide_system_board_open);
                    if (after_hide_system_board_open == CLOSE_CONTENT) {
                        Log.i(TAG, "55555555");
                        hideContentBySystemBoardVisibility();
                        after_hide_system_board_open = OPEN_NONE;
                    }
                    if (after_hide_system_board_open == CLICKED) {
                        Log.i(TAG, "666666");
                        if (listener != null) {
                            listener.onContentClick();
                            Log.i(TAG, "333333333333");
                            after_hide_system_board_open = OPEN_NONE;
                        }
                    }
                }
            }
        });
    }

    /**
     * Releases the attach lock only when no panel is showing and a lock is held.
     */
    private void checkContentClose() {
        if (getContentShow()) {
            return;
        }
        if (attach.getLocked()) {
            attach.unlockContentHeight();
        }
    }

    private void setBoardContentHeight() {
        int link_height = SPUtil.getInt(OPEN_SYSTEM_BOARD_DOWN_CONTENT_HEIGHT, 0);
        LogUtil.i(TAG, "内容区域高:" + link_height + " 默认高:" + UiUtil.dp2Px(225.0F));
        if (link_height != 0) {
            ViewGroup.LayoutParams params = contentPage.getLayoutParams();
            if (params.height != link_height) {
                params.height = link_height;
                contentPage.setLayoutParams(params);
            }
        }
    }

    /**
     * Hides the pager and resets only the current page's icon, leaving the attach lock as it is.
     */
    private void hideContentBySystemBoardVisibility() {
        int index = contentPage.getCurrentItem();
        LogUtil.i(TAG, "currentItem:" + index);
        setResourceIcon(false, index);
        contentPage.setVisibility(GONE);
    }

    /**
     * Sends the raw text, untrimmed; the field is not cleared here, and clearInput exists for
     * that.
     */
    @OnClick(R.id.key_board_confirm_tv)
    public void onKeyBoardConfirmTvClicked() {
        if (listener != null) {
            listener.onSendClick(keyBoardEmojiEt.getText().toString());
        }
    }

    @OnClick(R.id.key_board_emoji_et)
    public void onKeyBoardEmojiEtClicked() {
        // A running voice wave is cancelled before the keyboard takes focus.
        if (voiceFragment.getWaveImg() != null && voiceFragment.getWaveImg().getStart()) {
            voiceFragment.getWaveImg().cancel();
        }
        if (editTextClickListener != null) {
            editTextClickListener.onClicked();
        }
        // With a panel open, the panel is not hidden now. CLOSE_CONTENT makes the soft-input
        // callback hide it once the keyboard reports visible. lockSystemBoard is chosen only when
        // a keyboard height has been cached.
        if (getContentShow()) {
            Log.i(TAG, "22222222222222");
            int upBoardHeight = SPUtil.getInt(OPEN_SYSTEM_BOARD_UP_CONTENT_HEIGHT, 0);
            if (upBoardHeight != 0) {
                attach.lockSystemBoard();
            } else {
                attach.unlockContentHeight();
            }
            if (listener != null) {
                listener.onContentClick();
            }
            after_hide_system_board_open = CLOSE_CONTENT;
        } else {
            Log.i(TAG, "11111111111111");
            // Without a panel open, the listener is told only after the keyboard actually appears,
            // through the CLICKED branch of the callback.
            after_hide_system_board_open = CLICKED;
        }

    }

    /**
     * Shared pattern of the icon handlers. Taps are ignored while the voice wave runs. With the
     * keyboard up: lock, hide the keyboard and let the callback open the page. Otherwise the tap
     * toggles: closed opens the page, the same page open closes it, and another page open switches
     * to this one.
     */
    @OnClick(R.id.flower_iv)
    public void onViewClicked() {
        if (voiceFragment.getWaveImg() != null && voiceFragment.getWaveImg().getStart()) {
            return;
        }
        if (current_system_board_visible) {
            //先切换高度 然后锁住内容内高度
            LogUtil.i(TAG, "键盘已经打开");
            attach.lockContentHeight();
            hideSystemBoard();
            after_hide_system_board_open = OPEN_FLOWER;
        } else {
            if (!getContentShow()) {
                showContent(true, OPEN_FLOWER);
            } else {
                if (contentPage.getCurrentItem() == OPEN_FLOWER) {
                    showContent(false, OPEN_FLOWER);
                } else {
                    showContent(true, OPEN_FLOWER);
                }
            }
        }
    }

    /**
     * Same decision steps as the flower handler, for the image page.
     */
    @OnClick(R.id.img_choose_iv)
    public void onImgViewClicked() {
        if (voiceFragment.getWaveImg() != null && voiceFragment.getWaveImg().getStart()) {
            return;
        }
        if (current_system_board_visible) {
            //先切换高度 然后锁住内容内高度
            LogUtil.i(TAG, "键盘已经打开");
            attach.lockContentHeight();
            hideSystemBoard();
            after_hide_system_board_open = OPEN_IMG;
        } else {
            if (!getContentShow()) {
                showContent(true, OPEN_IMG);
            } else {
                if (contentPage.getCurrentItem() == OPEN_IMG) {
                    showContent(false, OPEN_IMG);
                } else {
                    showContent(true, OPEN_IMG);
                }
            }
        }
    }


    @OnClick(R.id.voice_iv)
    public void onVoiceViewClicked() {
        // The voice toggle runs only inside the success callback of VoiceRoomHelper. Unlike the
        // other icons, there is no wave-running guard.
        VoiceRoomHelper.getHelper().dealVoiceRoomQuitFromGoodVoicePost((Activity) mContext, new VoiceRoomHelper.OnRequestQuitListener() {
            @Override
            public void onRequestQuitSuccessListener() {
                if (current_system_board_visible) {
                    //先切换高度 然后锁住内容内高度
                    LogUtil.i(TAG, "键盘已经打开");
                    attach.lockContentHeight();
                    hideSystemBoard();
                    after_hide_system_board_open = OPEN_VOICE;
                } else {
                    if (!getContentShow()) {
                        showContent(true, OPEN_VOICE);
                    } else {
                        if (contentPage.getCurrentItem() == OPEN_VOICE) {
                            showContent(false, OPEN_VOICE);
                        } else {
                            showContent(true, OPEN_VOICE);
                        }
                    }
                }
            }
        });
    }


    @OnClick(R.id.emoji_iv)
    public void onEmojiIvClicked() {
        // Same decision steps as the flower handler, for the emoji page.
        if (voiceFragment.getWaveImg() != null && voiceFragment.getWaveImg().getStart()) {
            return;
        }
        if (current_system_board_visible) {
            //先切换高度 然后锁住内容内高度
            LogUtil.i(TAG, "键盘已经打开");
            attach.lockContentHeight();
            hideSystemBoard();
            after_hide_system_board_open = OPEN_EMOJI;
        } else {
            Log.i(TAG, "44444444444");
            if (!getContentShow()) {
                showContent(true, OPEN_EMOJI);
            } else {
                if (contentPage.getCurrentItem() == OPEN_EMOJI) {
                    showContent(false, OPEN_EMOJI);
                } else {
                    showContent(true, OPEN_EMOJI);
                }
            }
        }
    }


    /**
     * Opening locks the height, shows the pager, jumps to the page without animation and notifies
     * the listener. Closing unlocks only if a lock is held, then hides the pager. The icons are
     * updated last in both cases.
     */
    private void showContent(boolean open, int item) {
        if (open) {
            attach.lockContentHeight();
            if (contentPage.getVisibility() != VISIBLE) {
                contentPage.setVisibility(View.VISIBLE);
            }
            contentPage.setCurrentItem(item, false);
            if (listener != null) {
                listener.onContentClick();
            }
        } else {
            if (attach.getLocked()) {
                attach.unlockContentHeight();
            }
            contentPage.setVisibility(GONE);
        }
        setResourceIcon(open, item);
    }

    /**
     * Selecting an index marks that icon selected and the other three unselected. Deselecting
     * resets only that index's icon. An index outside 0..3 changes nothing.
     */
    private void setResourceIcon(boolean isSelected, int index) {
        if (index == OPEN_VOICE) { //语音
            if (isSelected) {
                // When the static VoiceFragment.init flag is set, an open event is posted.
                // Otherwise a create listener resets the wave with setData(null) once the fragment
                // reports onCreate.
                if (VoiceFragment.init) {
                    EventBus.getDefault().post(new BaseEvent<>("keyboard_voice_open"));
                } else {
                    LogUtil.i(TAG, "未初始化");
                    voiceFragment.setCreateListener(new VoiceFragment.CreateListener() {
                        @Override
                        public void onCreate() {
                            LogUtil.i(TAG, "onCreate:");
                            voiceFragment.getWaveImg().setData(null);
                        }
                    });
                }
                voiceIv.setImageResource(R.mipmap.icon_board_voice_selected);
                emojiIv.setImageResource(R.mipmap.emoji_selected_un);
                flowerIv.setImageResource(R.mipmap.icon_flower_selected_un);
                imgChooseIv.setImageResource(R.mipmap.icon_board_img_selected_un);
            } else {
                voiceIv.setImageResource(R.mipmap.icon_board_voice_selected_un);
            }
        }

        if (index == OPEN_IMG) {
            if (isSelected) {
                imgChooseIv.setImageResource(R.mipmap.icon_board_img_selected);
                emojiIv.setImageResource(R.mipmap.emoji_selected_un);
                flowerIv.setImageResource(R.mipmap.icon_flower_selected_un);
                voiceIv.setImageResource(R.mipmap.icon_board_voice_selected_un);
            } else {
                imgChooseIv.setImageResource(R.mipmap.icon_board_img_selected_un);
            }
        }

        if (index == OPEN_FLOWER) {
            if (isSelected) {
                flowerIv.setImageResource(R.mipmap.icon_flower_selected);
                emojiIv.setImageResource(R.mipmap.emoji_selected_un);
                voiceIv.setImageResource(R.mipmap.icon_board_voice_selected_un);
                imgChooseIv.setImageResource(R.mipmap.icon_board_img_selected_un);
            } else {
                flowerIv.setImageResource(R.mipmap.icon_flower_selected_un);
            }
        }

        if (index == OPEN_EMOJI) {
            if (isSelected) {
                emojiIv.setImageResource(R.mipmap.emoji_selected);
                flowerIv.setImageResource(R.mipmap.icon_flower_selected_un);
                voiceIv.setImageResource(R.mipmap.icon_board_voice_selected_un);
                imgChooseIv.setImageResource(R.mipmap.icon_board_img_selected_un);
            } else {
                emojiIv.setImageResource(R.mipmap.emoji_selected_un);
            }
        }
    }

    /**
     * Stays null until a game list has been loaded and shown at least once.
     */
    public IMGameListDialog getIMGameListDialog() {
        return dialog;
    }

    @OnClick(R.id.play_game_iv)
    public void onPlayGameViewClicked() {
        // The checks run in order: a fast-click debounce, the wave-running guard, hiding the
        // keyboard, then the SD permission check. The action listener is called only after all of
        // them pass.
        if (CommonUtil.isFastClick()) {
            return;
        }
        if (voiceFragment.getWaveImg() != null && voiceFragment.getWaveImg().getStart()) {
            return;
        }
        if (EmojiKeyboardStatusHelper.getKeyBoardIsVisible((Activity) mContext)) {
            CommonUtil.hideSoftInput(mContext, getEditText(), 0);
        }

        if (!PermissionUtil.getSDPermission()) {
            ToastUtil.show(R.string.op_sd_permission);
            return;
        }

        if (keyBoardActionListener != null) {
            keyBoardActionListener.onGameClicked();
        }
        UmengUtil.IMAppiontClick();
        // Only works inside ChattingActivity; any other host context fails this cast. The friend
        // id selects which game list is requested.
        final ChattingActivity activity = (ChattingActivity) mContext;
        HttpHelper.getInstance().loadServer(APIManager.getIMGameList(activity.getFriendID()), null, new LoadListener<IMGameListEntity>() {
            @Override
            public void onFail(Throwable throwable, String s) {
                super.onFail(throwable, s);
                ToastUtil.show(R.string.net_work_bad);
            }

            @Override
            protected void presenterDestroy(String s, IMGameListEntity imGameListEntity) {
                // The dialog is built only if the activity is not finishing. Each load replaces
                // the dialog field with a new instance.
                if (activity.isFinishing()) {
                    return;
                }
                dialog = new IMGameListDialog(activity);
                dialog.show(imGameListEntity.getData());
                dialog.setOnGameItemClickListener(new IMGameListDialog.onGameItemClickListener() {
                    @Override
                    public void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean bean) {
                        // Each tapped game sends an invite built from the friend id, the game's
                        // flag, the friend nickname and the game name.
                        InviteGameControl.sendAppiontInvite(activity, activity.getFriendID(), bean.getFlag(), activity.getNickName(), bean.getName());
                    }
                });
            }

            @Override
            public void onSuccess(String s, IMGameListEntity imGameListEntity) {

            }
        });
    }

    private boolean getContentShow() {
        // A panel counts as shown exactly when the pager is VISIBLE; hiding always uses GONE.
        return contentPage.getVisibility() == VISIBLE;
    }

    /**
     * 获取输入栏与导航栏的总高度
     */
    public int getBarHeight() {
        // Both heights read 0 until layout has run, so the sum is meaningful only after the views
        // are measured.
        return emojiBarLayout.getHeight() + boardNavll.getHeight();
    }

    private void hideSystemBoard() {
        // The visibility flag changes only when the soft-input callback reports the change, not
        // here.
        CommonUtil.hideSoftInput(mContext, getEditText(), 0);
    }


    public EditText getEditText() {
        return keyBoardEmojiEt;
    }


    public void onDestroy() {
        // Resets the voice wave if it was ever created, then ends the EventBus registration made
        // in init.
        if (voiceFragment.getWaveImg() != null) {
            voiceFragment.getWaveImg().rest();
        }
        EventBus.getDefault().unregister(this);
    }

    public ImageView getPlayGameIv() {
        return playGameIv;
    }

    public void clearInput() {
        keyBoardEmojiEt.setText("");
    }

    public boolean getVisibilityStatus() {
        // True while either the soft keyboard or a panel is showing.
        return current_system_board_visible || getContentShow();
    }

    public void closeAll() {
        // Hides the keyboard and releases the lock, then closes whichever panel is showing, which
        // also resets its icon. The pending action is left as it is.
        if (current_system_board_visible) {
            hideSystemBoard();
            attach.unlockContentHeight();
        }
        if (getContentShow()) {
            showContent(false, contentPage.getCurrentItem());
        }
    }

    public void hideGameIv() {
        // Hides the game icon returned by getPlayGameIv.
        getPlayGameIv().setVisibility(GONE);
    }

    public void onMicLevelChange(int level) {

    }

    /**
     * Any of the three listeners may be left null; every place that uses one checks for null
     * first.
     */
    public void setBoardListener(BoardListener boardListener) {
        this.listener = boardListener;
    }

    public void setKeyBoardActionListener(KeyBoardActionListener actionListener) {
        this.keyBoardActionListener = actionListener;
    }

    public void setEditTextClickListener(EditTextClickListener editTextClickListener) {
        this.editTextClickListener = editTextClickListener;
    }

    public interface KeyBoardActionListener {
        void onGameClicked();
    }

    public interface EditTextClickListener {
        void onClicked();
    }

    /**
     * onContentClick fires when a panel opens, when the text field is tapped while a panel is
     * open, and when the keyboard appears after a tap in the text field.
     */
    public interface BoardListener {
        void onSendClick(String content);

        void onContentClick();
    }
}
