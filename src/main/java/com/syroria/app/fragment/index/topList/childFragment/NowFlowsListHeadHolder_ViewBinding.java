/*
 * Attaches the twelve header views of a NowFlowsListHeadHolder and detaches them again. The
 * constructor looks up each id in the given root view, checks its type and writes it straight into
 * the holder's package-visible fields. unbind sets every one of those fields, and its own target,
 * back to null.
 */
package com.syroria.app.fragment.index.topList.childFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class NowFlowsListHeadHolder_ViewBinding<T extends NowFlowsListHeadHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NowFlowsListHeadHolder_ViewBinding(T target,
                                              View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class makes
        // findRequiredViewAsType throw, and the quoted field name appears in that error.
        target.holderNowFlowsHeadIv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_head_one_iv, "field 'holderNowFlowsHeadIv'", ImageView.class);
        target.holderNowFlowsHeadNickNameTv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_head_nick_name_tv, "field 'holderNowFlowsHeadNickNameTv'", TextView.class);
        // Slot two's avatar; the layout must define this id exactly as written,
        // holder_now_head_two_iv.
        target.holderNowFlowsHeadTwoIv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_two_iv, "field 'holderNowFlowsHeadTwoIv'", ImageView.class);
        target.holderNowFlowsHeadTwoNameTv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_head_two_name_tv, "field 'holderNowFlowsHeadTwoNameTv'", TextView.class);
        target.holderNowFlowsHeadThreeIv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_head_three_iv, "field 'holderNowFlowsHeadThreeIv'", ImageView.class);
        target.holderNowFlowsHeadThreeNameTv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_head_three_name_tv, "field 'holderNowFlowsHeadThreeNameTv'", TextView.class);
        // The flower-count text views for the three slots, followed by the three RelativeLayout
        // containers that refreshView shows, hides and makes clickable.
        target.holderNowFlowerNumTvOne = Utils.findRequiredViewAsType(source, R.id.holder_now_flower_num_tv_one, "field 'holderNowFlowerNumTvOne'", TextView.class);
        target.holderNowFlowerNumTvTwo = Utils.findRequiredViewAsType(source, R.id.holder_now_flower_num_tv_two, "field 'holderNowFlowerNumTvTwo'", TextView.class);
        target.holderNowFlowerNumTvThree = Utils.findRequiredViewAsType(source, R.id.holder_now_flower_num_tv_three, "field 'holderNowFlowerNumTvThree'", TextView.class);
        target.holderNowFlowsOneRl = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_one_rl, "field 'holderNowFlowsOneRl'", RelativeLayout.class);
        target.holderNowFlowsTwoRl = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_two_rl, "field 'holderNowFlowsTwoRl'", RelativeLayout.class);
        target.holderNowFlowsThreeRl = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_three_rl, "field 'holderNowFlowsThreeRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, every slot field is null, so refreshView must not run on this holder again.
        target.holderNowFlowsHeadIv = null;
        target.holderNowFlowsHeadNickNameTv = null;
        target.holderNowFlowsHeadTwoIv = null;
        target.holderNowFlowsHeadTwoNameTv = null;
        target.holderNowFlowsHeadThreeIv = null;
        target.holderNowFlowsHeadThreeNameTv = null;
        target.holderNowFlowerNumTvOne = null;
        target.holderNowFlowerNumTvTwo = null;
        target.holderNowFlowerNumTvThree = null;
        target.holderNowFlowsOneRl = null;
        target.holderNowFlowsTwoRl = null;
        target.holderNowFlowsThreeRl = null;

        this.target = null;
    }
}
