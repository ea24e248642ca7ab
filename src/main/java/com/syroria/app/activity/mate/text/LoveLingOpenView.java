/*
 * Shows an on/off status pill whose look follows a string state: "0" means off and any other value
 * means on. It also has three hint bubbles: a first-run tip shown once per stored flag, an open
 * hint and a close hint, and each is hidden again after CLOSE_TIME. setData does the first bind
 * and update applies later state changes; both keep the open field in step with the drawn style.
 * Every click first checks getTipsShow, and if a hint is visible, hideTips dismisses it instead of
 * acting. Otherwise the choice is passed to the registered onLoveLingChangeListener.
 */
package com.syroria.app.activity.mate.text;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

public class LoveLingOpenView extends BaseCustomViewGroup<String> {

    /**
     * Delay in milliseconds (10 s) before any of the three hint timers hides its hint.
     */
    private static final long CLOSE_TIME = 10 * 1000;

    /**
     * Key stored through SPUtil. setData reads it with SHOW as the default, so the first-run tip
     * appears while the key is unset or SHOW. HIDE is written as soon as the tip is shown or
     * hideTips runs.
     */
    public static final String LOVE_LING_SHOW_FLAG = "love_ling_show_flag";

    public static final String SHOW = "show";

    public static final String HIDE = "hide";

    /**
     * Last state passed to update or setData; onLoveLingViewClicked reads it to choose which hint
     * to show.
     */
    private boolean open;

    /**
     * Assigned by LoveLingOpenView_ViewBinding, which writes these fields directly, so they must
     * stay non-private; unbind sets them back to null.
     */
    @BindView(R.id.love_ling_ll)
    LinearLayout loveLingLl;
    @BindView(R.id.first_love_ling_tips_iv)
    ImageView firstLoveLingTipsIv;
    @BindView(R.id.love_status_iv)
    ImageView loveStatusIv;
    @BindView(R.id.love_status_tv)
    TextView loveStatusTv;
    @BindView(R.id.love_ling_open_tips_iv)
    TextView loveLingOpenTipsIv;
    @BindView(R.id.love_ling_open_tips_ll)
    RelativeLayout loveLingOpenTipsLl;
    @BindView(R.id.love_ling_close_iv)
    TextView loveLingCloseIv;

    public LoveLingOpenView(Context context) {
        super(context);
    }

    public LoveLingOpenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveLingOpenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies the off style for "0" and the on style for anything else, hides both timed hints in
     * either case, and leaves the first-run tip as it is; a null argument throws
     * NullPointerException from equals.
     */
    public void update(String open) {
        if (open.equals("0")) {
            loveLingLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ebecf3_bg));
            loveStatusIv.setImageResource(R.mipmap.icon_love_ling_close);
            loveStatusTv.setTextColor(Color.parseColor("#7376A8"));
            loveLingOpenTipsLl.setVisibility(GONE);
            loveLingCloseIv.setVisibility(GONE);
            this.open = false;
        } else {
            loveLingLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_fee4ec_bg));
            loveStatusIv.setImageResource(R.mipmap.icon_love_ling_open);
            loveStatusTv.setTextColor(Color.parseColor("#f02b50"));
            loveLingOpenTipsLl.setVisibility(GONE);
            loveLingCloseIv.setVisibility(GONE);
            this.open = true;
        }
    }

    @Override
    protected void init() {
    }

    @Override
    public void setData(String data) {
        setVisibility(VISIBLE);
        // The first-run tip shows only while the stored value is SHOW, and this call flips it to
        // HIDE at once, so later calls skip it.
        String value = SPUtil.getString(LOVE_LING_SHOW_FLAG, SHOW);
        boolean isFirstTips = false;
        if (value.equals(SHOW)) {
            firstLoveLingTipsIv.setVisibility(VISIBLE);
            SPUtil.setString(LOVE_LING_SHOW_FLAG, HIDE);
            postDelayed(firstTipsRunnable, CLOSE_TIME);
            isFirstTips = true;
        } else {
            firstLoveLingTipsIv.setVisibility(GONE);
        }
        LogUtil.i(TAG, "love_open" + data);
        // While the first-run tip is up, the styling below is skipped and the pill keeps whatever
        // look it had; only open is updated. Example: first run with "1" shows the tip, stores
        // HIDE, sets open to true and applies no style.
        if (data.equals("0")) {
            if (!isFirstTips) {
                // showCloseStyle also starts the open hint for CLOSE_TIME, so a later setData("0")
                // shows that hint straight away.
                showCloseStyle();
            }
            this.open = false;
        } else {
            if (!isFirstTips) {
                // The on style is set inline here and, unlike showOpenStyle, the close hint is not
                // shown.
                loveLingLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_fee4ec_bg));
                loveStatusIv.setImageResource(R.mipmap.icon_love_ling_open);
                loveStatusTv.setTextColor(Color.parseColor("#f02b50"));
                loveLingOpenTipsLl.setVisibility(GONE);
            }
            this.open = true;
        }
    }

    /**
     * Sets the on style and shows the close hint for CLOSE_TIME; the visibility check keeps a hint
     * already on screen from having its timer restarted.
     */
    private void showOpenStyle() {
        loveLingLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_fee4ec_bg));
        loveStatusIv.setImageResource(R.mipmap.icon_love_ling_open);
        loveStatusTv.setTextColor(Color.parseColor("#f02b50"));
        loveLingOpenTipsLl.setVisibility(GONE);
        if (loveLingCloseIv.getVisibility() != VISIBLE) {
            loveLingCloseIv.setVisibility(VISIBLE);
            // Clearing any pending hide first leaves one timer per hint; the runnables are fields
            // so removeCallbacks can match the same instance that was posted.
            loveLingCloseIv.removeCallbacks(loveLingOpenTipsRunnable);
            loveLingCloseIv.postDelayed(loveLingOpenTipsRunnable, CLOSE_TIME);
        }
    }

    /**
     * Counterpart of showOpenStyle: off style, open hint for CLOSE_TIME, and the close hint
     * hidden.
     */
    private void showCloseStyle() {
        loveLingLl.setBackground(mContext.getResources().getDrawable(R.drawable.cir_30_ebecf3_bg));
        loveStatusIv.setImageResource(R.mipmap.icon_love_ling_close);
        loveStatusTv.setTextColor(Color.parseColor("#7376A8"));
        if (loveLingOpenTipsLl.getVisibility() != VISIBLE) {
            loveLingOpenTipsLl.setVisibility(VISIBLE);
            loveLingOpenTipsLl.removeCallbacks(loveLingCloseTipsRunnable);
            loveLingOpenTipsLl.postDelayed(loveLingCloseTipsRunnable, CLOSE_TIME);
        }
        loveLingCloseIv.setVisibility(GONE);
    }

    /**
     * Cancels the pending hides of the open and close hints so their runnables do not fire later;
     * hideTips reuses it.
     */
    public void onDestroy() {
        loveLingOpenTipsLl.removeCallbacks(loveLingCloseTipsRunnable);
        loveLingCloseIv.removeCallbacks(loveLingOpenTipsRunnable);
    }

    /**
     * Hides the first-run tip; setData posts it on this view.
     */
    private Runnable firstTipsRunnable = new Runnable() {
        @Override
        public void run() {
            firstLoveLingTipsIv.setVisibility(GONE);
        }
    };

    private Runnable loveLingOpenTipsRunnable = new Runnable() {
        @Override
        public void run() {
            loveLingCloseIv.setVisibility(GONE);
        }
    };

    private Runnable loveLingCloseTipsRunnable = new Runnable() {
        @Override
        public void run() {
            loveLingOpenTipsLl.setVisibility(GONE);
        }
    };

    /**
     * Dismisses every hint at once, stores HIDE so the first-run tip stays off for later setData
     * calls, and drops the two pending hint timers.
     */
    public void hideTips() {
        SPUtil.setString(LOVE_LING_SHOW_FLAG, HIDE);
        firstLoveLingTipsIv.setVisibility(GONE);
        loveLingOpenTipsLl.setVisibility(GONE);
        loveLingCloseIv.setVisibility(GONE);
        onDestroy();
    }

    /**
     * Decides whether a click should only dismiss hints. The first-run tip always counts; with
     * isClickStatusIv true it is the only one that counts, otherwise the open and close hints
     * count too. Example: with only the close hint visible, tapping that hint passes true and gets
     * false, so its dialog opens. Tapping the pill passes false and gets true, so the hint is
     * dismissed.
     */
    public boolean getTipsShow(boolean isClickStatusIv) {
        if (firstLoveLingTipsIv.getVisibility() == VISIBLE) {
            return true;
        } else if (isClickStatusIv) {
            return false;
        } else if (loveLingOpenTipsLl.getVisibility() == VISIBLE) {
            return true;
        } else {
            return loveLingCloseIv.getVisibility() == VISIBLE;
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_love_ling_open;
    }

    @OnClick(R.id.love_ling_open_tips_iv)
    public void onViewClicked() {
        if (getTipsShow(true)) {  // 点击关闭tips
            hideTips();
            return;
        }
        // Asks the listener to switch on; open itself changes only when update or setData is
        // called.
        if (lingChangeListener != null) {
            lingChangeListener.onLoveLingStatusChange(true);
        }

    }

    @OnClick(R.id.love_ling_ll)
    public void onLoveLingViewClicked() {
        if (getTipsShow(false)) { // 点击关闭tips
            hideTips();
            return;
        }
        // With no hint up, a tap on the pill shows the hint that matches the current state for
        // CLOSE_TIME: the close hint when on, the open hint when off.
        if (open) {   // 开启得时候 展示关闭tips
            if (loveLingCloseIv.getVisibility() != VISIBLE) {
                loveLingCloseIv.setVisibility(VISIBLE);
                loveLingCloseIv.removeCallbacks(loveLingOpenTipsRunnable);
                loveLingCloseIv.postDelayed(loveLingOpenTipsRunnable, CLOSE_TIME);
            }
        } else {
            if (loveLingOpenTipsLl.getVisibility() != VISIBLE) {
                loveLingOpenTipsLl.setVisibility(VISIBLE);
                loveLingOpenTipsLl.removeCallbacks(loveLingCloseTipsRunnable);
                loveLingOpenTipsLl.postDelayed(loveLingCloseTipsRunnable, CLOSE_TIME);
            }
        }
    }

    /**
     * Receives true from a tap on the open hint text and false from the dialog's cancel button.
     */
    public interface onLoveLingChangeListener {
        void onLoveLingStatusChange(boolean isOpen);
    }

    private onLoveLingChangeListener lingChangeListener;

    public void setOnLoveLingChangeListener(onLoveLingChangeListener lingChangeListener) {
        this.lingChangeListener = lingChangeListener;
    }

    @OnClick(R.id.love_ling_close_iv)
    public void onLoveLingCloseViewClicked() {
        if (getTipsShow(true)) {  // 点击关闭tips
            hideTips();
            return;
        }
        // Builds a confirm dialog with no title, a message and two button labels.
        CustomDialog customDialog = new CustomDialog(mContext);
        customDialog.showCusDialog(null, "关闭后你将错过\n可爱的Ta的来电哦~",
                "确定关闭", "保持开启");
        // The confirm button only dismisses the dialog; the cancel button dismisses it and reports
        // false to the listener.
        customDialog.setConfirmClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.getCancelBtn().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                if (lingChangeListener != null) {
                    lingChangeListener.onLoveLingStatusChange(false);
                }
            }
        });
    }
}
