/*
 * Shows the player's combat-record card on the player home screen and opens the combat screen when
 * it is tapped. The two-argument setData decides visibility from the record flag, shows the level
 * text and installs the click handler. That handler reads the entity stored by the latest call.
 * Tapping sends a user who is not logged in to the presenter's login flow and does not navigate.
 * update(String) can later show or hide the card by a type code.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.combat.CombatActivity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.UserUtil;
import com.syroria.app.widget.BaseCustomViewGroup;

public class PlayerCombatView extends BaseCustomViewGroup<PlayerHomeEntity> {
  @BindView(R.id.player_last_game_guide_iv)
  ImageView playerLastGameGuideIv;
  @BindView(R.id.player_combat_view_icon_iv)
  ImageView playerCombatViewIconIv;
  @BindView(R.id.player_combat_view_tv_iv)
  TextView playerCombatViewTvIv;
  @BindView(R.id.player_combat_level_tv)
  TextView playerCombatLevelTv;

  /**
   * Latest entity passed to setData(entity, presenter). The click listener reads it at tap time,
   * so a later setData call changes which uid is opened.
   */
  private PlayerHomeEntity entity;
  private IBasePresenter presenter;

  public PlayerCombatView(Context context) {
    super(context);
  }

  public PlayerCombatView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlayerCombatView(Context context, AttributeSet attrs,
          int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.custom_view_player_combat;
  }

  @Override
  protected void init() {

  }

  @Override
  public void setData(PlayerHomeEntity entity) {

  }

  /**
   * entity.getData() must be non-null. When the record is shown, getRecord() must also be
   * non-null, because its level is read here.
   */
  public void setData(final PlayerHomeEntity entity, IBasePresenter presenter) {
    this.entity = entity;
    this.presenter = presenter;
    if(entity.getData().isRecordShow()){
      setVisibility(VISIBLE);
      String combatLv = entity.getData().getRecord().getLevel();
      playerCombatLevelTv.setText(combatLv);
    }else{
      setVisibility(GONE);
    }
    // A new listener replaces the previous one on every call, so repeated setData calls do not
    // stack handlers.
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if(!UserUtil.getLogin()){
          presenter.login();
          return;
        }
        Intent intent = new Intent();
        // The target user's uid goes to the combat screen under the "uid_to" extra.
        intent.putExtra("uid_to", PlayerCombatView.this.entity.getData().getUid());
        CombatActivity.start(mContext, intent, CombatActivity.class);
      }
    });
  }

  /**
   * Only the exact string "2" shows the card; any other value hides it, and a null type throws
   * from equals.
   */
  public void update(String type) {
    if(type.equals("2")){
      setVisibility(VISIBLE);
    }else{
      setVisibility(GONE);
    }
  }
}
