/*
 * Header view for the combat-total list: a line of text plus a close control, whose click listener
 * the owning fragment attaches through the getter.
 */
package com.syroria.app.activity.combat.total;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.widget.BaseCustomViewGroup;

public class CombatTotalHeadView extends BaseCustomViewGroup<String> {

    @BindView(R.id.combat_total_txt)
    TextView combatTotalTxt;

    @BindView(R.id.combat_total_tip_close_img)
    LinearLayout combatTotalTipCloseImg;

    public CombatTotalHeadView(Context context) {
        super(context);
    }

    public CombatTotalHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombatTotalHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_combat_total_head;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(String data) {
        // Null or empty data falls back to a fixed built-in explanation, so the text line is never
        // left blank.
        if(!TextUtils.isEmpty(data)){
            combatTotalTxt.setText(data + "");
        }else{
            combatTotalTxt.setText("总战绩是根据历史玩过的对战和多人游戏数据计算的，胜率越高的游戏排在越前面，胜率一致的游戏，玩的局数越多显示在越前面。");

        }
    }

    /**
     * Exposed so the fragment can hide the header and store the closed state when the user taps
     * this control.
     */
    public LinearLayout getCombatTotalTipCloseImg() {
        return combatTotalTipCloseImg;
    }
}
