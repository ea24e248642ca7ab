/*
 * Fills every view field of one IndexHolderMultiGameAdapter.ViewHolder from the given root view
 * and nulls them again on unbind. The two-game group, with two images, names and counts inside
 * twoPicTypeLl, and the one-game group, with one image and count inside onePicTypeRl, are looked
 * up together. The row layout therefore must contain all eleven views, even though the adapter
 * shows only one group at a time.
 */
package com.syroria.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexHolderMultiGameAdapter$ViewHolder_ViewBinding<T extends IndexHolderMultiGameAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IndexHolderMultiGameAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The spacer is fetched as a plain View, so no type is checked for it; every other lookup also
    // throws if the found view has a different type.
    target.listItemTeamGameTopMargin = Utils.findRequiredView(source, R.id.list_item_team_game_top_margin, "field 'listItemTeamGameTopMargin'");
    // Each required lookup throws when its id is absent from source, and the quoted text names the
    // field in that error.
    target.listItemTeamGame1Iv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game1_iv, "field 'listItemTeamGame1Iv'", RoundedImageView.class);
    target.listItemTeamGameName1Tv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_name_1_tv, "field 'listItemTeamGameName1Tv'", TextView.class);
    target.listItemTeamGamePlayer1Tv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_player1_tv, "field 'listItemTeamGamePlayer1Tv'", TextView.class);
    target.listItemTeamGame2Iv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game2_iv, "field 'listItemTeamGame2Iv'", RoundedImageView.class);
    target.listItemTeamGameName2Tv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_name_2_tv, "field 'listItemTeamGameName2Tv'", TextView.class);
    target.listItemTeamGamePlayer2Tv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_player2_tv, "field 'listItemTeamGamePlayer2Tv'", TextView.class);
    // The two group containers are bound along with their children so the adapter can switch
    // layouts by visibility.
    target.twoPicTypeLl = Utils.findRequiredViewAsType(source, R.id.two_pic_type_ll, "field 'twoPicTypeLl'", LinearLayout.class);
    target.listItemTeamGameIv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_iv, "field 'listItemTeamGameIv'", RoundedImageView.class);
    target.listItemTeamGamePlayerTv = Utils.findRequiredViewAsType(source, R.id.list_item_team_game_player_tv, "field 'listItemTeamGamePlayerTv'", TextView.class);
    target.onePicTypeRl = Utils.findRequiredViewAsType(source, R.id.one_pic_type_rl, "field 'onePicTypeRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, since the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.listItemTeamGameTopMargin = null;
    target.listItemTeamGame1Iv = null;
    target.listItemTeamGameName1Tv = null;
    target.listItemTeamGamePlayer1Tv = null;
    target.listItemTeamGame2Iv = null;
    target.listItemTeamGameName2Tv = null;
    target.listItemTeamGamePlayer2Tv = null;
    target.twoPicTypeLl = null;
    target.listItemTeamGameIv = null;
    target.listItemTeamGamePlayerTv = null;
    target.onePicTypeRl = null;

    this.target = null;
  }
}
