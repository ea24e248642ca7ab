/*
 * Header panel for a player's game record screen. It scales its top area to the device width,
 * builds a tip popup once, and fills it from a CombatDetaiBean passed to the two-argument setData:
 * nickname, game count, level, percentage, sex icon and a five-value radar chart. That call also
 * stores the nickname, avatar and target uid, which the history-row click reads later to decide
 * whether to open CombatHistoryActivity. Click handlers are attached by
 * CombatHeadView_ViewBinding. The back button calls the host Activity's onBackPressed, and the tip
 * area toggles the popup.
 */
package com.syroria.app.activity.combat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.combat.history.CombatHistoryActivity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CombatHeadView extends BaseCustomViewGroup<CombatDetaiBean> {
    @BindView(R.id.combat_head_total_num_view)
    CombatNumView combatHeadTotalNumView;
    @BindView(R.id.combat_head_total_layout)
    RelativeLayout combatHeadTotalLayout;
    @BindView(R.id.combat_head_nickname_txt)
    TextView combatHeadNicknameTxt;
    @BindView(R.id.combat_head_level_num_view)
    CombatNumView combatHeadLevelNumView;
    @BindView(R.id.combat_head_level_dec_txt)
    TextView combatHeadLevelDecTxt;
    @BindView(R.id.combat_head_radar_view)
    CombatRadarView combatHeadRadarView;
    @BindView(R.id.combat_head_avatar_img)
    ImageView combatHeadAvatarImg;
    @BindView(R.id.combat_head_sex_img)
    ImageView combatHeadSexImg;
    @BindView(R.id.combat_head_level_num_layout)
    LinearLayout combatHeadLevelNumLayout;
    @BindView(R.id.combat_head_back_btn)
    ImageButton combatHeadBackBtn;
    @BindView(R.id.combat_head_share_btn)
    ImageButton combatHeadShareBtn;
    @BindView(R.id.combat_head_detail_layout)
    LinearLayout combatHeadDetailLayout;
    @BindView(R.id.combat_head_tip_img)
    ImageView combatHeadTipImg;
    @BindView(R.id.combat_head_which_tv)
    TextView combatHeadWhichTv;
    @BindView(R.id.com_bat_title)
    TextView comBatTitle;

    public CombatHeadView(Context context) {
        super(context);
    }

    public CombatHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombatHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The panel height stays at a 274:750 ratio to the screen width. For example, a 1080 px
        // wide screen gives 1080*274/750 = 394 px after integer division. Multiplying before
        // dividing avoids losing precision to truncation.
        int height = UiUtil.getDeviceWidth() * 274 / 750;

        // Changes the existing layout params in place. This only works if the bound fields are
        // already set when init runs; otherwise this line throws a NullPointerException.
        combatHeadTotalLayout.getLayoutParams().height = height;

        // The popup content is inflated once and reused. Its text view is filled later by setData
        // with the notice text.
        View contentView = View.inflate(getContext(), R.layout.custom_view_combat_tip_popup_window, null);
        mPopupWindowTipTxt = (TextView) contentView.findViewById(R.id.combat_popup_window_tip_txt);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With outside touches enabled and the window focusable, a tap outside the popup closes
        // it.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_combat_head;
    }


    /**
     * Back and share both reach this handler, but only back has a case. The share id falls to
     * default, and the hosting screen can attach its own listener through getShareBtn.
     */
    @OnClick({R.id.combat_head_back_btn, R.id.combat_head_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cast requires this view to be created with an Activity context; any other
            // Context throws a ClassCastException here.
            case R.id.combat_head_back_btn:
                ((Activity) mContext).onBackPressed();
                break;
            default:
        }
    }

    private PopupWindow mPopupWindow;

    /**
     * Setting a listener on the returned button replaces the one installed by the binding class.
     */
    public ImageButton getShareBtn(){

        return combatHeadShareBtn;
    }
    private TextView mPopupWindowTipTxt;

    @Override
    public void setData(CombatDetaiBean data) {

    }

    /**
     * These three fields are written by setData(data, uid) and read by the history click. They
     * stay null until setData runs.
     */
    private String nick;
    private String avatar;
    private String uid_to;

    @OnClick(R.id.combat_history_rl)
    public void onCombatHistoryRlClicked() {
        // History opens only for the user's own record. A null uid_to counts as the user's own, so
        // a click before setData also opens it. When another user's uid is set, the click does
        // nothing.
        if (uid_to == null || uid_to.equals(UserUtil.getUid())) {
            Intent intent = new Intent();
            intent.putExtra("nick", nick);
            intent.putExtra("avatar", avatar);
            CombatHistoryActivity.start(mContext, intent, CombatHistoryActivity.class);
        }


    }

    @BindView(R.id.combat_history_rl)
    RelativeLayout combatHistoryRl;


    /**
     * The self/other label texts are chosen from uid alone, even when data is null. When data is
     * null, nick and avatar keep whatever values they had before.
     */
    public void setData(CombatDetaiBean data, String uid) {

        //昵称和头像是用来查看历史传递的
        if (data != null) {
            nick = data.getNickname();
            avatar = data.getAvatar();
        }
        uid_to = uid;
        if (uid != null && !uid.equals(UserUtil.getUid())) {
            //他人
            combatHeadWhichTv.setText("TA超过了");

            comBatTitle.setText("TA的游戏总局数");

        } else {
            //自己
            combatHeadWhichTv.setText("你超过了");
            comBatTitle.setText("我的游戏总局数");
        }


        if (data == null) {
            return;
        }
        // Appending "" turns numbers into text; a null value is shown as the text "null".
        combatHeadTotalNumView.setText(data.getPlay_num() + "");
        //昵称
        combatHeadNicknameTxt.setText(data.getNickname() + "");
        //头像

        ImageHelper.getInstance().loadCirImage(data.getAvatar(), R.mipmap.icon_combat_head, combatHeadAvatarImg);
        //等级
        combatHeadLevelNumView.setText(data.getLevel() + "");
        //打败了
        combatHeadLevelDecTxt.setText(data.getExceed()+"%");
        //性别
        if ("1".equals(data.getSex())) {
            // Sex "1" shows the boy icon and "2" the girl icon. Any other value, including null,
            // hides the icon.
            combatHeadSexImg.setVisibility(View.VISIBLE);
            combatHeadSexImg.setImageResource(R.mipmap.icon_voice_sex_boy);
        } else if ("2".equals(data.getSex())) {
            combatHeadSexImg.setVisibility(View.VISIBLE);
            combatHeadSexImg.setImageResource(R.mipmap.icon_voice_sex_girl);
        } else {
            combatHeadSexImg.setVisibility(View.GONE);
        }
        //图表
        CombatLevelBean chart = data.getChart();
        // Radar values go in the fixed order hand, luck, learn, logic, reaction. A null or
        // non-numeric string throws while parsing, which also skips setting the popup notice text
        // further down.
        if (chart != null) {
            List<Double> dataList = new ArrayList<>();
            dataList.add(Double.parseDouble(chart.getHand()));
            dataList.add(Double.parseDouble(chart.getLuck()));
            dataList.add(Double.parseDouble(chart.getLearn()));
            dataList.add(Double.parseDouble(chart.getLogic()));
            dataList.add(Double.parseDouble(chart.getReaction()));
            combatHeadRadarView.setData(dataList);
        }
        //说明
        mPopupWindowTipTxt.setText(data.getNotice()+"");
    }

    @OnClick(R.id.combat_head_tip_layout)
    public void onViewClicked() {
        // Each tap alternates between showing the popup directly under the tip icon and closing
        // it.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow.showAsDropDown(combatHeadTipImg, 0, 0);
            }
        }
    }
}
