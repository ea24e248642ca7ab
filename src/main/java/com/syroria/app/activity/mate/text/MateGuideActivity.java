/*
 * Runs the match entry screen: each onResume asks the presenter for today's text and voice match
 * counts, and getMateCountSuccess stores the price, love_sec and match times (the times in public
 * static fields), then redraws both count labels. On the first result only, it also sets the
 * love-ling switch and applies the launching intent's ACTION to start a match by itself. Tapping
 * the text or voice image either offers to buy one match when the count is zero or below, with the
 * result returning through buyStatSuccess or showCoinLess, or opens MatingActivity with love_sec
 * and the match kind. Voice matches also need record-audio permission first. While the love-ling
 * guide tip is showing, a tap on most controls only hides it. init installs a match listener on
 * IMMatchHelper that reposts each IM match callback as a named BaseEvent on EventBus.
 */
package com.syroria.app.activity.mate.text;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.buyZB.BuyZhuoBiActivity;
import com.syroria.app.activity.mate.text.matting.MatingActivity;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.dialog.MateFilterDialog;
import com.syroria.app.entity.EvaluateLabelEntity;
import com.syroria.app.entity.MateCountEntity;
import com.syroria.app.entity.MateEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.im.helper.IMMatchHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LinkUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.klinker.android.link_builder.LinkBuilder;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MateGuideActivity extends ExtraBaseActivity<IMateGuidePresenter> implements IMateGuideView {
    @BindView(R.id.custom_actionbar_back_btn)
    ImageButton customActionbarBackBtn;
    @BindView(R.id.custom_actionbar_title)
    EmojiconTextView customActionbarTitle;
    @BindView(R.id.mate_guide_filter_iv)
    ImageButton mateGuideFilterIv;
    @BindView(R.id.mate_guide_question_iv)
    ImageButton mateGuideQuestionIv;
    @BindView(R.id.custom_actionbar_parent)
    RelativeLayout customActionbarParent;
    @BindView(R.id.text_mate_count)
    TextView textMateCount;
    @BindView(R.id.voice_mate_count)
    TextView voiceMateCount;
    @BindView(R.id.mate_ll)
    LinearLayout mateLl;
    @BindView(R.id.text_mate_iv)
    ImageView textMateIv;
    @BindView(R.id.voice_mate_iv)
    ImageView voiceMateIv;
    @BindView(R.id.love_ling_open_view)
    LoveLingOpenView loveLingOpenView;
    @BindView(R.id.mate_guide_content)
    LinearLayout mateGuideContent;
    @BindView(R.id.text_coin_iv)
    ImageView textCoinIv;
    @BindView(R.id.voice_coin_iv)
    ImageView voiceCoinIv;
    private String currentType;
    /**
     * Stays true until the first successful count load, so later resumes that reload counts do not
     * reset the switch or restart the ACTION match.
     */
    private boolean firstInit = true;
    /**
     * Last count result from the server; it is null until getMateCountSuccess runs, and both click
     * handlers treat null as a network failure and request again. buyStatSuccess and onEvent write
     * new stat values into it.
     */
    private MateCountEntity.DataBean dataBean;

    /**
     * pay_coin is empty until counts load, so an early zero-count label shows only the per-use
     * suffix; love_sec is passed unchanged to MatingActivity.
     */
    private String pay_coin = "", love_sec;

    private int filter_sex, filter_start, filter_end;

    /**
     * Defaults to "60" and is overwritten from match_success_sec on every count load; being
     * static, the value outlives this screen.
     */
    public static String TEXT_MATE_TIME = "60";
    /**
     * These hold the last count drawn by setTextMateCount and setVoiceMateCount.
     */
    public static int TEXT_MATE_COUNT;
    public static int VOICE_MATE_COUNT;
    /**
     * Extra key read from the launching intent, with TEXT_START or VOICE_START as the value, and
     * also written into the MatingActivity intent as "word" or "voice".
     */
    public static final String ACTION = "action";
    public static final String TEXT_START = "text_start";
    public static final String VOICE_START = "voice_start";
    private static final String MATCH_CLOSE = "match_doing_close";
    public static final String FIRST_FLAG = "love_ling_first_flag";//第一次拨动的标志
    public static final String FIRST_OPEN = "1";
    public static final String FIRST_OPEN_END = "0";
    private static final long ANIM_TIME = 600;
    public static String VOICE_MATE_TIME = "60";


    @Override
    protected void onResume() {
        super.onResume();
        // Counts are reloaded on every resume, so they are fresh after returning from another
        // screen.
        presenter.getMateCount();
    }

    @Override
    protected void init() {
        UmengUtil.CPsp();//埋点
        customActionbarTitle.setText("CP速配");
        // Sets a new listener on the IMMatchHelper singleton each time init runs, replacing the
        // one it held.
        IMMatchHelper.getInstance().setMatchListener(newMatchListener());
        mateGuideContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkTips();
            }
        });
        // The toggle only sends the wanted state; the view is updated when
        // setLoveLingConfigSuccess passes back the server's flag.
        loveLingOpenView.setOnLoveLingChangeListener(new LoveLingOpenView.onLoveLingChangeListener() {
            @Override
            public void onLoveLingStatusChange(boolean isOpen) {
                presenter.setLoveLingConfig(isOpen);
            }
        });
        //设置网络请求再次加载的边距
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getNoWifiView().getLayoutParams();
        // Moves the retry view down 48dp; the cast assumes the view's layout params support
        // margins.
        layoutParams.topMargin = UiUtil.dp2Px(48);
        getNoWifiView().setLayoutParams(layoutParams);
    }

    /**
     * The listener stays set after this screen closes: the match chats (VoiceMateActivity,
     * ChattingActivity) still read its events then. It is made in a static method, so it keeps no
     * reference to the screen.
     */
    private static IMMatchHelper.MatchListener newMatchListener() {
        final String TAG = "MateGuideActivity";
        // Each callback wraps its data in a BaseEvent under a fixed name and posts it on the
        // default EventBus; subscribers match on these strings, so renaming one silently stops its
        // receiver.
        return new IMMatchHelper.MatchListener() {
            @Override
            public void onTextMatch(MateEntity.DataBean dataBean) {
                LogUtil.i(TAG, "匹配成功:" + JsonParser.objectToString(dataBean));
                BaseEvent baseEvent = new BaseEvent("match_success");
                baseEvent.setObject(dataBean);
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onChattingClose(MateEntity.DataBean dataBean) {
                BaseEvent baseEvent = new BaseEvent("chatting_close");
                baseEvent.setObject(dataBean);
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onMateAddFriend(MateEntity.DataBean dataBean) {
                LogUtil.i(TAG, "匹配加好友:" + JsonParser.objectToString(dataBean));
                BaseEvent baseEvent = new BaseEvent("mate_add_friend");
                baseEvent.setObject(dataBean);
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onVoiceMatch(MateEntity.DataBean dataBean) {
                LogUtil.i(TAG, "语音匹配成功:" + JsonParser.objectToString(dataBean));
                BaseEvent baseEvent = new BaseEvent("voice_match_success");
                baseEvent.setObject(dataBean);
                EventBus.getDefault().post(baseEvent);
            }

            @Override
            public void onLoveLingMatch(MateEntity.DataBean dataBean) {
                LogUtil.i(TAG, "恋爱铃匹配成功:" + JsonParser.objectToString(dataBean));
                BaseEvent baseEvent = new BaseEvent("love_match_success");
                baseEvent.setObject(dataBean);
                EventBus.getDefault().post(baseEvent);
            }
        };
    }

    //如果用户第一次拨动,默认直接开
    private void firstOpenLoveConfig() {
        // A missing preference reads as FIRST_OPEN, so a fresh install counts as first; the flag
        // is written before the presenter call, so this runs at most once even if that call fails.
        if (SPUtil.getString(FIRST_FLAG, FIRST_OPEN).equals(FIRST_OPEN)) {
            SPUtil.setString(FIRST_FLAG, FIRST_OPEN_END);
            presenter.setLoveLingConfig(true);
        }
    }

    /**
     * Example: count "3" hides the coin icon and shows "今日剩余3次" with the 3 bold in #ffbc06; count
     * "0" with pay_coin "5" shows the icon and "5金币/次" with the 5 bold. A null or non-numeric
     * count throws NumberFormatException.
     */
    private void setTextMateCount(String count) {
        // The tag keeps the raw count string next to the label.
        textMateCount.setTag(count);
        CharSequence sequence = null;
        if (Integer.valueOf(count) == 0) {
            textCoinIv.setVisibility(View.VISIBLE);
            String tips = pay_coin + "金币/次";
            sequence = LinkBuilder.from(self, tips)
                    .addLink(LinkUtil.getBoldLink(pay_coin, "#ffbc06"))
                    .build();
        } else {
            textCoinIv.setVisibility(View.GONE);
            sequence = LinkBuilder.from(self, "今日剩余" + count + "次")
                    .addLink(LinkUtil.getBoldLink(count, "#ffbc06"))
                    .build();
        }
        textMateCount.setText(sequence);
        TEXT_MATE_COUNT = Integer.valueOf(count);
    }

    /**
     * Same rules as setTextMateCount, applied to the voice label, voice coin icon and
     * VOICE_MATE_COUNT.
     */
    private void setVoiceMateCount(String count) {
        voiceMateCount.setTag(count);
        CharSequence sequence = null;
        if (Integer.valueOf(count) == 0) {
            voiceCoinIv.setVisibility(View.VISIBLE);
            String tips = pay_coin + "金币/次";
            sequence = LinkBuilder.from(self, tips)
                    .addLink(LinkUtil.getBoldLink(pay_coin, "#ffbc06"))
                    .build();
        } else {
            voiceCoinIv.setVisibility(View.GONE);
            sequence = LinkBuilder.from(self, "今日剩余" + count + "次")
                    .addLink(LinkUtil.getBoldLink(count, "#ffbc06"))
                    .build();
        }
        voiceMateCount.setText(sequence);
        VOICE_MATE_COUNT = Integer.valueOf(count);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mate_guide;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected IMateGuidePresenter getPresenter() {
        // The presenter is built with this screen as its view, so its callbacks land in the
        // methods below.
        return new MateGuidePresenterImpl(this);
    }

    @OnClick(R.id.custom_actionbar_back_btn)
    public void onCustomActionbarBackBtnClicked() {
        finishActivity();
    }

    @OnClick(R.id.mate_guide_filter_iv)
    public void onMateGuideFilterIvClicked() {
        if (checkTips()) return;
        MateFilterDialog dialog = new MateFilterDialog(self);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        loveLingOpenView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.mate_guide_question_iv)
    public void onMateGuideQuestionIvClicked() {
        if (checkTips()) return;
        SPUtil.setString("love_ling_show_flag", "hide");
        MateTipsDialog mateTipsDialog = new MateTipsDialog(self);
        // Falls back to a price of "5" when counts have not loaded; the value stays in pay_coin
        // until the next count load replaces it.
        if (pay_coin.equals("")) {
            pay_coin = "5";
        }
        mateTipsDialog.show(pay_coin);
    }

    /**
     * Returns true when the guide tip was showing and has just been hidden; callers then return,
     * so that first tap only dismisses the tip.
     */
    private boolean checkTips() {
        if (loveLingOpenView.getTipsShow(false)) {//需要先隐藏引导.
            loveLingOpenView.hideTips();
            return true;
        }
        return false;
    }

    @OnClick(R.id.text_mate_iv)
    public void onTextMateIvClicked() {
        // The analytics event fires before checkTips, so a tap that only hides the tip is still
        // counted.
        UmengUtil.CPspwz();//埋点
        if (checkTips()) return;
        if (dataBean == null) {
            ToastUtil.show(R.string.net_work_bad);
            presenter.getMateCount();
            return;
        }
        // Zero or below asks the user to confirm buying one match at pay_coin; confirming calls
        // buyStat("word"). The result comes back in buyStatSuccess or showCoinLess, and no match
        // starts until the user taps again.
        if (Integer.valueOf(dataBean.getWord_stat()) <= 0) {
            final CustomDialog dialog = new CustomDialog(self);
            dialog.showCusDialog(null, "确定花费" + pay_coin + "金币购买一次文字匹配?", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    presenter.buyStat("word");
                }
            });
            return;
        }
        // Starts the text match, passing love_sec unchanged and "word" as ACTION.
        Intent intent = new Intent();
        intent.putExtra("love_sec", love_sec);
        intent.putExtra(ACTION, "word");
        MatingActivity.start(self, intent, MatingActivity.class);
    }

    @OnClick(R.id.voice_mate_iv)
    public void onVoiceMateIvClicked() {
        UmengUtil.CPspyy();//埋点
        if (checkTips()) return;
        if (dataBean == null) {
            ToastUtil.show(R.string.net_work_bad);
            presenter.getMateCount();
            return;
        }
        // Same buy flow as the text match, using voice_stat and buyStat("voice").
        if (Integer.valueOf(dataBean.getVoice_stat()) <= 0) {
            final CustomDialog dialog = new CustomDialog(self);
            dialog.showCusDialog(null, "确定花费" + pay_coin + "金币购买一次语音匹配?", "取消", "确定");
            dialog.setConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    presenter.buyStat("voice");
                }
            });
            return;
        }
        // MatingActivity opens only from the grant callback; if permission is refused, nothing
        // more happens here.
        PermissionHelper.getHelper().checkRecordAudioPermission(self, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                Intent intent = new Intent();
                intent.putExtra("love_sec", love_sec);
                intent.putExtra(ACTION, "voice");
                MatingActivity.start(self, intent, MatingActivity.class);
            }
        });
    }

    @Override
    public void getMateCountSuccess(MateCountEntity.DataBean data) {
        // Price and stats are stored before the labels are drawn, because a zero count makes
        // setTextMateCount read pay_coin.
        pay_coin = data.getPay_coin();
        love_sec = data.getLove_sec();
        this.dataBean = data;
        // getMatch_success_sec must be non-null here, or the load callback throws.
        TEXT_MATE_TIME = data.getMatch_success_sec().getWord();
        VOICE_MATE_TIME = data.getMatch_success_sec().getVoice();
        String voice_stat = data.getVoice_stat();
        setTextMateCount(data.getWord_stat());
        setVoiceMateCount(voice_stat);
        // Because dataBean is already set, the click handler called here goes straight to the buy
        // dialog or to matching. Example: ACTION=VOICE_START with voice_stat "2" leads to the
        // permission check and then MatingActivity with "voice".
        if (firstInit) {//第一次进入页面
            loveLingOpenView.setData(data.getLove_open());
            firstInit = false;
            String start = getIntent().getStringExtra(ACTION);
            if (start != null)
                switch (start) {
                    case TEXT_START:
                        onTextMateIvClicked();
                        break;
                    case VOICE_START:
                        onVoiceMateIvClicked();
                        break;
                }
        }
    }

    @Subscribe
    public void onEvent(BaseEvent baseEvent) {
        // "mate_count" events are dropped at once, and names not tested below fall through with no
        // effect.
        if (baseEvent.getEvent().equals("mate_count"))
            return;
        // The payload carries fresh match counts; they are copied into this.dataBean, which must
        // already be loaded, before the click handler runs so it sees them. The count labels are
        // not redrawn here.
        if (baseEvent.getEvent().equals("text_start_match")) {
            LogUtil.i(TAG, "onTextMateIvClicked");
            EvaluateLabelEntity.DataBean dataBean = (EvaluateLabelEntity.DataBean) baseEvent.getObject();
            this.dataBean.setWord_stat(dataBean.getMatch().getWord_stat());
            this.dataBean.setVoice_stat(dataBean.getMatch().getVoice_stat());
            onTextMateIvClicked();
        } else if (baseEvent.getEvent().equals("voice_start_match")) {
            EvaluateLabelEntity.DataBean dataBean = (EvaluateLabelEntity.DataBean) baseEvent.getObject();
            this.dataBean.setWord_stat(dataBean.getMatch().getWord_stat());
            this.dataBean.setVoice_stat(dataBean.getMatch().getVoice_stat());
            onVoiceMateIvClicked();
        }
    }

    /**
     * 开始自动匹配成功(调用接口匹配成功)
     */
    @Override
    public void startMatchSuccess(String result, MateEntity.DataBean dataBean) {
        String type = dataBean.getType();
        if (type.equals("im_word")) {//接口匹配成功
            LogUtil.i(TAG, "接口匹配");
        } else if (type.equals("im_voice")) {
        }
    }

    /**
     * 取消匹配接口返回
     */
    @Override
    public void cancelMatchSuccess() {
        currentType = "";
    }

    @Override
    public void setLoveLingConfigSuccess(boolean pushFlag, String loveLingFlag) {
        // The view shows the flag the server returned, not the value that was requested.
        loveLingOpenView.update(loveLingFlag);
    }

    @Override
    public void buyStatSuccess(String stat, String type) {
        // "word" updates the text count; any other type is taken as voice. Storing stat in
        // dataBean lets the next tap see the bought match.
        if (type.equals("word")) {
            dataBean.setWord_stat(stat);
            setTextMateCount(stat);
        } else {
            setVoiceMateCount(stat);
            dataBean.setVoice_stat(stat);
        }
    }

    @Override
    public void showCoinLess(String type) {
        String tips = null;
        // Only "word" is named as text; any other type is reported as voice.
        if (type.equals("word")) {
            tips = "文字";
        } else {
            tips = "语音";
        }
        // Confirming opens the coin purchase screen and then closes the dialog.
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null, "金币不足\n无法购买" + tips + "匹配次数哦~", "取消", "买金币");
        dialog.getCancelBtn().setTextColor(Color.parseColor("#babcc8"));
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BuyZhuoBiActivity.start(self, BuyZhuoBiActivity.class);
                dialog.dismiss();
            }
        });
    }

    private void updateMatchCount(String type) {
        if (type.equals("im_word")) {
            setTextMateCount(Integer.valueOf(textMateCount.getTag().toString()) - 1 + "");
        } else {
            setVoiceMateCount(Integer.valueOf(voiceMateCount.getTag().toString()) - 1 + "");
        }
    }


    private boolean mating = false;
}
