/*
 * Attaches the post-composing activity's views to its fields and hooks a click handler on the tag
 * layout. The constructor resolves each id under the source view and assigns it, and unbind
 * reverses every assignment. Every lookup is required, so a layout lacking any listed id fails in
 * the constructor with an exception naming the field. Fields assigned before that failure stay
 * set. The tag layout is the only view given a listener, and its reference is held separately so
 * unbind can remove the listener. The binding is built on the UI thread and unbound once.
 */
package com.syroria.app.activity.postTrends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.MyScrollView;
import com.syroria.app.widget.PicSelectRecycleView;
import com.syroria.app.widget.VideoPlayView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhuoqu.emoji.emoji.EmojiconEditText;

public class PostTrendsActivity_ViewBinding<T extends PostTrendsActivity> implements Unbinder {
  protected T target;

  private View tagLayoutClickView;

  @UiThread
  public PostTrendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so an id that maps to a different
    // widget type fails here rather than at a later cast.
    target.postTrendsEmojiKeyboard = Utils.findRequiredViewAsType(source, R.id.post_trends_emoji_keyboard, "field 'postTrendsEmojiKeyboard'", EmojiKeyBoardView.class);
    target.postTrendsEt = Utils.findRequiredViewAsType(source, R.id.post_trends_et, "field 'postTrendsEt'", EmojiconEditText.class);
    target.postTrendsRecycleView = Utils.findRequiredViewAsType(source, R.id.post_trends_recycle_view, "field 'postTrendsRecycleView'", PicSelectRecycleView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.post_trends_scroll_view, "field 'scrollView'", MyScrollView.class);
    target.postTrendsIntimacyRootLayout = Utils.findRequiredViewAsType(source, R.id.post_trends_intimacy_view, "field 'postTrendsIntimacyRootLayout'", LinearLayout.class);
    target.postTrendsIntimacySelfAvatarIv = Utils.findRequiredViewAsType(source, R.id.post_trends_intimacy_self_avatar_iv, "field 'postTrendsIntimacySelfAvatarIv'", RoundedImageView.class);
    target.postTrendsIntimacySelfNameTv = Utils.findRequiredViewAsType(source, R.id.post_trends_intimacy_self_name_tv, "field 'postTrendsIntimacySelfNameTv'", TextView.class);
    target.postTrendsIntimacyFriendAvatarIv = Utils.findRequiredViewAsType(source, R.id.post_trends_intimacy_friend_avatar_iv, "field 'postTrendsIntimacyFriendAvatarIv'", RoundedImageView.class);
    target.postTrendsIntimacyFriendNameTv = Utils.findRequiredViewAsType(source, R.id.post_trends_intimacy_firend_name_tv, "field 'postTrendsIntimacyFriendNameTv'", TextView.class);
    target.postTrendsIntimacyValueTv = Utils.findRequiredViewAsType(source, R.id.post_trends_intimacy_value_tv, "field 'postTrendsIntimacyValueTv'", TextView.class);
    target.postTrendsVideoPlayView = Utils.findRequiredViewAsType(source, R.id.post_trends_video_play_view, "field 'postTrendsVideoPlayView'", VideoPlayView.class);
    target.postTrendsTagTxt = Utils.findRequiredViewAsType(source, R.id.post_trends_tag_txt, "field 'postTrendsTagTxt'", TextView.class);
    // The tag layout is fetched as a plain View because the same reference feeds both the typed
    // field and the listener. The description names both uses so a missing-view error reports
    // them.
    view = Utils.findRequiredView(source, R.id.post_trends_tag_layout, "field 'postTrendsTagLayout' and method 'onViewClicked'");
    target.postTrendsTagLayout = Utils.castView(view, R.id.post_trends_tag_layout, "field 'postTrendsTagLayout'", LinearLayout.class);
    tagLayoutClickView = view;
    // Clicks anywhere on the tag layout, not only on its text, reach onViewClicked, and debouncing
    // keeps a burst of taps to one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.postTrendsBackTxt = Utils.findRequiredViewAsType(source, R.id.post_trends_back_txt, "field 'postTrendsBackTxt'", TextView.class);
    target.postTrendsPostTxt = Utils.findRequiredViewAsType(source, R.id.post_trends_post_txt, "field 'postTrendsPostTxt'", TextView.class);
    target.postTrendsLocationLayout = Utils.findRequiredViewAsType(source, R.id.post_trends_location_layout, "field 'postTrendsLocationLayout'", LinearLayout.class);
    target.postTrendsLocationText = Utils.findRequiredViewAsType(source, R.id.post_trends_location_txt, "field 'postTrendsLocationText'", TextView.class);
    // This binding gives closeLocationLayout no listener; only the tag layout gets one.
    target.closeLocationLayout = Utils.findRequiredViewAsType(source, R.id.post_trends_location_close_layout, "field 'closeLocationLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is read into a local before the field is nulled. The clears below still run on
    // it, while the binding already reads as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity outlive its view tree without these references keeping
    // the views alive.
    target.postTrendsEmojiKeyboard = null;
    target.postTrendsEt = null;
    target.postTrendsRecycleView = null;
    target.scrollView = null;
    target.postTrendsIntimacyRootLayout = null;
    target.postTrendsIntimacySelfAvatarIv = null;
    target.postTrendsIntimacySelfNameTv = null;
    target.postTrendsIntimacyFriendAvatarIv = null;
    target.postTrendsIntimacyFriendNameTv = null;
    target.postTrendsIntimacyValueTv = null;
    target.postTrendsVideoPlayView = null;
    target.postTrendsTagTxt = null;
    target.postTrendsTagLayout = null;
    target.postTrendsBackTxt = null;
    target.postTrendsPostTxt = null;
    target.postTrendsLocationLayout = null;
    target.postTrendsLocationText = null;
    target.closeLocationLayout = null;

    // Clearing the listener releases the anonymous class, which holds the final target captured in
    // the constructor.
    tagLayoutClickView.setOnClickListener(null);
    tagLayoutClickView = null;
  }
}
