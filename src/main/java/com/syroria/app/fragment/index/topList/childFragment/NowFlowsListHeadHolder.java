/*
 * Header for the current-flowers list that fills up to three ranked slots from the first three
 * entries of a result. For each slot, refreshView binds a round avatar, a flower count and a
 * nickname, shows or hides the slot's container, and sets a click that opens PlayerActivity for
 * that entry's uid. The fragment calls it with the full list before removing those entries.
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

public class NowFlowsListHeadHolder extends BaseHolder<List<TopFlowersEntity.DataBean.AllBean>, INowFlowsPresenter> {

    /**
     * Slot one's views; all twelve fields are assigned by NowFlowsListHeadHolder_ViewBinding from
     * the ids named here.
     */
    @BindView(R.id.holder_now_flows_head_one_iv)
    ImageView holderNowFlowsHeadIv;
    @BindView(R.id.holder_now_flows_head_nick_name_tv)
    TextView holderNowFlowsHeadNickNameTv;
    @BindView(R.id.holder_now_head_two_iv)
    ImageView holderNowFlowsHeadTwoIv;
    @BindView(R.id.holder_now_flows_head_two_name_tv)
    TextView holderNowFlowsHeadTwoNameTv;
    @BindView(R.id.holder_now_flows_head_three_iv)
    ImageView holderNowFlowsHeadThreeIv;
    @BindView(R.id.holder_now_flows_head_three_name_tv)
    TextView holderNowFlowsHeadThreeNameTv;
    @BindView(R.id.holder_now_flower_num_tv_one)
    TextView holderNowFlowerNumTvOne;
    @BindView(R.id.holder_now_flower_num_tv_two)
    TextView holderNowFlowerNumTvTwo;
    @BindView(R.id.holder_now_flower_num_tv_three)
    TextView holderNowFlowerNumTvThree;
    /**
     * The three RelativeLayout containers stand for whole slots: their visibility and click
     * handler are set in refreshView.
     */
    @BindView(R.id.holder_now_flows_one_rl)
    RelativeLayout holderNowFlowsOneRl;
    @BindView(R.id.holder_now_flows_two_rl)
    RelativeLayout holderNowFlowsTwoRl;
    @BindView(R.id.holder_now_flows_three_rl)
    RelativeLayout holderNowFlowsThreeRl;

    private String url = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=4145764264,2396122843&fm=27&gp=0.jpg";

    public NowFlowsListHeadHolder(Context context, INowFlowsPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public void refreshView(final List<TopFlowersEntity.DataBean.AllBean> data) {
        // An empty list returns before any slot is touched, so all three slots keep whatever the
        // previous result showed.
        if (data.size() == 0) return;
        //头像
        if (data.get(0) != null) {
            // The entry is final so that the click listener below can capture it, and each slot's
            // listener holds its own entry.
            final TopFlowersEntity.DataBean.AllBean allBean = data.get(0);
            holderNowFlowsOneRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(allBean.getAvatar(), holderNowFlowsHeadIv);
            holderNowFlowerNumTvOne.setText(allBean.getFlower());
            holderNowFlowsHeadNickNameTv.setText(allBean.getNickname());
            holderNowFlowsOneRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(mContext, allBean.getUid());
                }
            });
        } else {
            // A null first entry hides only slot one; slots two and three are still checked.
            holderNowFlowsOneRl.setVisibility(View.GONE);
        }

        // The size check guards get(1). For example, a list of two entries shows slots one and two
        // and hides slot three.
        if (data.size() > 1 && data.get(1) != null) {
            final TopFlowersEntity.DataBean.AllBean allBean = data.get(1);
            holderNowFlowsTwoRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(allBean.getAvatar(), holderNowFlowsHeadTwoIv);
            holderNowFlowerNumTvTwo.setText(allBean.getFlower());
            holderNowFlowsHeadTwoNameTv.setText(allBean.getNickname());
            holderNowFlowsTwoRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(mContext, allBean.getUid());
                }
            });
        } else {
            holderNowFlowsTwoRl.setVisibility(View.GONE);
        }

        // The third slot follows the same pattern; only indices 0 to 2 are read, and any later
        // entries are ignored here.
        if (data.size() > 2 && data.get(2) != null) {
            final TopFlowersEntity.DataBean.AllBean allBean = data.get(2);
            holderNowFlowsThreeRl.setVisibility(View.VISIBLE);
            ImageHelper.getInstance().loadCirImage(allBean.getAvatar(), holderNowFlowsHeadThreeIv);
            holderNowFlowerNumTvThree.setText(allBean.getFlower());
            holderNowFlowsHeadThreeNameTv.setText(allBean.getNickname());
            holderNowFlowsThreeRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayerActivity.start(mContext, allBean.getUid());
                }
            });
        } else {
            holderNowFlowsThreeRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_now_flows_list_head;
    }
}
