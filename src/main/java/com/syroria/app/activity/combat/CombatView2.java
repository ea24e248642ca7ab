/*
 * Custom view group that draws a player's combat card from a CombatBean: avatar, nickname, play
 * count, level, exceed percentage, a five-score radar chart and a QR image. init sizes the header
 * and the container from screen dimensions, setData fills the bound child views, and hideQrCode
 * and showQrCode toggle the QR block. Each of these uses fields bound from the getLayoutID layout,
 * so binding must happen before any of them runs.
 */
package com.syroria.app.activity.combat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：战斗力View
 */

public class CombatView2 extends BaseCustomViewGroup<CombatBean> {
    @BindView(R.id.combat_pic_head_img)
    ImageView combatPicHeadImg;
    @BindView(R.id.combat_pic_total_txt)
    CombatNumView combatPicTotalTxt;
    @BindView(R.id.combat_pic_head_layout)
    RelativeLayout combatPicHeadLayout;
    @BindView(R.id.combat_pic_radar_view)
    CombatRadarView combatPicRadarView;
    @BindView(R.id.combat_pic_num_view)
    CombatNumView combatPicNumView;
    @BindView(R.id.combat_pic_level_dec_txt)
    TextView combatPicLevelDecTxt;
    @BindView(R.id.combat_pic_two_code_img)
    ImageView combatPicTwoCodeImg;
    @BindView(R.id.combat_pic_nick_txt)
    TextView combatPicNickTxt;
    @BindView(R.id.combat_container_layout)
    LinearLayout combatContainerLayout;
    @BindView(R.id.qr_code_ll)
    LinearLayout qrCodeLl;

    public CombatView2(Context context) {
        super(context);
    }

    public CombatView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombatView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void init() {
        // Header height keeps a fixed ratio to screen width, and multiplying before dividing
        // matters in integer math, since 327 / 1065 alone is 0. Example: width 1080 gives 1080 *
        // 327 = 353160, then / 1065 = 331 px.
        combatPicHeadLayout.getLayoutParams().height = UiUtil.getDeviceWidth() * 327 / 1065;
        // The container is made exactly one screen tall, whatever its content.
        combatContainerLayout.getLayoutParams().height = UiUtil.getDeviceHeight();
    }

    @Override
    public void setData(CombatBean bean) {
        if (bean == null) {
            return;
        }
        CombatDetaiBean info = bean.getInfo();
        // Without info nothing changes; with info but no chart, every field except the radar is
        // still filled.
        if (info != null) {

            combatPicTotalTxt.setText("" + info.getPlay_num());
            ImageHelper.getInstance().loadCirImage(info.getAvatar(), combatPicHeadImg);
            combatPicNickTxt.setText("" + info.getNickname());
            CombatLevelBean chart = info.getChart();
            if (chart != null) {

                // Scores arrive as strings and must parse as numbers: Double.parseDouble throws on
                // null or on text like "abc", which ends setData before the level text, level
                // number and QR image are set. The order hand, luck, learn, logic, reaction fixes
                // each score's index in the list the radar view receives.
                List<Double> list = new ArrayList<>();
                list.add(Double.parseDouble(chart.getHand()));
                list.add(Double.parseDouble(chart.getLuck()));
                list.add(Double.parseDouble(chart.getLearn()));
                list.add(Double.parseDouble(chart.getLogic()));
                list.add(Double.parseDouble(chart.getReaction()));
                combatPicRadarView.setData(list);
            }
            // Exceed is shown with a percent sign appended, e.g. 85 becomes "85%".
            combatPicLevelDecTxt.setText(info.getExceed() + "%");
            combatPicNumView.setText("" + info.getLevel());
            ImageHelper.getInstance().load(info.getQrcode(),combatPicTwoCodeImg);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_combat2;
    }

    public void hideQrCode() {
        qrCodeLl.setVisibility(GONE);
    }

    public void showQrCode() {
        qrCodeLl.setVisibility(VISIBLE);
    }
}
