/*
 * Connects IntimateView's sibling card view, IMUserCardView, to its views: each of its four view
 * fields is set from a required lookup under the source view, and unbind nulls them again. A
 * layout missing any id fails during construction with a message naming the field.
 */
package com.syroria.app.im.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class IMUserCardView_ViewBinding<T extends IMUserCardView> implements Unbinder {
  protected T target;

  @UiThread
  public IMUserCardView_ViewBinding(T target, View source) {
    this.target = target;

    target.imCardAvatarIv = Utils.findRequiredViewAsType(source, R.id.im_card_avatar_iv, "field 'imCardAvatarIv'", RoundedImageView.class);
    target.imCardNickTv = Utils.findRequiredViewAsType(source, R.id.im_card_nick_tv, "field 'imCardNickTv'", EmojiconTextView.class);
    target.imCardPlayGameTv = Utils.findRequiredViewAsType(source, R.id.im_card_play_game_tv, "field 'imCardPlayGameTv'", TextView.class);
    target.imCardPlayGameLl = Utils.findRequiredViewAsType(source, R.id.im_card_play_game_ll, "field 'imCardPlayGameLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. The first call nulls target at the end, so any later call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imCardAvatarIv = null;
    target.imCardNickTv = null;
    target.imCardPlayGameTv = null;
    target.imCardPlayGameLl = null;

    // Dropping target also releases the view, so the binding no longer keeps it reachable.
    this.target = null;
  }
}
