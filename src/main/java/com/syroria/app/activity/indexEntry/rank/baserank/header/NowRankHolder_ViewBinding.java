/*
 * Connects NowRankHolder's view fields to a layout: the constructor looks up each view by id in
 * the given source view and assigns it to the matching field of the target, and unbind clears
 * those same fields again. Assigning them directly requires that the holder's fields are not
 * private; this class sits in the same package. Construction must come before any use of the
 * fields, and unbind can succeed only once per binding.
 */
package com.syroria.app.activity.indexEntry.rank.baserank.header;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class NowRankHolder_ViewBinding<T extends NowRankHolder> implements Unbinder {
  /**
   * The bound holder; unbind sets it to null, and that null then marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public NowRankHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ImageView.class);
    target.rankIv1 = Utils.findRequiredViewAsType(source, R.id.rank_no_1_iv, "field 'rankIv1'", ImageView.class);
    target.rankUserName1 = Utils.findRequiredViewAsType(source, R.id.rank_no_1_user_name, "field 'rankUserName1'", EmojiconTextView.class);
    target.rankUserPraiseNum1 = Utils.findRequiredViewAsType(source, R.id.rank_no_1_user_praise, "field 'rankUserPraiseNum1'", TextView.class);
    target.rankPraiseIv1 = Utils.findRequiredViewAsType(source, R.id.rank_no_1_praise_iv, "field 'rankPraiseIv1'", ImageView.class);
    target.rankIv2 = Utils.findRequiredViewAsType(source, R.id.rank_no_2_iv, "field 'rankIv2'", ImageView.class);
    target.rankUserName2 = Utils.findRequiredViewAsType(source, R.id.rank_no_2_user_name, "field 'rankUserName2'", EmojiconTextView.class);
    target.rankUserPraiseNum2 = Utils.findRequiredViewAsType(source, R.id.rank_no_2_user_praise, "field 'rankUserPraiseNum2'", TextView.class);
    target.rankPraiseIv2 = Utils.findRequiredViewAsType(source, R.id.rank_no_2_praise_iv, "field 'rankPraiseIv2'", ImageView.class);
    target.rankIv3 = Utils.findRequiredViewAsType(source, R.id.rank_no_3_iv, "field 'rankIv3'", ImageView.class);
    target.rankUserName3 = Utils.findRequiredViewAsType(source, R.id.rank_no_3_user_name, "field 'rankUserName3'", EmojiconTextView.class);
    target.rankUserPraiseNum3 = Utils.findRequiredViewAsType(source, R.id.rank_no_3_user_praise, "field 'rankUserPraiseNum3'", TextView.class);
    target.rankPraiseIv3 = Utils.findRequiredViewAsType(source, R.id.rank_no_3_praise_iv, "field 'rankPraiseIv3'", ImageView.class);
    target.rankRoot1 = Utils.findRequiredViewAsType(source, R.id.rank_no_1_root, "field 'rankRoot1'", RelativeLayout.class);
    target.rankRoot2 = Utils.findRequiredViewAsType(source, R.id.rank_no_2_root, "field 'rankRoot2'", RelativeLayout.class);
    target.rankRoot3 = Utils.findRequiredViewAsType(source, R.id.rank_no_3_root, "field 'rankRoot3'", RelativeLayout.class);
    target.animIv1 = Utils.findRequiredViewAsType(source, R.id.praise_anim_iv1, "field 'animIv1'", ImageView.class);
    target.animIv2 = Utils.findRequiredViewAsType(source, R.id.praise_anim_iv2, "field 'animIv2'", ImageView.class);
    target.animIv3 = Utils.findRequiredViewAsType(source, R.id.praise_anim_iv3, "field 'animIv3'", ImageView.class);
    target.rankIcon1 = Utils.findRequiredViewAsType(source, R.id.rank_icon_iv1, "field 'rankIcon1'", ImageView.class);
    target.rankIcon2 = Utils.findRequiredViewAsType(source, R.id.rank_icon_iv2, "field 'rankIcon2'", ImageView.class);
    target.rankIcon3 = Utils.findRequiredViewAsType(source, R.id.rank_icon_iv3, "field 'rankIcon3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field drops the holder's references to the views, so the holder's view
    // fields are unusable afterwards.
    target.rootView = null;
    target.rankIv1 = null;
    target.rankUserName1 = null;
    target.rankUserPraiseNum1 = null;
    target.rankPraiseIv1 = null;
    target.rankIv2 = null;
    target.rankUserName2 = null;
    target.rankUserPraiseNum2 = null;
    target.rankPraiseIv2 = null;
    target.rankIv3 = null;
    target.rankUserName3 = null;
    target.rankUserPraiseNum3 = null;
    target.rankPraiseIv3 = null;
    target.rankRoot1 = null;
    target.rankRoot2 = null;
    target.rankRoot3 = null;
    target.animIv1 = null;
    target.animIv2 = null;
    target.animIv3 = null;
    target.rankIcon1 = null;
    target.rankIcon2 = null;
    target.rankIcon3 = null;

    // Clearing target last is what makes a later unbind throw.
    this.target = null;
  }
}
