/*
 * Header block of the praise page, showing today's and total praise counts and the user's rank,
 * and opening the rank screen when the rank row is tapped. refreshView does all the work and
 * expects mContext to be a PlayerHomePraiseActivity. That activity's getFrom decides whether the
 * rank row is clickable, and its getIndex decides which tab the rank screen opens on.
 */
package com.syroria.app.activity.playHome.praise;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.rank.RankActivity;
import com.syroria.app.entity.PlayerHomePraiseEntity;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.rx.RxViewUtil;

import java.io.File;

import rx.functions.Action1;

public class PlayerHomePraiseHead extends BaseHolder<PlayerHomePraiseEntity.DataBean, IPlayerHomePraisePresenter> {

    @BindView(R.id.today_praise_num_tv)
    TextView todayPraiseNumTv;
    @BindView(R.id.all_praise_num_tv)
    TextView allPraiseNumTv;
    @BindView(R.id.rank_root_view)
    LinearLayout rankRootView;
    @BindView(R.id.today_rank_num_tv)
    TextView todayRankNumTv;

    public PlayerHomePraiseHead(Context context, IPlayerHomePraisePresenter iPlayerHomePraisePresenter) {
        super(context, iPlayerHomePraisePresenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_player_home_praise;
    }

    @Override
    public void refreshView(PlayerHomePraiseEntity.DataBean dataBean) {
        // The counters use the din font from assets/fonts, which is read from assets again on
        // every refresh.
        String path = "fonts" + File.separator + "din.ttf";
        Typeface typeface = Typeface.createFromAsset(this.mContext.getAssets(), path);
        todayPraiseNumTv.setTypeface(typeface);
        allPraiseNumTv.setTypeface(typeface);
        todayRankNumTv.setTypeface(typeface);

        String todayNum = dataBean.getPraiseToday();
        String allNum = dataBean.getPraiseTotal();
        todayPraiseNumTv.setText(todayNum);
        allPraiseNumTv.setText(allNum);
        // A null or empty rank hides both the number and its whole row; otherwise both are shown
        // with the rank text.
        if (!TextUtils.isEmpty(dataBean.getRank())) {
            todayRankNumTv.setText(dataBean.getRank());
            todayRankNumTv.setVisibility(View.VISIBLE);
            rankRootView.setVisibility(View.VISIBLE);
        } else {
            todayRankNumTv.setVisibility(View.GONE);
            rankRootView.setVisibility(View.GONE);
        }
        // The rank row gets a click handler only when getFrom is empty or anything other than
        // "RankActivity". The intent carries the activity's index as the "tab" extra.
        if (TextUtils.isEmpty(((PlayerHomePraiseActivity) mContext).getFrom()) || !"RankActivity".equals(((PlayerHomePraiseActivity) mContext).getFrom())) {
            RxViewUtil.clicks(rankRootView, new Action1() {
                @Override
                public void call(Object o) {
                    Intent intent = new Intent();
                    intent.putExtra("tab", ((PlayerHomePraiseActivity) mContext).getIndex());
                    RankActivity.start(mContext, intent, RankActivity.class);
                }
            });
        }
        // An empty listener still makes the header clickable, so taps on it are consumed here and
        // do nothing.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
