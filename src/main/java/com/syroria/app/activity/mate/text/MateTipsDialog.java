/*
 * Dialog explaining the daily match allowance. show puts the coin price for an extra match into
 * the message, and tapping the close icon or content_ll dismisses it.
 */
package com.syroria.app.activity.mate.text;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.dialog.BaseDialog;

/**
 * 解释dialog
 */

public class MateTipsDialog extends BaseDialog {


    @BindView(R.id.mate_close)
    ImageView mateClose;
    @BindView(R.id.content_ll)
    LinearLayout linearLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.mate_count_tv)
    TextView mateCountTv;

    public MateTipsDialog(Activity context) {
        super(context);
        // The views are used right after super, so the base dialog constructor must already have
        // inflated and bound the layout.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The empty listener makes rlContent clickable, so taps on it are taken there and do
        // nothing.
        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_mate_tips;
    }

    /**
     * Only writes the message with the given price inserted into the fixed wording, for example
     * "10".
     */
    public void show(String price) {
        mateCountTv.setText("每天5次匹配机会，当天次数使用完后，每" + price + "金币可以额外购买1次匹配机会");

    }

    @OnClick(R.id.mate_close)
    public void onViewClicked() {
        dismiss();
    }


}
