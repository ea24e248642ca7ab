/*
 * Fills the three podium slots of the ranking header from entries 0, 1 and 2 of the list it
 * receives. Each entry that is present makes its slot visible, loads its avatar as a circular
 * image, sets the flower count and nickname, and wires a click that opens PlayerActivity for its
 * uid. A missing or null entry hides its slot with INVISIBLE, which keeps the slot's space in the
 * layout. An empty list returns early and leaves every slot as it was.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;

import java.util.List;

public class NowFlowsHolder extends BaseHolder<List<TopFlowersEntity.DataBean.AllBean>, INowFlowsPresenter> {


    /**
     * First-place slot: avatar, nickname, flower count and the clickable container.
     */
    @BindView(R.id.holder_now_head_No1_iv)   ImageView holderNowHeadOneIv;
    @BindView(R.id.holder_now_head_No1_tv)   TextView holder_now_head_No1_tv;
    @BindView(R.id.holder_now_head_No1_flower)   TextView holder_now_head_No1_flower;
    @BindView(R.id.holder_now_flows_No1_rl)  RelativeLayout holderYesFlowsOneRl;

    /**
     * Second-place slot, with the same four views.
     */
    @BindView(R.id.holder_now_head_No2_iv)   ImageView holderNowFlowsHeadTwoIv;
    @BindView(R.id.holder_now_head_No2_tv)   TextView holder_now_head_No2_tv;
    @BindView(R.id.holder_now_head_No2_flower)   TextView holder_now_head_No2_flower;
    @BindView(R.id.holder_now_flows_No2_rl)  RelativeLayout holderYesFlowsTwoRl;

    /**
     * Third-place slot, with the same four views.
     */
    @BindView(R.id.holder_now_head_No3_iv)   ImageView holderNowFlowsHeadThreeIv;
    @BindView(R.id.holder_now_head_No3_tv)   TextView holder_now_head_No3_tv;
    @BindView(R.id.holder_now_head_No3_flower)   TextView holder_now_head_No3_flower;
    @BindView(R.id.holder_yes_flows_No3_rl)  RelativeLayout holder_yes_flows_No3_rl;


    /**
     * The fragment passes itself as context and its own presenter.
     */
    public NowFlowsHolder(Context context, INowFlowsPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_now_flows_head;
    }

    @Override
    public void refreshView(List<TopFlowersEntity.DataBean.AllBean> data) {
        if (data.size() == 0) {
            return;
        }
        // Index 0 needs no size check, because the list is known to be non-empty here.
        if (data.get(0) != null) {
            TopFlowersEntity.DataBean.AllBean yesterdayBean = data.get(0);
            holderYesFlowsOneRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(), holderNowHeadOneIv);
            holder_now_head_No1_flower.setText(yesterdayBean.getFlower());
            holder_now_head_No1_tv.setText(yesterdayBean.getNickname());
            holderYesFlowsOneRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this entry, so each refresh installs a new listener
                    // with the new uid.
                    PlayerActivity.start(mContext, yesterdayBean.getUid());
                }
            });
        } else {
            holderYesFlowsOneRl.setVisibility(View.INVISIBLE);
        }

        // The size test guards index 1; a one-entry list hides slots two and three.
        if (data.size() > 1 && data.get(1) != null) {
            TopFlowersEntity.DataBean.AllBean yesterdayBean = data.get(1);
            holderYesFlowsTwoRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(), holderNowFlowsHeadTwoIv);
            holder_now_head_No2_flower.setText(yesterdayBean.getFlower());
            holder_now_head_No2_tv.setText(yesterdayBean.getNickname());
            holderYesFlowsTwoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(mContext, yesterdayBean.getUid());
                }
            });
        } else {
            holderYesFlowsTwoRl.setVisibility(View.INVISIBLE);
        }

        // Example: a two-entry list fills slots one and two and hides slot three.
        if (data.size() > 2 && data.get(2) != null) {
            TopFlowersEntity.DataBean.AllBean yesterdayBean = data.get(2);
            holder_yes_flows_No3_rl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(), holderNowFlowsHeadThreeIv);
            holder_now_head_No3_flower.setText(yesterdayBean.getFlower());
            holder_now_head_No3_tv.setText(yesterdayBean.getNickname());
            holder_yes_flows_No3_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(mContext, yesterdayBean.getUid());
                }
            });
        } else {
            holder_yes_flows_No3_rl.setVisibility(View.INVISIBLE);
        }
    }
}
