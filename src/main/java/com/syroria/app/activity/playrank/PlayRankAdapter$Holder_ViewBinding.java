/*
 * Connects the seven views of one ranking row (rank image, rank number, game icon, name, type,
 * player count and the clickable row layout) to the matching fields of an adapter row holder.
 */
package com.syroria.app.activity.playrank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PlayRankAdapter$Holder_ViewBinding<T extends PlayRankAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public PlayRankAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.listItemPlayRankRankIv = Utils.findRequiredViewAsType(source, R.id.list_item_playRank_rank_iv, "field 'listItemPlayRankRankIv'", ImageView.class);
    target.listItemPlayRankRankTv = Utils.findRequiredViewAsType(source, R.id.list_item_playRank_rank_tv, "field 'listItemPlayRankRankTv'", TextView.class);
    target.listItemPlayRankIv = Utils.findRequiredViewAsType(source, R.id.list_item_playRank_iv, "field 'listItemPlayRankIv'", RoundedImageView.class);
    target.playRankNameTv = Utils.findRequiredViewAsType(source, R.id.play_rank_name_tv, "field 'playRankNameTv'", TextView.class);
    target.playRankTypeTv = Utils.findRequiredViewAsType(source, R.id.play_rank_type_tv, "field 'playRankTypeTv'", TextView.class);
    target.playRankNumTv = Utils.findRequiredViewAsType(source, R.id.play_rank_num_tv, "field 'playRankNumTv'", TextView.class);
    target.listItemPlayRankLl = Utils.findRequiredViewAsType(source, R.id.list_item_playRank_ll, "field 'listItemPlayRankLl'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listItemPlayRankRankIv = null;
    target.listItemPlayRankRankTv = null;
    target.listItemPlayRankIv = null;
    target.playRankNameTv = null;
    target.playRankTypeTv = null;
    target.playRankNumTv = null;
    target.listItemPlayRankLl = null;

    this.target = null;
  }
}
