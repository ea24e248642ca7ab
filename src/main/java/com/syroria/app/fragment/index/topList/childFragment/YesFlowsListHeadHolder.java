/*
 * Fills a header with up to three entries from yesterday's list, in list order: each slot shows a
 * circular avatar, a flower count and a nickname, and tapping the slot opens PlayerActivity for
 * that entry's uid. The holder is typed on the list and an IYesFlowsPresenter, and its layout
 * comes from getLayoutId. Its view fields are set by YesFlowsListHeadHolder_ViewBinding before
 * refreshView can use them.
 */
package com.syroria.app.fragment.index.topList.childFragment;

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

/**
 * Each call to refreshView rewrites all three slots from the list it is given, so the holder keeps
 * no list of its own between calls.
 */
public class YesFlowsListHeadHolder extends BaseHolder<List<TopFlowersEntity.DataBean.YesterdayBean>,IYesFlowsPresenter> {


    /**
     * Avatar for slot one; slots two and three use holderNowFlowsHeadTwoIv and
     * holderNowFlowsHeadThreeIv.
     */
    @BindView(R.id.holder_now_head_one_iv)
    ImageView holderYesFlowsHeadOneIv;
    @BindView(R.id.holder_now_head_two_iv)
    ImageView holderNowFlowsHeadTwoIv;
    @BindView(R.id.holder_yes_flows_head_nick_name_two_tv)
    TextView holderYesFlowsHeadNickNameTwoTv;
    @BindView(R.id.holder_yes_flows_head_nick_name_tv)
    TextView holderYesFlowsHeadNickNameTv;
    @BindView(R.id.holder_now_flows_head_three_iv)
    ImageView holderNowFlowsHeadThreeIv;
    @BindView(R.id.holder_yes_flows_head_nick_name_three_tv)
    TextView holderYesFlowsHeadNickNameThreeTv;
    /**
     * The three RelativeLayout containers are what get shown, hidden and made clickable; the image
     * and text views inside them only carry content.
     */
    @BindView(R.id.holder_yes_flows_two_rl)
    RelativeLayout holderYesFlowsTwoRl;
    @BindView(R.id.holder_yes_flows_one_rl)
    RelativeLayout holderYesFlowsOneRl;
    @BindView(R.id.holder_yes_flows_three_rl)
    RelativeLayout holderYesFlowsThreeRl;
    @BindView(R.id.holder_yes_flows_head_flower_num_two_tv)
    TextView holderYesFlowsHeadFlowerNumTwoTv;
    @BindView(R.id.holder_yes_flows_head_flower_num_one_tv)
    TextView holderYesFlowsHeadFlowerNumOneTv;
    @BindView(R.id.holder_yes_flows_head_flower_num_three_tv)
    TextView holderYesFlowsHeadFlowerNumThreeTv;

    private  String url="https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=4145764264,2396122843&fm=27&gp=0.jpg";

    public YesFlowsListHeadHolder(Context context, IYesFlowsPresenter presenter) {
        super(context, presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_yes_flows_list_head;
    }

    @Override
    public void refreshView(List<TopFlowersEntity.DataBean.YesterdayBean> entity) {
        // An empty list returns before any slot is touched, so the slots keep whatever an earlier
        // call showed.
        if(entity.size()==0)
            return;
        // A null first element hides slot one but still lets slots two and three be filled.
        if(entity.get(0)!=null){
            // The final local lets the click listener capture this entry, so each slot opens its
            // own uid rather than whatever the slot shows later.
            final TopFlowersEntity.DataBean.YesterdayBean yesterdayBean=entity.get(0);
            holderYesFlowsOneRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(),holderYesFlowsHeadOneIv);
            holderYesFlowsHeadFlowerNumOneTv.setText(yesterdayBean.getFlower());
            holderYesFlowsHeadNickNameTv.setText(yesterdayBean.getNickname());
            // Each refresh sets a new listener, replacing the one from the previous list.
            holderYesFlowsOneRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerActivity.start(mContext,yesterdayBean.getUid());
                }
            });
        }else {
            // INVISIBLE keeps the slot's space in the layout, so the other two slots stay in
            // place.
            holderYesFlowsOneRl.setVisibility(View.INVISIBLE);
        }

        // The size check guards get(1); for example a two-element list fills slots one and two and
        // hides slot three.
        if(entity.size()>1&&entity.get(1)!=null){
            final TopFlowersEntity.DataBean.YesterdayBean yesterdayBean=entity.get(1);
            holderYesFlowsTwoRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(),holderNowFlowsHeadTwoIv);
            holderYesFlowsHeadFlowerNumTwoTv.setText(yesterdayBean.getFlower());
            holderYesFlowsHeadNickNameTwoTv.setText(yesterdayBean.getNickname());
            holderYesFlowsTwoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerActivity.start(mContext,yesterdayBean.getUid());
                }
            });
        }else {
            holderYesFlowsTwoRl.setVisibility(View.INVISIBLE);
        }

        // The same pattern as slot two; a list longer than three shows only its first three
        // entries.
        if(entity.size()>2&&entity.get(2)!=null){
            final TopFlowersEntity.DataBean.YesterdayBean yesterdayBean=entity.get(2);
            holderYesFlowsThreeRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(yesterdayBean.getAvatar(),holderNowFlowsHeadThreeIv);
            holderYesFlowsHeadFlowerNumThreeTv.setText(yesterdayBean.getFlower());
            holderYesFlowsHeadNickNameThreeTv.setText(yesterdayBean.getNickname());
            holderYesFlowsThreeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerActivity.start(mContext,yesterdayBean.getUid());
                }
            });
        }else {
            holderYesFlowsThreeRl.setVisibility(View.INVISIBLE);
        }
    }
}
