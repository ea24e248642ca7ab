/*
 * A collapsible toolbar for a card's danmu controls. Tapping the card icon animates the toolbar's
 * width open or shut, and the status, send and manage icons report to one listener. The open field
 * tracks whether the toolbar is expanded, and every caller of openToolBar sets it right after the
 * call. closeToolBar resets it without animation. Inside MainActivity, a tap only toggles the
 * toolbar when DanMuGuideView.getShow() is true; otherwise it hands over to the activity's guide
 * check.
 */
package com.syroria.app.widget.pageCard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.main.MainActivity;
import com.syroria.app.fragment.index.card.DanMuGuideView;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

public class DanMuOpenView extends BaseCustomViewGroup<String> {

    @BindView(R.id.card_danmu_iv)
    ImageView cardDanmuIv;
    @BindView(R.id.danmu_tool_bar)
    LinearLayout danmuToolBar;
    @BindView(R.id.danmu_open_status_iv)
    ImageView danmuOpenStatusIv;
    @BindView(R.id.danmu_send_iv)
    ImageView danmuSendIv;
    @BindView(R.id.danmu_open_manage_iv)
    ImageView danmuManage;

    /**
     * openToolBar never changes this flag, so each caller sets it itself after the call.
     */
    private boolean open = false;
    /**
     * Read when an animation starts: true makes the open toolbar 170 dp wide instead of 135 dp,
     * which leaves room for the manage icon.
     */
    private boolean showManageIcon = false;
    private DanMuOpenListener danMuOpenListener;
    private String default_status = "1";

    public DanMuOpenView(@NonNull Context context) {
        super(context);
    }

    public DanMuOpenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuOpenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {

    }

    /**
     * Shows the open icon only for exactly "1"; any other string shows the closed icon, and a null
     * data throws at equals.
     */
    @Override
    public void setData(String data) {
        default_status = data;
        if (data.equals("1")) {
            danmuOpenStatusIv.setImageResource(R.mipmap.icon_open_dan_mu);
        } else {
            danmuOpenStatusIv.setImageResource(R.mipmap.icon_close_dan_mu);

        }
    }

    public interface DanMuOpenListener {
        void onDanMuSendClicked();

        void onDanMuManage();

        void onDanMuStatusChange();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_danmu_open;
    }


    @OnClick(R.id.card_danmu_iv)
    public void onViewClicked() {
        Context context = getContext();
        if (context instanceof MainActivity) {
            // When this is false, the two offsets passed to the guide check are pixel values of
            // half of 135 dp minus 32 dp, and half of 135 dp minus 50 dp, so they differ by about
            // 18 dp.
            if (DanMuGuideView.getShow()) {
                if (!open) {
                    openToolBar(true);
                    open = true;
                } else {
                    openToolBar(false);
                    open = false;
                }
            } else {
                ((MainActivity) context).checkDanMuGuide(cardDanmuIv, UiUtil.dp2Px(135) / 2 - UiUtil.dp2Px(32),
                        UiUtil.dp2Px(135) / 2 - UiUtil.dp2Px(50));
            }

        } else {
            if (!open) {
                openToolBar(true);
                open = true;
            } else {
                openToolBar(false);
                open = false;
            }
        }


    }

    public void showDanManageIcon(boolean show) {
        showManageIcon = show;
    }

    /**
     * The toolbar hides at once with no animation, and the open flag is cleared.
     */
    public void closeToolBar() {
        danmuToolBar.setVisibility(GONE);
        open = false;
    }

    /**
     * Animates the toolbar's width over 300 ms between 32 dp collapsed and 135 dp open (170 dp
     * with the manage icon), writing each frame into its layout params. The parameter hides the
     * field, so the listener reads this call's direction.
     */
    private void openToolBar(boolean open) {
        ValueAnimator valueAnimator;
        if (open) {
            if (showManageIcon) {
                valueAnimator = ValueAnimator.ofInt(UiUtil.dp2Px(32), UiUtil.dp2Px(135 + 35));
            } else {
                valueAnimator = ValueAnimator.ofInt(UiUtil.dp2Px(32), UiUtil.dp2Px(135));
            }
            // The toolbar is made visible before the widening starts, so it is seen growing from
            // 32 dp. When closing, it goes GONE only on the frame whose fraction reaches 1.
            danmuToolBar.setVisibility(VISIBLE);
        } else {
            if (showManageIcon) {
                valueAnimator = ValueAnimator.ofInt(UiUtil.dp2Px(135 + 35), UiUtil.dp2Px(32));
            } else {
                valueAnimator = ValueAnimator.ofInt(UiUtil.dp2Px(135), UiUtil.dp2Px(32));
            }
        }
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                // The toolbar's layout params must be MarginLayoutParams, or this cast throws.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) danmuToolBar.getLayoutParams();
                params.width = value;
                danmuToolBar.setLayoutParams(params);
                if (!open && animator.getAnimatedFraction() == 1)
                    danmuToolBar.setVisibility(GONE);
            }
        });
        valueAnimator.start();

    }


    @OnClick(R.id.danmu_open_status_iv)
    public void onDanmuOpenStatusIvClicked() {
        // Only notifies the listener; unlike send and manage, this tap leaves the toolbar open.
        if (danMuOpenListener != null) {
            danMuOpenListener.onDanMuStatusChange();
        }


    }

    @OnClick(R.id.danmu_send_iv)
    public void onDanmuSendIvClicked() {
        LogUtil.i(TAG, "onDanmuSendIvClicked");
        if (danMuOpenListener != null) {
            danMuOpenListener.onDanMuSendClicked();
        }
        // Runs after the listener, so the toolbar collapses even when no listener is set.
        openToolBar(false);
        open = false;

    }

    @OnClick(R.id.danmu_open_manage_iv)
    public void onDanmuManageClicked() {
        LogUtil.i(TAG, "onDanmuManageClicked");
        if (danMuOpenListener != null) {
            danMuOpenListener.onDanMuManage();
        }
        openToolBar(false);
        open = false;
    }

    /**
     * Holds a single listener: a later call replaces it, and null silences all three callbacks.
     */
    public void setDanMuOpenListener(DanMuOpenListener danMuOpenListener) {
        this.danMuOpenListener = danMuOpenListener;
    }
}
