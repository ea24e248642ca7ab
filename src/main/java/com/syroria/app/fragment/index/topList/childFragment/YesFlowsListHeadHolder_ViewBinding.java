/*
 * Connects YesFlowsListHeadHolder's twelve view fields to views under a given root. The
 * constructor finds each id in source, casts it to the field's type and stores it in the target.
 * unbind sets every field back to null and drops the target, so the bindings can be cleared only
 * once per instance.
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

public class YesFlowsListHeadHolder_ViewBinding<T extends YesFlowsListHeadHolder> implements Unbinder {
  /**
   * Held so unbind can reach the same holder; null after unbind.
   */
  protected T target;

  @UiThread
  public YesFlowsListHeadHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not an
    // ImageView; the quoted field name is used in that error message.
    target.holderYesFlowsHeadOneIv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_one_iv, "field 'holderYesFlowsHeadOneIv'", ImageView.class);
    target.holderNowFlowsHeadTwoIv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_two_iv, "field 'holderNowFlowsHeadTwoIv'", ImageView.class);
    target.holderYesFlowsHeadNickNameTwoTv = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_head_nick_name_two_tv, "field 'holderYesFlowsHeadNickNameTwoTv'", TextView.class);
    target.holderYesFlowsHeadNickNameTv = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_head_nick_name_tv, "field 'holderYesFlowsHeadNickNameTv'", TextView.class);
    target.holderNowFlowsHeadThreeIv = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_head_three_iv, "field 'holderNowFlowsHeadThreeIv'", ImageView.class);
    target.holderYesFlowsHeadNickNameThreeTv = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_head_nick_name_three_tv, "field 'holderYesFlowsHeadNickNameThreeTv'", TextView.class);
    target.holderYesFlowsTwoRl = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_two_rl, "field 'holderYesFlowsTwoRl'", RelativeLayout.class);
    target.holderYesFlowsOneRl = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_one_rl, "field 'holderYesFlowsOneRl'", RelativeLayout.class);
    target.holderYesFlowsThreeRl = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_three_rl, "field 'holderYesFlowsThreeRl'", RelativeLayout.class);
    target.holderYesFlowsHeadFlowerNumTwoTv = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_head_flower_num_two_tv, "field 'holderYesFlowsHeadFlowerNumTwoTv'", TextView.class);
    target.holderYesFlowsHeadFlowerNumOneTv = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_head_flower_num_one_tv, "field 'holderYesFlowsHeadFlowerNumOneTv'", TextView.class);
    target.holderYesFlowsHeadFlowerNumThreeTv = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_head_flower_num_three_tv, "field 'holderYesFlowsHeadFlowerNumThreeTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy is read once so the null check and the clearing below act on the same object.
    T target = this.target;
    // A second call to unbind fails here, since target was set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the holder from keeping views alive after unbinding.
    target.holderYesFlowsHeadOneIv = null;
    target.holderNowFlowsHeadTwoIv = null;
    target.holderYesFlowsHeadNickNameTwoTv = null;
    target.holderYesFlowsHeadNickNameTv = null;
    target.holderNowFlowsHeadThreeIv = null;
    target.holderYesFlowsHeadNickNameThreeTv = null;
    target.holderYesFlowsTwoRl = null;
    target.holderYesFlowsOneRl = null;
    target.holderYesFlowsThreeRl = null;
    target.holderYesFlowsHeadFlowerNumTwoTv = null;
    target.holderYesFlowsHeadFlowerNumOneTv = null;
    target.holderYesFlowsHeadFlowerNumThreeTv = null;

    // Marks this binding as cleared for the check above.
    this.target = null;
  }
}
