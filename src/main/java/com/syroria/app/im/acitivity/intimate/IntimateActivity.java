/*
 * Shows how close the user is to one friend: both avatars, a number and an animated progress bar.
 * init fills the title, the number and the avatars from intent extras. Each onResume fetches the
 * friend's player data and animates the bar to the fetched value. On failure it animates to the
 * last known value instead. intimacyNum is shared between the fetch callbacks and the animation,
 * and the animator is cancelled in onDestroy.
 */
package com.syroria.app.im.acitivity.intimate;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 亲密度
 */
public class IntimateActivity extends BaseActivity {
    /**
     * Intent extra keys that a caller must set: friend name, starting intimacy value, friend
     * avatar and friend uid.
     */
    public static final String FRIEND_NAME = "friend_name";
    public static final String INTIMATE = "intimate";
    public static final String AVATAR = "avatar";
    public static final String FRIEND_UID = "friend_uid";
    @BindView(R.id.intimate_progress_iv)
    ImageView intimateProgressIv;
    @BindView(R.id.intimate_num_tv)
    TextView intimateNumTv;
    @BindView(R.id.left_avatar_iv)
    RoundedImageView leftAvatarIv;
    @BindView(R.id.right_avatar_iv)
    RoundedImageView rightAvatarIv;
    private ValueAnimator animator;
    /**
     * The value that fills the bar completely; any larger value is capped at full.
     */
    public static int MAX_INTIMATE = 3000;
    /**
     * Starts as the intent value and is replaced by each successful fetch, so a failed refresh
     * re-animates the last value it knew.
     */
    private String intimacyNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_intimate;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        String friendName = "我和" + getIntent().getStringExtra(FRIEND_NAME);
        // Long titles are shortened by three characters plus an ellipsis. For example, "我和ABCDE"
        // has 7 characters and becomes "我和AB...".
        if (friendName.length() >= 7) {
            friendName = friendName.substring(0, (friendName.length() - 3)) + "...";
        }
        setNavTitle(friendName + "的亲密度");
        intimacyNum = getIntent().getStringExtra(INTIMATE);
        String friendAvatar = getIntent().getStringExtra(AVATAR);
        intimateNumTv.setText(intimacyNum);
        // The left avatar is the current user and the right one is the friend. The click handlers
        // below follow the same order.
        ImageHelper.getInstance().load(UserUtil.getAvatar(), leftAvatarIv);
        ImageHelper.getInstance().load(friendAvatar, rightAvatarIv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value is re-fetched each time the screen returns to the foreground, so the bar
        // animates again.
        getIntimate();
    }

    private void getIntimate() {
        String friendUid = getIntent().getStringExtra(FRIEND_UID);
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(friendUid, 1, ""), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            protected void presenterDestroy(String executeCode, PlayerHomeEntity e) {
                super.presenterDestroy(executeCode, e);
                // The fetched value is stored and animated from the presenterDestroy override;
                // onSuccess is left empty.
                intimacyNum = e.getData().getIntimacyNum();
                startProgressAnim(intimacyNum);
            }

            @Override
            public void onSuccess(String o, PlayerHomeEntity entity) {

            }

            @Override
            public void onFail(Throwable t, String msg) {
                super.onFail(t, msg);
                // Failure falls back to the stored value, which comes from the intent or an
                // earlier fetch.
                startProgressAnim(intimacyNum);
            }
        });
    }

    /**
     * 开始render进度动画
     */
    private void startProgressAnim(String process) {
        // This check stops a late network callback from touching views after the activity has
        // begun finishing.
        if (isFinishing()) {
            return;
        }
        // A null or empty value shows as 0.
        if (process == null || process.equals("")) {
            process = "0";
        }
        intimateNumTv.setText(process);
        if (isFinishing()) {
            return;
        }
        // The fraction is clamped to 0.2–1 so the bar is never shorter than a fifth. For example,
        // 300/3000 = 0.1 becomes 0.2, and 4500/3000 = 1.5 becomes 1.
        float percent = Integer.parseInt(process) * 1.0f / MAX_INTIMATE;
        if (percent < 0.2f) {
            percent = 0.2f;
        }
        if (percent >= 1f) {
            percent = 1f;
        }
        // The bar is a 110dp image slid in by a negative left margin. It starts fully off to the
        // left and ends with the filled width showing. For example, if 110dp is 330px and the
        // fraction is 0.5, width = 165 and the margin animates from -330 to -165 over 1000 ms.
        int width = (int) (percent * UiUtil.dp2Px(110));
        int margin = -(UiUtil.dp2Px(110) - width);
        animator = ValueAnimator.ofInt(0 - UiUtil.dp2Px(110), margin);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (int) animation.getAnimatedValue();
                // The cast requires the image's parent to use margin-aware layout params.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) intimateProgressIv.getLayoutParams();
                params.leftMargin = curValue;
                intimateProgressIv.setLayoutParams(params);
            }
        });
        animator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops update callbacks from setting margins on views of a destroyed activity.
        if (animator != null) {
            animator.cancel();
        }
    }

    @OnClick(R.id.left_avatar_iv)
    public void onLeftAvatarIvClicked() {
        PlayerActivity.start(self, UserUtil.getUid());
    }

    @OnClick(R.id.right_avatar_iv)
    public void onRightAvatarIvClicked() {
        String friendUid = getIntent().getStringExtra(FRIEND_UID);
        PlayerActivity.start(self, friendUid);
    }
}
