/*
 * Custom view that inflates the same header layout as PlayerHomePraiseHead but fills in only
 * today's and the total praise counts. The rank views and the din font are left untouched.
 */
package com.syroria.app.activity.playHome.praise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.widget.BaseCustomViewGroup;

public class PraiseHeadView extends BaseCustomViewGroup<PlayerHomePraiseEntity.DataBean> {

    @BindView(R.id.today_praise_num_tv)
    TextView todayPraiseNumTv;
    @BindView(R.id.all_praise_num_tv)
    TextView allPraiseNumTv;

    public PraiseHeadView(Context context) {
        super(context);
    }

    public PraiseHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.holder_player_home_praise;
    }

    @Override
    public void setData(PlayerHomePraiseEntity.DataBean dataBean) {
        String todayNum = dataBean.getPraiseToday();
        String allNum = dataBean.getPraiseTotal();
        todayPraiseNumTv.setText(todayNum);
        allPraiseNumTv.setText(allNum);
    }

}
