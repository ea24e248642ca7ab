/*
 * Connects each view field of a PageCardViewAdapter.Holder to a view in a card layout, and later
 * clears those fields. The constructor looks up every view by its resource id inside the given
 * source view and casts it to the field's type through ButterKnife's Utils. unbind sets the same
 * fields to null and then drops the target, so it works once per instance and must come after
 * construction.
 */
package com.syroria.app.widget.pageCard;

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
import com.syroria.app.widget.danmu.DanMuKuView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class PageCardViewAdapter$Holder_ViewBinding<T extends PageCardViewAdapter.Holder> implements Unbinder {
  /**
   * The holder being filled. It becomes null after unbind, and a second unbind call detects that.
   */
  protected T target;

  @UiThread
  public PageCardViewAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is not found or the view has another
    // type, and the quoted field name goes into that error message, so every id here must exist in
    // the layout that source holds.
    target.cardAvatarIv = Utils.findRequiredViewAsType(source, R.id.card_avatar_iv, "field 'cardAvatarIv'", CardImageView.class);
    target.cardNickTv = Utils.findRequiredViewAsType(source, R.id.card_nick_tv, "field 'cardNickTv'", EmojiconTextView.class);
    target.cardPreviewTv = Utils.findRequiredViewAsType(source, R.id.page_card_preview_tv, "field 'cardPreviewTv'", TextView.class);
    target.cardPlayGameTv = Utils.findRequiredViewAsType(source, R.id.card_play_game_tv, "field 'cardPlayGameTv'", TextView.class);
    target.cardPlayGameLl = Utils.findRequiredViewAsType(source, R.id.card_play_game_ll, "field 'cardPlayGameLl'", LinearLayout.class);
    target.pageCardAgeSexll = Utils.findRequiredViewAsType(source, R.id.page_card_age_sex_ll, "field 'pageCardAgeSexll'", LinearLayout.class);
    target.pageCardAgeTv = Utils.findRequiredViewAsType(source, R.id.page_card_age_tv, "field 'pageCardAgeTv'", TextView.class);
    target.pageCardLocationTv = Utils.findRequiredViewAsType(source, R.id.page_card_location_tv, "field 'pageCardLocationTv'", TextView.class);
    target.pageCardVoiceIv = Utils.findRequiredViewAsType(source, R.id.page_card_voice_iv, "field 'pageCardVoiceIv'", ImageView.class);
    target.pageCardVoiceTv = Utils.findRequiredViewAsType(source, R.id.page_card_voice_tv, "field 'pageCardVoiceTv'", TextView.class);
    target.pageCardVoiceLl = Utils.findRequiredViewAsType(source, R.id.page_card_voice_ll, "field 'pageCardVoiceLl'", RelativeLayout.class);
    target.centerLikeAnimIv = Utils.findRequiredViewAsType(source, R.id.card_center_like_anim_iv, "field 'centerLikeAnimIv'", ImageView.class);
    target.danMuKuView = Utils.findRequiredViewAsType(source, R.id.dan_mu_ku_view, "field 'danMuKuView'", DanMuKuView.class);
    target.danMuOpenView = Utils.findRequiredViewAsType(source, R.id.danmu_open_view, "field 'danMuOpenView'", DanMuOpenView.class);
    target.cardFlowerIv = Utils.findRequiredViewAsType(source, R.id.card_flower_iv, "field 'cardFlowerIv'", ImageView.class);
    target.cardLikeIv = Utils.findRequiredViewAsType(source, R.id.card_like_iv, "field 'cardLikeIv'", ImageView.class);
    target.cardNoLikeIv = Utils.findRequiredViewAsType(source, R.id.card_no_like_iv, "field 'cardNoLikeIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the holder no longer keeps the views reachable after
    // unbinding.
    target.cardAvatarIv = null;
    target.cardNickTv = null;
    target.cardPreviewTv = null;
    target.cardPlayGameTv = null;
    target.cardPlayGameLl = null;
    target.pageCardAgeSexll = null;
    target.pageCardAgeTv = null;
    target.pageCardLocationTv = null;
    target.pageCardVoiceIv = null;
    target.pageCardVoiceTv = null;
    target.pageCardVoiceLl = null;
    target.centerLikeAnimIv = null;
    target.danMuKuView = null;
    target.danMuOpenView = null;
    target.cardFlowerIv = null;
    target.cardLikeIv = null;
    target.cardNoLikeIv = null;

    // Clearing the target last marks these bindings as released for the check above.
    this.target = null;
  }
}
