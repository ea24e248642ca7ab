/*
 * Butter Knife view binding for NearbyAdapter.NearbyHolder. The constructor finds each of the six
 * item views by id in the inflated row and assigns them to the holder's fields. unbind nulls those
 * fields and drops the target, so the holder stops referring to the row's views.
 */
package com.syroria.app.fragment.index.friend.childFragment.recommendhead;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class NearbyAdapter$NearbyHolder_ViewBinding<T extends NearbyAdapter.NearbyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearbyAdapter$NearbyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has a different type, and the
    // error message names the field given here.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.list_item_nearby_head_iv, "field 'headIv'", RoundedImageView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.list_item_nearby_head_sex_iv, "field 'sexIv'", ImageView.class);
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.list_item_nearby_head_nick_tv, "field 'nickTv'", EmojiconTextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.list_item_nearby_head_location_tv, "field 'locationTv'", TextView.class);
    target.leftLine = Utils.findRequiredView(source, R.id.list_item_nearby_left_line, "field 'leftLine'");
    target.greetText = Utils.findRequiredViewAsType(source, R.id.greet_text, "field 'greetText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails fast, because target was already set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIv = null;
    target.sexIv = null;
    target.nickTv = null;
    target.locationTv = null;
    target.leftLine = null;
    target.greetText = null;

    this.target = null;
  }
}
