/*
 * Renders a seven-cell sign-in row where each IniBean gives a cell its day label and coin amount.
 * The total sign count and today's sign flag are fixed at construction and decide which cells look
 * passed, current or still ahead. beforeSetTag sizes each cell's right spacer from the screen
 * width, and bindView picks backgrounds and text colours by position. A count of zero, or a
 * finished week not yet signed today, resets the row so only the first cell is highlighted.
 */
package com.syroria.app.activity.sign.sign240;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.adapter.BaseSimpleListAdapter;
import com.syroria.app.adapter.BaseViewHolder;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.utils.UiUtil;

import java.util.List;

/**
 * 签到列表adapter
 */
public class SignListAdapter extends BaseSimpleListAdapter<SignEntity.DataBean.IniBean, SignListAdapter.Holder> {

    private String signCount;
    private String isSign;
    /**
     * This is the gap between the seven 26dp cells once 24dp margins on both sides are removed,
     * shared over six gaps. At 3 pixels per dp on a 1080px screen it is (1080 - 144 - 546) / 6 =
     * 65px, and integer division drops any remainder.
     */
    private int space_width = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(24.0F) * 2 - UiUtil.dp2Px(26.0F) * 7) / 6;

    public SignListAdapter(Context context, List<SignEntity.DataBean.IniBean> list, String signCount, String isSign) {
        super(context, list);
        this.signCount = signCount;
        this.isSign = isSign;
    }

    @Override
    protected void beforeSetTag(View convertView, int position, ViewGroup parent, Holder holder, SignEntity.DataBean.IniBean entity) {
        super.beforeSetTag(convertView, position, parent, holder, entity);
        // Applies the shared gap width to the row's right spacer so the cells spread evenly across
        // the screen.
        ViewGroup.LayoutParams layoutParams = holder.rightSpace.getLayoutParams();
        layoutParams.width = space_width;
        holder.rightSpace.setLayoutParams(layoutParams);
    }

    private Drawable getNormalBg() {
        return mContext.getResources().getDrawable(R.drawable.shape_sign_normal_bg);
    }

    private Drawable getPassBg() {
        return mContext.getResources().getDrawable(R.drawable.shape_signed_bg);
    }

    private int getFutureTextColor() {
        return Color.parseColor("#a4a7ae");
    }

    private int getNormalTextColor() {
        return Color.parseColor("#34353a");
    }

    @Override
    protected void bindView(int position, Holder holder, View convertView, SignEntity.DataBean.IniBean entity) {
        holder.listItemSignListDayTv.setText(entity.getDay() + "天");
        holder.listItemSignListCoinTv.setText("+" + entity.getCoin());

        // Parsed on every bind; a signCount that is not a decimal integer throws
        // NumberFormatException.
        Integer count = Integer.valueOf(signCount);

        // This is the index within the current week: a count of 9 gives 2, and a count of 7 or 14
        // gives 0.
        int curPosition = count % 7;//已签到当前第几天

        // Zero signs, or a finished week not yet signed today, fall through to the fresh-week
        // layout in the else branch.
        if (count != 0 && !isEightDay()) {
            if (isSign.equals("0")) {//当天尚未签到

                if (position <= curPosition) {

                    // The cell at curPosition is the one to sign today and keeps normal colours.
                    // Cells before it get the passed background with a grey day label.
                    if (position == curPosition) {
                        holder.listItemSignListDayTv.setTextColor(getNormalTextColor());
                        holder.listItemSignListCoinTv.setBackground(getNormalBg());
                        holder.listItemSignListCoinTv.setTextColor(getNormalTextColor());
                    } else {
                        holder.listItemSignListCoinTv.setBackground(getPassBg());
                        holder.listItemSignListCoinTv.setTextColor(getNormalTextColor());
                        holder.listItemSignListDayTv.setTextColor(getFutureTextColor());
                    }
                } else {//未签到部分
                    holder.listItemSignListCoinTv.setBackground(getNormalBg());
                    holder.listItemSignListCoinTv.setTextColor(getFutureTextColor());
                    holder.listItemSignListDayTv.setTextColor(getFutureTextColor());
                }
            } else {//当天已签到

                // The count already includes today, so today's cell is curPosition - 1 and cells
                // from curPosition onward lie ahead; with count 3 that is cells 3 to 6. When
                // curPosition is 0, as with count 7, no cell matches and all seven take the passed
                // style.
                if (position > curPosition - 1 && curPosition != 0) {//未签到部分
                    holder.listItemSignListCoinTv.setBackground(getNormalBg());
                    holder.listItemSignListCoinTv.setTextColor(getFutureTextColor());
                    holder.listItemSignListDayTv.setTextColor(getFutureTextColor());
                } else {//已签到部分
                    holder.listItemSignListCoinTv.setBackground(getPassBg());
                    holder.listItemSignListCoinTv.setTextColor(getNormalTextColor());
                    holder.listItemSignListDayTv.setTextColor(getFutureTextColor());
                }
            }
        } else {   // 用户从未签到或已完成7天签到且尚未签当天，第一个小格通用
            if (position == 0) {
                holder.listItemSignListDayTv.setTextColor(getNormalTextColor());
                holder.listItemSignListCoinTv.setBackground(getNormalBg());
                holder.listItemSignListCoinTv.setTextColor(getNormalTextColor());
            } else {
                holder.listItemSignListCoinTv.setBackground(getNormalBg());
                holder.listItemSignListCoinTv.setTextColor(getFutureTextColor());
                holder.listItemSignListDayTv.setTextColor(getFutureTextColor());
            }
        }
    }

    /**
     * 完成7天签到但尚未签到当天
     */
    private boolean isEightDay() {
        // True only when today is unsigned and the count is a positive multiple of 7, such as 14.
        // The row then starts a new week instead of showing all cells as passed.
        return isSign.equals("0") && Integer.valueOf(signCount) % 7 == 0 && Integer.valueOf(signCount) >= 7;
    }

    public class Holder extends BaseViewHolder {
        @BindView(R.id.list_item_sign_list_day_tv)
        TextView listItemSignListDayTv;
        @BindView(R.id.list_item_sign_list_coin_tv)
        TextView listItemSignListCoinTv;
        @BindView(R.id.list_item_sign_list_view_group)
        LinearLayout listItemSignListViewGroup;
        @BindView(R.id.right_space)
        View rightSpace;

        public Holder(View v) {
            super(v);
        }
    }

    @Override
    public Holder getHolder(View v) {
        return new Holder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h_list_item_sign;
    }
}
