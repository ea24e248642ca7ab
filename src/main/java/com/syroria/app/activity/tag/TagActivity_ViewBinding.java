/*
 * Connects TagActivity's view fields to the views in its layout and sends taps on the back-to-top
 * button to onViewClicked. DebouncingOnClickListener drops rapid repeat taps. The constructor
 * fills the fields; unbind clears them, detaches the click listener, and throws
 * IllegalStateException if called a second time.
 */
package com.syroria.app.activity.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.PullRefreshListView4MVP;

public class TagActivity_ViewBinding<T extends TagActivity> implements Unbinder {
  protected T target;

  /**
   * The button view is kept here so unbind can remove its click listener.
   */
  private View tagTopBtnView;

  @UiThread
  public TagActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tagListView = Utils.findRequiredViewAsType(source, R.id.tag_list_view, "field 'tagListView'", PullRefreshListView4MVP.class);
    // The button is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tag_top_btn, "field 'tagTopBtn' and method 'onViewClicked'");
    target.tagTopBtn = Utils.castView(view, R.id.tag_top_btn, "field 'tagTopBtn'", ImageView.class);
    tagTopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.emojiKeyboard = Utils.findRequiredViewAsType(source, R.id.emoji_keyboard, "field 'emojiKeyboard'", EmojiKeyBoardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagListView = null;
    target.tagTopBtn = null;
    target.emojiLayout = null;
    target.emojiKeyboard = null;

    // Detaching the listener drops its reference to the target activity.
    tagTopBtnView.setOnClickListener(null);
    tagTopBtnView = null;

    this.target = null;
  }
}
