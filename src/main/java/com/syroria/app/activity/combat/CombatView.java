/*
 * Inflates the combat card and fills it from a CombatBean: play count, avatar, nickname, five
 * chart scores for the radar view, exceed percentage, level and QR image. init sizes the header
 * from the device width and stretches the container to the device height. The QR section can be
 * hidden or shown.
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

public class CombatView extends BaseCustomViewGroup<CombatBean> {
    // 分享图容器
    @BindView(R.id.combat_container_layout)
    LinearLayout combatContainerLayout;
    // 分享图片头部
    @BindView(R.id.combat_pic_head_layout)
    RelativeLayout combatPicHeadLayout;
    /** 总游玩次数 */
    @BindView(R.id.combat_pic_total_txt)
    CombatNumView combatPicTotalTxt;
    /** 详情人物头像 */
    @BindView(R.id.combat_pic_head_img)
    ImageView combatPicHeadImg;
    /** 详情玩家名字 */
    @BindView(R.id.combat_pic_nick_txt)
    TextView combatPicNickTxt;
    /** 雷达图 */
    @BindView(R.id.combat_pic_radar_view)
    CombatRadarView combatPicRadarView;
    /** 等级超越描述 */
    @BindView(R.id.combat_pic_level_dec_txt)
    TextView combatPicLevelDecTxt;
    /** 等级 */
    @BindView(R.id.combat_pic_num_view)
    CombatNumView combatPicNumView;
    /** 二维码图 */
    @BindView(R.id.combat_pic_two_code_img)
    ImageView combatPicTwoCodeImg;

    @BindView(R.id.qr_code_ll)
    LinearLayout qrCodeLl;

    public CombatView(Context context) {
        super(context);
    }


    public CombatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_combat;
    }

    @Override
    protected void init() {
        // Multiplying before dividing keeps the 327:1065 ratio exact in int maths, e.g. width 1080
        // gives 353160 / 1065 = 331px.
        combatPicHeadLayout.getLayoutParams().height = UiUtil.getDeviceWidth() * 327 / 1065;
        combatContainerLayout.getLayoutParams().height = UiUtil.getDeviceHeight();
    }

    @Override
    public void setData(CombatBean data) {
        // A null bean is ignored and the card keeps its previous contents.
        if (null == data) return;
        CombatDetaiBean detaiBean = data.getInfo();
        if (null != detaiBean) {
            combatPicTotalTxt.setText("" + detaiBean.getPlay_num());
            ImageHelper.getInstance().loadCirImage(detaiBean.getAvatar(), combatPicHeadImg);
            combatPicNickTxt.setText("" + detaiBean.getNickname());
            CombatLevelBean levelBean = detaiBean.getChart();
            if (null != levelBean) {
                // The order hand, luck, learn, logic, reaction must match the radar view's title
                // order, from the top corner clockwise.
                List<Double> scoreList = new ArrayList<>();
                // parseDouble throws on null or non-numeric strings, which aborts setData before
                // the exceed, level and QR fields are set.
                scoreList.add(Double.parseDouble(levelBean.getHand()));
                scoreList.add(Double.parseDouble(levelBean.getLuck()));
                scoreList.add(Double.parseDouble(levelBean.getLearn()));
                scoreList.add(Double.parseDouble(levelBean.getLogic()));
                scoreList.add(Double.parseDouble(levelBean.getReaction()));
                combatPicRadarView.setData(scoreList);
            }
            // The exceed value is shown as given with a percent sign appended.
            combatPicLevelDecTxt.setText(detaiBean.getExceed() + "%");
            combatPicNumView.setText("" + detaiBean.getLevel());
            ImageHelper.getInstance().load(detaiBean.getQrcode(), combatPicTwoCodeImg);
        }
    }

    /**
     * GONE removes the QR section from layout, so the card's content reflows.
     */
    public void hideQrCode() {
        qrCodeLl.setVisibility(GONE);
    }

    public void showQrCode() {
        qrCodeLl.setVisibility(VISIBLE);
    }
}
