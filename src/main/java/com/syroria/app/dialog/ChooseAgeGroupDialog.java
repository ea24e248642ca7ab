/*
 * Dialog that asks the user to choose a preferred matching age group: "1" for the child option,
 * "2" for the people option, and "0" for none. Tapping an option updates the selected icon and
 * shadow and plays a short pop-then-settle scale animation. Confirm sends the choice to the
 * server, and only after the response does it store the choice locally, notify the listener and
 * close. The dialog cannot be cancelled by touching outside or by back, so within this class it
 * closes only via the close icon or after a confirmed choice.
 */
package com.syroria.app.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class ChooseAgeGroupDialog extends BaseDialog {

    @BindView(R.id.child_selected_iv)
    ImageView childSelectedIv;
    @BindView(R.id.people_selected_iv)
    ImageView peopleSelectedIv;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.child_rl)
    RelativeLayout childRl;
    @BindView(R.id.people_rl)
    RelativeLayout peopleRl;
    @BindView(R.id.age_group_close_iv)
    ImageView closeIv;
    @BindView(R.id.child_shadow_bg)
    View childShadowBg;
    @BindView(R.id.people_shadow_bg)
    View peopleShadowBg;
    /**
     * Holds "0", "1" or "2" after taps. show can store any string its caller passes.
     */
    private String selected = "0";
    /**
     * Set by show and read when the confirm request returns. It may be null, in which case no
     * callback is made.
     */
    private ChooseAgeGroupListener listener;
    /**
     * Each tap replaces these fields, so the dismiss listener can cancel only the most recent
     * pair.
     */
    private ValueAnimator valueAnimator;
    private ValueAnimator backAnimator;

    public ChooseAgeGroupDialog(Activity activity) {
        super(activity);
        // Disabling outside-touch and back cancel makes dismissal depend on the close icon, which
        // show hides for GAME, or on a successful confirm.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // stop running scale animations when the dialog goes away
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                if (backAnimator != null) {
                    backAnimator.cancel();
                }
            }
        });
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked() {
        // With nothing chosen, a toast is shown and no request is made.
        if (selected.equals("0")) {
            ToastUtil.show("请选择期望匹配的年龄段~");
            return;
        }
        // Copying the choice means a tap during the request cannot change what gets saved or
        // reported.
        final String ageGroup = selected;
        HttpHelper.getInstance().loadServer(APIManager.getUserAgeGroupAPI(ageGroup), null, new LoadListener<BaseResponse>() {
            @Override
            protected void presenterDestroy(String jsonKey, BaseResponse response) {
                // Local state changes only after the server answers, so the stored and reported
                // group always match what was sent.
                UserUtil.setAgeGroup(ageGroup);
                if (listener != null) {
                    listener.onSelected(ageGroup);
                }
                ToastUtil.show(response.getMessage());
                ChooseAgeGroupDialog.this.dismiss();
            }

            @Override
            public void onSuccess(String jsonKey, BaseResponse response) {
            }
        });
    }

    @OnClick(R.id.child_rl)
    public void onChildRlClicked() {
        childSelectedIv.setImageResource(R.mipmap.img_age_group_selected);
        peopleSelectedIv.setImageResource(R.mipmap.img_age_group_un_selected);
        childShadowBg.setVisibility(View.VISIBLE);
        peopleShadowBg.setVisibility(View.INVISIBLE);
        selected = "1";
        startAnim(childRl);
    }

    /**
     * The selected option grows from 0.9 to 1.1 over 250 ms, then the back animation returns it to
     * 1.0 over another 250 ms.
     */
    private void startAnim(final RelativeLayout rl) {
        valueAnimator = ValueAnimator.ofFloat(0.9f, 1.1f);
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rl.setScaleX(value);
                rl.setScaleY(value);
                // Only the final update frame reaches fraction 1, which chains the settle-back
                // step once per pop.
                if (animation.getAnimatedFraction() == 1) {
                    startBackAnim(rl);
                }
            }
        });
        valueAnimator.start();
    }

    private void startBackAnim(final RelativeLayout rl) {
        backAnimator = ValueAnimator.ofFloat(1.1f, 1.0f);
        backAnimator.setDuration(250);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rl.setScaleX(value);
                rl.setScaleY(value);
            }
        });
        backAnimator.start();
    }

    @OnClick(R.id.people_rl)
    public void onPeopleRlClicked() {
        childSelectedIv.setImageResource(R.mipmap.img_age_group_un_selected);
        peopleSelectedIv.setImageResource(R.mipmap.img_age_group_selected);
        childShadowBg.setVisibility(View.INVISIBLE);
        peopleShadowBg.setVisibility(View.VISIBLE);
        selected = "2";
        startAnim(peopleRl);
    }

    /**
     * Restores the icons and shadows for "0", "1" or "2". Any other value is stored as the
     * selection but leaves the visuals as they were. SETTING shows the close icon, while GAME
     * hides it, so the user must confirm a choice to leave.
     */
    public void show(String s, Type type, ChooseAgeGroupListener listener) {
        this.listener = listener;
        this.selected = s;
        if (s.equals("0")) {
            childShadowBg.setVisibility(View.INVISIBLE);
            peopleShadowBg.setVisibility(View.INVISIBLE);
            childSelectedIv.setImageResource(R.mipmap.img_age_group_un_selected);
            peopleSelectedIv.setImageResource(R.mipmap.img_age_group_un_selected);
        } else if (s.equals("1")) {
            childShadowBg.setVisibility(View.VISIBLE);
            peopleShadowBg.setVisibility(View.INVISIBLE);
            childSelectedIv.setImageResource(R.mipmap.img_age_group_selected);
            peopleSelectedIv.setImageResource(R.mipmap.img_age_group_un_selected);
        } else if (s.equals("2")) {
            childShadowBg.setVisibility(View.INVISIBLE);
            peopleShadowBg.setVisibility(View.VISIBLE);
            childSelectedIv.setImageResource(R.mipmap.img_age_group_un_selected);
            peopleSelectedIv.setImageResource(R.mipmap.img_age_group_selected);
        }
        if (type == Type.SETTING) {
            closeIv.setVisibility(View.VISIBLE);
        } else {
            closeIv.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.age_group_close_iv)
    public void onCloseViewClicked() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_age_group;
    }

    public interface ChooseAgeGroupListener {
        void onSelected(String ageGroup);
    }

    /**
     * Picks whether show exposes the close icon. Only SETTING does.
     */
    public enum Type {
        GAME, SETTING;
    }
}
