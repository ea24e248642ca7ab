/*
 * Binds the main activity's layout to its fields: the emoji keyboard, the tab radio buttons and
 * group, badge text views, and four guide or notify views. Only the post-trends image gets a click
 * listener, a debounced one that calls onPostTrendsClick. unbind() nulls every field, detaches
 * that one listener, and throws if called twice.
 */
package com.syroria.app.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.fragment.index.card.DanMuGuideView;
import com.syroria.app.fragment.index.card.FirstSlideGuideView;
import com.syroria.app.fragment.index.card.LikeNotifyView;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.EmojiKeyboardLayout;
import com.syroria.app.widget.FindFriendFirstGuideView;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * The one view kept here, because it is the only one with a listener that unbind() must remove.
   */
  private View tabPostTrendsView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class, so a layout
    // change surfaces at bind time.
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiKeyboardLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.tabRbIndex = Utils.findRequiredViewAsType(source, R.id.tab_rb_index, "field 'tabRbIndex'", RadioButton.class);
    target.tabRbAppoint = Utils.findRequiredViewAsType(source, R.id.tab_rb_appoint, "field 'tabRbAppoint'", RadioButton.class);
    target.tabRbFriendCircle = Utils.findRequiredViewAsType(source, R.id.tab_rb_friend_circle, "field 'tabRbFriendCircle'", RadioButton.class);
    // The id and field use an underscore style unlike the rest, and the strings here must match
    // the field name for the error message to be accurate.
    view = Utils.findRequiredView(source, R.id.tab_postTrends, "field 'tab_postTrends' and method 'onPostTrendsClick'");
    target.tab_postTrends = Utils.castView(view, R.id.tab_postTrends, "field 'tab_postTrends'", ImageView.class);
    tabPostTrendsView = view;
    // A repeat click on the post button is debounced, so the handler is not called twice for a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostTrendsClick();
      }
    });
    target.tabRbTopList = Utils.findRequiredViewAsType(source, R.id.tab_rb_top_list, "field 'tabRbTopList'", RadioButton.class);
    target.tabRbMine = Utils.findRequiredViewAsType(source, R.id.tab_rb_mine, "field 'tabRbMine'", RadioButton.class);
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mainRadioGroup'", RadioGroup.class);
    target.mainKeyboard = Utils.findRequiredViewAsType(source, R.id.main_keyboard, "field 'mainKeyboard'", EmojiKeyBoardView.class);
    target.messageCircleTipsTv = Utils.findRequiredViewAsType(source, R.id.message_circle_tips_tv, "field 'messageCircleTipsTv'", TextView.class);
    target.mineCircleTipsTv = Utils.findRequiredViewAsType(source, R.id.mine_circle_tips_tv, "field 'mineCircleTipsTv'", TextView.class);
    target.groupParent = Utils.findRequiredViewAsType(source, R.id.group_parent, "field 'groupParent'", FrameLayout.class);
    target.firstGuideView = Utils.findRequiredViewAsType(source, R.id.card_first_guide_view, "field 'firstGuideView'", FindFriendFirstGuideView.class);
    target.likeNotifyView = Utils.findRequiredViewAsType(source, R.id.card_like_notify_view, "field 'likeNotifyView'", LikeNotifyView.class);
    target.firstSlideGuideView = Utils.findRequiredViewAsType(source, R.id.card_first_slide_guide_view, "field 'firstSlideGuideView'", FirstSlideGuideView.class);
    target.danMuGuideView = Utils.findRequiredViewAsType(source, R.id.danmu_guide_view, "field 'danMuGuideView'", DanMuGuideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null target means bindings were already cleared, so the second call throws instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emojiLayout = null;
    target.mainContainer = null;
    target.tabRbIndex = null;
    target.tabRbAppoint = null;
    target.tabRbFriendCircle = null;
    target.tab_postTrends = null;
    target.tabRbTopList = null;
    target.tabRbMine = null;
    target.mainRadioGroup = null;
    target.mainKeyboard = null;
    target.messageCircleTipsTv = null;
    target.mineCircleTipsTv = null;
    target.groupParent = null;
    target.firstGuideView = null;
    target.likeNotifyView = null;
    target.firstSlideGuideView = null;
    target.danMuGuideView = null;

    // Detaching the listener drops its reference to target before the view field is cleared.
    tabPostTrendsView.setOnClickListener(null);
    tabPostTrendsView = null;

    // Set to null last so the guard at the top catches any later unbind().
    this.target = null;
  }
}
