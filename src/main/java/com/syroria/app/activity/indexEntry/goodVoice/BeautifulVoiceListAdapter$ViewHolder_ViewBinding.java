/*
 * Connects each view field of a BeautifulVoiceListAdapter.ViewHolder to its child view in a list
 * row, and disconnects them later. The constructor looks up every id in the given row view, casts
 * it to the field's type and stores it on the holder. unbind sets those same fields back to null
 * and drops the holder reference, so a binding can be cleared only once.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.MediaPlayerView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * T may be ViewHolder or any subclass of it, so the same binding also fills the fields a subclass
 * inherits.
 */
public class BeautifulVoiceListAdapter$ViewHolder_ViewBinding<T extends BeautifulVoiceListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind; after that it is null, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  @UiThread
  public BeautifulVoiceListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id. It fails with an exception naming the quoted
    // field if the id is absent or the view is not of the requested class, so the row layout and
    // the holder's field types must agree.
    target.listItemBeautifulVoiceListAvatarIv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_avatar_iv, "field 'listItemBeautifulVoiceListAvatarIv'", ImageView.class);
    target.listItemBeautifulVoiceListPlayRl = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_play_rl, "field 'listItemBeautifulVoiceListPlayRl'", RelativeLayout.class);
    target.listItemBeautifulVoiceListNickTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_nick_tv, "field 'listItemBeautifulVoiceListNickTv'", EmojiconTextView.class);
    target.listItemBeautifulVoiceListSexIv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_sex_iv, "field 'listItemBeautifulVoiceListSexIv'", ImageView.class);
    target.listItemBeautifulVoiceListDesTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_des_tv, "field 'listItemBeautifulVoiceListDesTv'", TextView.class);
    target.listItemBeautifulVoiceListPlayTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_play_tv, "field 'listItemBeautifulVoiceListPlayTv'", TextView.class);
    target.listItemBeautifulVoiceListLikeTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_like_tv, "field 'listItemBeautifulVoiceListLikeTv'", TextView.class);
    target.listItemBeautifulVoiceListFlowerTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_flower_tv, "field 'listItemBeautifulVoiceListFlowerTv'", TextView.class);
    target.listItemBeautifulVoiceListDateTv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_date_tv, "field 'listItemBeautifulVoiceListDateTv'", TextView.class);
    // The divider is looked up without a class, so any view type under this id is accepted and
    // only a missing id fails.
    target.list_item_beautiful_voice_list_divide_line = Utils.findRequiredView(source, R.id.list_item_beautiful_voice_list_divide_line, "field 'list_item_beautiful_voice_list_divide_line'");
    target.listItemBeautifulVoiceListPlayIv = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_play_iv, "field 'listItemBeautifulVoiceListPlayIv'", ImageView.class);
    target.listItemRl = Utils.findRequiredViewAsType(source, R.id.list_item_beautiful_voice_list_rl, "field 'listItemRl'", RelativeLayout.class);
    // The layout must declare the app's MediaPlayerView widget under progress_view, because the
    // adapter calls setSweepAngle on this field.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", MediaPlayerView.class);
    target.praiseIv = Utils.findRequiredViewAsType(source, R.id.praise_iv, "field 'praiseIv'", ImageView.class);
    target.praiseAnimIv = Utils.findRequiredViewAsType(source, R.id.praise_anim_iv, "field 'praiseAnimIv'", ImageView.class);
    target.praiseLl = Utils.findRequiredViewAsType(source, R.id.praise_ll, "field 'praiseLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one ended by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here, so the holder stops referring to
    // this row's views; a field added to one list has to be added to the other.
    target.listItemBeautifulVoiceListAvatarIv = null;
    target.listItemBeautifulVoiceListPlayRl = null;
    target.listItemBeautifulVoiceListNickTv = null;
    target.listItemBeautifulVoiceListSexIv = null;
    target.listItemBeautifulVoiceListDesTv = null;
    target.listItemBeautifulVoiceListPlayTv = null;
    target.listItemBeautifulVoiceListLikeTv = null;
    target.listItemBeautifulVoiceListFlowerTv = null;
    target.listItemBeautifulVoiceListDateTv = null;
    target.list_item_beautiful_voice_list_divide_line = null;
    target.listItemBeautifulVoiceListPlayIv = null;
    target.listItemRl = null;
    target.progressView = null;
    target.praiseIv = null;
    target.praiseAnimIv = null;
    target.praiseLl = null;

    this.target = null;
  }
}
