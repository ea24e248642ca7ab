/*
 * Pop-up that shows the coins gained from signing in, blinks a star image, and closes itself after
 * two seconds or when the background row is tapped.
 */
package com.syroria.app.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;

public class SignDialog extends BaseDialog {

    @BindView(R.id.dialog_sign_star)
    ImageView dialogSignStar;
    @BindView(R.id.dialog_sign_coin)
    TextView dialogSignCoin;

    public SignDialog(Activity activity) {
        super(activity);
    }

    public void show(String coin) {
        // A coin value of "5" displays as "+5".
        dialogSignCoin.setText("+" + coin);
        startFlick(dialogSignStar);
        // The dismiss is posted on the star view, 2000 ms after show.
        dialogSignStar.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    private void startFlick(View view) {
        if (null == view) {
            return;
        }
        // Fades from opaque to transparent in 200 ms and back, repeating without end, so the star
        // flashes until the dialog closes.
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(200);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @OnClick(R.id.sign_success_rl)
    public void onViewClicked() {
        dismiss();
    }
}
