/*
 * Shows a chat-screen guide made of a play-game icon and an arrow hint, and reacts to taps and
 * long presses on the icon. A tap hides the soft keyboard if it is open, checks storage
 * permission, then requests the friend's game list and opens a dialog whose items send a game
 * invite. A long press flies a separate image along a quadratic Bézier curve from the icon to
 * another image, shrinking it as it goes, and hides this view. The tap casts the hosting context
 * to ChattingActivity, the long press needs setLocationView to have been called first, and the
 * guide states are kept as SPUtil string flags.
 */
package com.syroria.app.widget;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.ainim.EvaluateAnim;
import com.syroria.app.dialog.IMGameListDialog;
import com.syroria.app.entity.IMGameListEntity;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.im.acitivity.chatting.ChattingActivity;
import com.syroria.app.im.helper.InviteGameControl;
import com.syroria.app.im.widget.IMKeyBoard;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.PermissionUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;

public class PlayGameTipsView extends BaseCustomViewGroup {

    /**
     * Preference key; the arrow stays hidden only while its stored value is exactly "1", which
     * hideArrow writes.
     */
    public static final String GUIDE_HIDE_ARROW = "guide_hide_arrow";
    /**
     * Preference key set to "1" each time the long-press animation starts.
     */
    public static final String GUIDE_HIDE_PLAY_IV = "guide_hide_play_iv";
    @BindView(R.id.play_game_tips_view_iv)
    ImageView  playGameIv;
    @BindView(R.id.play_game_tips_view_tv)
    TextView   arrow_tipsTv;
    /**
     * Target and flying images supplied by setLocationView; playAnim dereferences both, so a long
     * press before that call throws NullPointerException.
     */
    private ImageView gameIv;
    private ImageView tipsIv;

    public PlayGameTipsView(Context context) {
        super(context);
    }

    public PlayGameTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayGameTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_play_game_tips_view;
    }

    @Override
    protected void init() {

        // Returning true consumes the long press, so the click listener below does not also fire
        // for the same touch.
        playGameIv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                playAnim();
                return true;
            }
        });

        // Any stored value other than "1", including the "0" default when nothing was saved,
        // leaves the arrow visible.
        boolean guide_hide_arrow = SPUtil.getString(GUIDE_HIDE_ARROW, "0").equals("1");
        if (guide_hide_arrow) {
            arrow_tipsTv.setVisibility(INVISIBLE);
        } else {
            arrow_tipsTv.setVisibility(VISIBLE);
        }

        playGameIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounces repeated taps before any keyboard or network work.
                if (CommonUtil.isFastClick()) return;
                // The keyboard lookup assumes the context is a ChattingActivity; any other host
                // throws ClassCastException here.
                if (EmojiKeyboardStatusHelper.getKeyBoardIsVisible((Activity) mContext)) {
                    IMKeyBoard keyBoard = ((ChattingActivity) mContext).getKeyBoard();
                    CommonUtil.hideSoftInput(mContext,keyBoard.getEditText(), 0);
                }
                // Without storage permission the tap ends with a toast and no request is sent.
                if (!PermissionUtil.getSDPermission()) {
                    ToastUtil.show(R.string.op_sd_permission);
                    return;
                }
                UmengUtil.IMAppiontClick();
                final ChattingActivity activity= (ChattingActivity) mContext;
                // Requests the game list for the current chat friend; the response is handled in
                // the listener, not in this method.
                HttpHelper.getInstance().loadServer(APIManager.getIMGameList(activity.getFriendID()), null, new LoadListener<IMGameListEntity>() {
                    @Override
                    protected void presenterDestroy(String message, IMGameListEntity result) {
                        // Skips the dialog if the activity is already finishing when the result
                        // arrives, so no dialog is attached to a closing screen.
                        if (activity.isFinishing()) return;
                        IMGameListDialog imGameListDialog = new IMGameListDialog(activity);
                        imGameListDialog.show(result.getData());
                        imGameListDialog.setOnGameItemClickListener(new IMGameListDialog.onGameItemClickListener() {
                            @Override
                            public void onGameItemClick(int position, IMGameListEntity.DataBean.GameListBean data) {
                                // Each picked game sends an invite built from the friend ID, the
                                // game's flag and name, and the activity's nickname.
                                InviteGameControl.sendAppiontInvite(activity,activity.getFriendID(),data.getFlag(),activity.getNickName(),data.getName());
                            }
                        });
                    }

                    @Override
                    public void onSuccess(String message, IMGameListEntity result) {

                    }
                });
            }
        });
    }

    @Override
    public void setData(Object data) {

    }

    private void playAnim() {
        // Calculate the start point of the start view runs in parent coordinate
        int[] startLoc = new int[2];
        playGameIv.getLocationInWindow(startLoc);
        // Both points shift window coordinates up by 45dp plus the status-bar height, so start and
        // end share the same reference.
        Point startP = new Point(startLoc[0], startLoc[1] - UiUtil.dp2Px(45) - getStatusBarHeight());

        // Calculate the end point of the end view run in parent coordinate
        int[] endLoc = new int[2];
        gameIv.getLocationInWindow(endLoc);
        Point endLocP = new Point(endLoc[0], endLoc[1] - UiUtil.dp2Px(45) - getStatusBarHeight());

        // Calculate the control point run in parent coordinate
        int eventX = (startP.x + endLocP.x) / 2 - 100;
        int eventY = startP.y - 100;
        Point controlP = new Point(eventX, eventY);

        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BizierEvaluator2(controlP), startP, endLocP);
        valueAnimator.setDuration(800);// ms
        // The flying image is shown and this view removed from layout before the animator starts,
        // so only the moving image is visible.
        tipsIv.setVisibility(VISIBLE);
        this.setVisibility(GONE);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point currentPoint = (Point) animation.getAnimatedValue();
                // tipsIv must carry MarginLayoutParams; its position is driven by left and top
                // margins offset 15dp from the curve point.
                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tipsIv.getLayoutParams();
                margin.leftMargin = currentPoint.x + UiUtil.dp2Px(15);
                margin.topMargin = currentPoint.y + UiUtil.dp2Px(15);
                // The side length comes from EvaluateAnim.getValue with the animated fraction and
                // the 65dp and 30dp bounds, and is applied to both width and height so the image
                // stays square.
                int animatedValue = EvaluateAnim.getValue(animation.getAnimatedFraction(), UiUtil.dp2Px(65), UiUtil.dp2Px(30));
                margin.height=animatedValue;
                margin.width=animatedValue;
                tipsIv.setLayoutParams(margin);
                LogUtil.i(TAG, "animation:" + animation.getAnimatedFraction());
                // Hides the image just before the last frame, once the animated fraction passes
                // 0.98.
                if (animation.getAnimatedFraction() > 0.98) {
                    tipsIv.setVisibility(GONE);
                }
            }
        });
        valueAnimator.start();
        SPUtil.setString(GUIDE_HIDE_PLAY_IV, "1");
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        Resources res = mContext.getResources();
        // getIdentifier returns 0 when the platform has no such dimension, in which case the
        // height stays 0.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // get status bar height
            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public void setLocationView(ImageView gameIv, ImageView tipsIv) {
        this.gameIv = gameIv;
        this.tipsIv = tipsIv;
    }

    /**
     * Hides the arrow now and persists "1" so later init calls start with it hidden.
     */
    public void hideArrow() {
        arrow_tipsTv.setVisibility(INVISIBLE);
        SPUtil.setString(GUIDE_HIDE_ARROW, "1");
    }

    /**
     * Quadratic Bézier evaluator: each coordinate is (1-t)²·start + 2t(1-t)·control + t²·end,
     * truncated to int; t=0 returns the start point and t=1 the end point.
     */
    public class BizierEvaluator2 implements TypeEvaluator<Point> {
        private Point controllPoint;

        public BizierEvaluator2(Point controllPoint) {
            this.controllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }
}
