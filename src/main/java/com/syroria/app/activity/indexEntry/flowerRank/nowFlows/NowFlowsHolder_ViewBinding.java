/*
 * Binds the twelve views of the now-flows holder layout into fields of the target holder, then
 * clears them again. The constructor looks up each view by id in the source view and stores it,
 * cast to its widget type, in the matching field. unbind sets all twelve fields back to null. The
 * constructor must run before the target reads any of these fields, and unbind can succeed only
 * once per binding.
 */
package com.syroria.app.activity.indexEntry.flowerRank.nowFlows;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;

public class NowFlowsHolder_ViewBinding<T extends NowFlowsHolder> implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind can be detected.
   */
  protected T target;

  @UiThread
  public NowFlowsHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view is not of the given class, so a layout lacking any of these ids cannot be bound.
    target.holderNowHeadOneIv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No1_iv, "field 'holderNowHeadOneIv'", ImageView.class);
    target.holderNowFlowsHeadTwoIv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No2_iv, "field 'holderNowFlowsHeadTwoIv'", ImageView.class);
    target.holderNowFlowsHeadThreeIv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No3_iv, "field 'holderNowFlowsHeadThreeIv'", ImageView.class);
    target.holder_now_head_No1_tv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No1_tv, "field 'holder_now_head_No1_tv'", TextView.class);
    target.holder_now_head_No2_tv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No2_tv, "field 'holder_now_head_No2_tv'", TextView.class);
    target.holder_now_head_No3_tv = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No3_tv, "field 'holder_now_head_No3_tv'", TextView.class);
    target.holderYesFlowsOneRl = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_No1_rl, "field 'holderYesFlowsOneRl'", RelativeLayout.class);
    target.holderYesFlowsTwoRl = Utils.findRequiredViewAsType(source, R.id.holder_now_flows_No2_rl, "field 'holderYesFlowsTwoRl'", RelativeLayout.class);
    target.holder_yes_flows_No3_rl = Utils.findRequiredViewAsType(source, R.id.holder_yes_flows_No3_rl, "field 'holder_yes_flows_No3_rl'", RelativeLayout.class);
    target.holder_now_head_No2_flower = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No2_flower, "field 'holder_now_head_No2_flower'", TextView.class);
    target.holder_now_head_No1_flower = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No1_flower, "field 'holder_now_head_No1_flower'", TextView.class);
    target.holder_now_head_No3_flower = Utils.findRequiredViewAsType(source, R.id.holder_now_head_No3_flower, "field 'holder_now_head_No3_flower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.holderNowHeadOneIv = null;
    target.holderNowFlowsHeadTwoIv = null;
    target.holderNowFlowsHeadThreeIv = null;
    target.holder_now_head_No1_tv = null;
    target.holder_now_head_No2_tv = null;
    target.holder_now_head_No3_tv = null;
    target.holderYesFlowsOneRl = null;
    target.holderYesFlowsTwoRl = null;
    target.holder_yes_flows_No3_rl = null;
    target.holder_now_head_No2_flower = null;
    target.holder_now_head_No1_flower = null;
    target.holder_now_head_No3_flower = null;

    // Dropping the reference last releases the holder and marks this binding as used.
    this.target = null;
  }
}
