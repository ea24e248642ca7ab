/*
 * Binds the rows of a check-in strip, where each row shows a coin reward and a day label. Each
 * coin badge is styled as done, as today's pending slot or as still to come. The style comes from
 * the total check-in count and a flag for whether today is signed. Both are kept as strings and
 * parsed on every bind. setSignCount and setIsSign change them for the next bind.
 */
package com.syroria.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syroria.app.R;
import com.syroria.app.entity.SignEntity;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class SignListAdapter extends BaseListAdapter<SignEntity.DataBean.IniBean> {

    /**
     * Width left after 224dp, split into 14 equal parts that become each row's left and right
     * margin. For example, a 1080 px screen at density 3 gives (1080 - 672) / 14 = 29 px after
     * integer division.
     */
    private int margin = (UiUtil.getDeviceWidth() - UiUtil.dp2Px(224)) / 14;

    private String signCount;
    private String isSign;

    public SignListAdapter(Context context, List<SignEntity.DataBean.IniBean> infos,String signCount, String isSign) {
        super(context, infos);
        this.signCount = signCount;
        this.isSign = isSign;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(mContext, R.layout.list_item_sign_list, null);
            viewHolder = new ViewHolder(view);

            // The margin depends only on screen width, so it is set once when the row is inflated
            // and kept when the row is recycled.
            LinearLayout.LayoutParams father = (LinearLayout.LayoutParams) viewHolder.listItemSignListViewGroup.getLayoutParams();
            father.leftMargin = margin;
            father.rightMargin = margin;
            viewHolder.listItemSignListViewGroup.setLayoutParams(father);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.listItemSignListCoinTv.setText("+" + mInfos.get(i).getCoin());
        viewHolder.listItemSignListDayTv.setText("第" + mInfos.get(i).getDay() + "天");

        // Integer.valueOf throws NumberFormatException if signCount is null or not a decimal
        // integer. sign_count is the position within the current cycle of 7; a total of 10 gives
        // 3.
        Integer total_sign_count = Integer.valueOf(signCount);
        int sign_count = Integer.valueOf(signCount) % 7;
        // Every branch below sets both the text color and the background, so a recycled row never
        // keeps the look of its previous position.
        if(total_sign_count !=0 && !isEightDay()){
            //总签到数不为0,即签到过,总签次不是7的整数
            if(!isSign.equals("0")){
                //今日已签到
                if(i>sign_count-1){
                    // Here today is signed and i >= sign_count. sign_count is 0 only when the
                    // total is a multiple of 7, such as 14, and then every row counts as done.
                    // Otherwise these rows are gray and earlier rows are done; a total of 10 gives
                    // rows 0 to 2 done and the rest gray.
                    if(sign_count == 0){
                        viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.white));
                        viewHolder.listItemSignListCoinTv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_item_sign_complete));
                    }else{
                        viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.light_gray_text_color));
                        viewHolder.listItemSignListCoinTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_light_gray));
                    }
                }else{
                    viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.listItemSignListCoinTv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_item_sign_complete));
                }
            }else{
                //今日未签到
                if(i>sign_count){
                    // When today is not signed, rows after sign_count are gray, row sign_count is
                    // today's pending slot and earlier rows are done. A total of 3 gives rows 0 to
                    // 2 done and row 3 highlighted.
                    viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.light_gray_text_color));
                    viewHolder.listItemSignListCoinTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_light_gray));
                }else{
                    if(i == sign_count){
                        viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.ff6461));
                        viewHolder.listItemSignListCoinTv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_unsign_today));
                    }else{
                        viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.white));
                        viewHolder.listItemSignListCoinTv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_item_sign_complete));
                    }
                }
            }
        }else{
            //总签到数为0,即从未签到,或者签满一周
            if(i == 0){
                // Reached when the total is 0 or isEightDay holds; the strip restarts with row 0
                // as today's pending slot and every other row gray.
                viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.ff6461));
                viewHolder.listItemSignListCoinTv.setBackground(mContext.getResources().getDrawable(R.mipmap.icon_unsign_today));
            }else{
                viewHolder.listItemSignListCoinTv.setTextColor(mContext.getResources().getColor(R.color.light_gray_text_color));
                viewHolder.listItemSignListCoinTv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_light_gray));
            }
        }

        return view;
    }

    public void setSignCount(String count){
        this.signCount = count;
    }

    /**
     * True when today is not signed and the total is a positive multiple of 7, such as 7 or 14. A
     * total of 0 fails the >= 7 test and is handled by the zero check in getView instead.
     */
    private boolean isEightDay(){
        return isSign.equals("0") && Integer.valueOf(signCount)%7 == 0 && Integer.valueOf(signCount)>=7? true:false;
    }

    /**
     * Marks today as signed; rows pick up the new style the next time they are bound.
     */
    public void setIsSign(){
        isSign = "1";
    }

    /**
     * Row holder whose fields ButterKnife.bind fills through the companion binding class.
     */
    class ViewHolder {

        @BindView(R.id.list_item_sign_list_coin_tv)
        TextView listItemSignListCoinTv;
        @BindView(R.id.list_item_sign_list_day_tv)
        TextView listItemSignListDayTv;
        @BindView(R.id.list_item_sign_list_view_group)
        LinearLayout listItemSignListViewGroup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
