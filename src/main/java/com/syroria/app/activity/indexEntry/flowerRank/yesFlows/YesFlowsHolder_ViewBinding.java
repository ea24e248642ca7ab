/*
 * Attaches the four view fields of a YesFlowsHolder to child views found by id in a source view,
 * and detaches them again. The constructor looks up each id, casts the view to the field's type
 * and stores it on the holder. unbind nulls the same four fields and then drops its own holder
 * reference, so each binding can be unbound only once.
 */
package com.syroria.app.activity.indexEntry.flowerRank.yesFlows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class YesFlowsHolder_ViewBinding<T extends YesFlowsHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YesFlowsHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.holderNowFlowsHeadIv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_img, "field 'holderNowFlowsHeadIv'", RoundedImageView.class);
    target.holderNowFlowsHeadNickNameTv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_name_tv, "field 'holderNowFlowsHeadNickNameTv'", EmojiconTextView.class);
    target.holderNowFlowerNumTvOne = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_flower_num_tv_one, "field 'holderNowFlowerNumTvOne'", TextView.class);
    target.holderNowFlowsOneRl = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_rl, "field 'holderNowFlowsOneRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderNowFlowsHeadIv = null;
    target.holderNowFlowsHeadNickNameTv = null;
    target.holderNowFlowerNumTvOne = null;
    target.holderNowFlowsOneRl = null;

    this.target = null;
  }
}
