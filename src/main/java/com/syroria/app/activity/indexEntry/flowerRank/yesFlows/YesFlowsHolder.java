/*
 * Header holder for the yesterday ranking that shows only the first entry of the list it receives:
 * avatar, flower count and nickname. Tapping the row opens PlayerActivity for that entry's uid.
 * The four BindView fields refer to views in the layout returned by getLayoutId.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.playHome.ver241.PlayerActivity;
import com.syroria.app.entity.TopFlowersEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.holder.BaseHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

import java.util.List;

public class YesFlowsHolder extends BaseHolder<List<TopFlowersEntity.DataBean.YesterdayBean>, IYesFlowsPresenter> {
    @BindView(R.id.holder_now_flows_img)
    RoundedImageView holderNowFlowsHeadIv;
    @BindView(R.id.holder_now_flows_name_tv)
    EmojiconTextView holderNowFlowsHeadNickNameTv;
    @BindView(R.id.holder_now_flows_flower_num_tv_one)
    TextView holderNowFlowerNumTvOne;
    @BindView(R.id.holder_now_flows_rl)
    RelativeLayout holderNowFlowsOneRl;




    public YesFlowsHolder(Context context, IYesFlowsPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(List<TopFlowersEntity.DataBean.YesterdayBean> list) {
        if (list.size()==0) {
            // An empty list leaves the row unchanged, so the previously shown entry stays on
            // screen.
            return;
        }
        if (list.get(0)!=null) {
            // Final so the click listener can capture it; each refresh installs a new listener
            // bound to the new first entry.
            final TopFlowersEntity.DataBean.YesterdayBean allBean = list.get(0);
            holderNowFlowsOneRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().load(allBean.getAvatar(), holderNowFlowsHeadIv);
            holderNowFlowerNumTvOne.setText(allBean.getFlower());
            holderNowFlowsHeadNickNameTv.setText(allBean.getNickname());
            holderNowFlowsOneRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayerActivity.start(mContext, allBean.getUid());
                }
            });
    }else {
            // A null first entry hides the whole row instead of showing stale data.
            holderNowFlowsOneRl.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_yes_flows_head;
    }
}
