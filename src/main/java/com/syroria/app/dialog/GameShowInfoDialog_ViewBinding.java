/*
 * Binds the views of a player-info dialog's layout onto the matching fields of a
 * GameShowInfoDialog and routes their clicks to its handler methods, then undoes all of it in
 * unbind. The constructor looks up each view by id in source and casts it to the field's type.
 * Views that receive clicks are also kept in private fields, so that unbind can detach their
 * listeners later. unbind first clears the target's view fields, then removes the listeners, and
 * last drops the target. A second unbind throws, because the target is already null.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.lib_widget.CircleImageView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

public class GameShowInfoDialog_ViewBinding<T extends GameShowInfoDialog> implements Unbinder {
  /**
   * The dialog whose fields are filled in. It stays non-null from construction until unbind, and
   * unbind uses a null value to detect that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these private View fields holds a clickable view only so that unbind can remove its
   * listener. The target fields get set to null before that happens.
   */
  private View addFriendView;

  private View homeTvView;

  private View ageGroup16LessBtnView;

  private View ageGroup16GreaterBtnView;

  private View tickOutBtnView;

  private View banUserBtnView;

  private View notSpeakingBtnView;

  @UiThread
  public GameShowInfoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType finds the view by id and casts it in one step. The quoted text
    // only names the field in the error that is raised if the view is missing or has the wrong
    // type.
    target.dialogVoiceRoomSitNicknameTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_nickname_txt, "field 'dialogVoiceRoomSitNicknameTxt'", EmojiconTextView.class);
    target.dialogVoiceRoomSitSexImg = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_sex_img, "field 'dialogVoiceRoomSitSexImg'", ImageView.class);
    target.dialogVoiceRoomSitPcsTxt = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_pcs_txt, "field 'dialogVoiceRoomSitPcsTxt'", TextView.class);
    // A clickable view is first found as a plain View, then cast into the field, and the same
    // instance is kept below for unbinding.
    view = Utils.findRequiredView(source, R.id.dialog_voice_room_sit_add_friend_txt, "field 'dialogVoiceRoomSitAddFriendTxt' and method 'onViewClicked'");
    target.dialogVoiceRoomSitAddFriendTxt = Utils.castView(view, R.id.dialog_voice_room_sit_add_friend_txt, "field 'dialogVoiceRoomSitAddFriendTxt'", TextView.class);
    addFriendView = view;
    // Butter Knife's DebouncingOnClickListener drops repeated clicks that arrive before the first
    // one has been handled, so fast taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add-friend view calls the no-argument onViewClicked. The buttons further down call
        // the overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    target.dialogVoiceRoomSitHeadImg = Utils.findRequiredViewAsType(source, R.id.dialog_voice_room_sit_head_img, "field 'dialogVoiceRoomSitHeadImg'", CircleImageView.class);
      target.showInfoUserFansNumTv = Utils.findRequiredViewAsType(source, R.id.show_info_user_fans_num_tv, "field 'showInfoUserFansNumTv'", TextView.class);
      // A missing dialog_player_home_tv fails the whole binding, the same way a missing required
      // view does everywhere in this constructor.
      view = Utils.findRequiredView(source, R.id.dialog_player_home_tv, "field 'homeTv' and method 'homeTvClicked'");
      target.homeTv = Utils.castView(view, R.id.dialog_player_home_tv, "field 'homeTv'", TextView.class);
      homeTvView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.homeTvClicked();
          }
      });

      target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
      target.ageTv = Utils.findRequiredViewAsType(source, R.id.dialog_info_age_tv, "field 'ageTv'", TextView.class);
      target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
      target.currentUserAgeGroupTv = Utils.findRequiredViewAsType(source, R.id.current_user_age_group_tv, "field 'currentUserAgeGroupTv'", TextView.class);
      view = Utils.findRequiredView(source, R.id.age_group_16_less_btn, "field 'ageGroup16LessBtn' and method 'onViewClicked'");
      target.ageGroup16LessBtn = Utils.castView(view, R.id.age_group_16_less_btn, "field 'ageGroup16LessBtn'", Button.class);
      ageGroup16LessBtnView = view;
      // Both age-group buttons, the kick, ban and mute buttons all call the same
      // onViewClicked(View), so that one method must tell them apart by the view it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });

      view = Utils.findRequiredView(source, R.id.age_group_16_greater_btn, "field 'ageGroup16GreaterBtn' and method 'onViewClicked'");
      target.ageGroup16GreaterBtn = Utils.castView(view, R.id.age_group_16_greater_btn, "field 'ageGroup16GreaterBtn'", Button.class);
      ageGroup16GreaterBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.tick_out_btn, "field 'tickOutBtn' and method 'onViewClicked'");
      target.tickOutBtn = Utils.castView(view, R.id.tick_out_btn, "field 'tickOutBtn'", Button.class);
      tickOutBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      view = Utils.findRequiredView(source, R.id.ban_user_btn, "field 'banUserBtn' and method 'onViewClicked'");
      target.banUserBtn = Utils.castView(view, R.id.ban_user_btn, "field 'banUserBtn'", Button.class);
      banUserBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      // gmLl, the radio group and the three radio buttons are bound as fields only. Any selection
      // logic for them is left to the dialog itself.
      target.gmLl = Utils.findRequiredViewAsType(source, R.id.gm_ll, "field 'gmLl'", LinearLayout.class);
      target.notSpeakerRadioGroup = Utils.findRequiredViewAsType(source, R.id.not_speaker_radio_group, "field 'notSpeakerRadioGroup'", RadioGroup.class);
      view = Utils.findRequiredView(source, R.id.not_speaking_btn, "field 'notSpeakingBtn' and method 'onViewClicked'");
      target.notSpeakingBtn = Utils.castView(view, R.id.not_speaking_btn, "field 'notSpeakingBtn'", Button.class);
      notSpeakingBtnView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.onViewClicked(p0);
          }
      });
      target.speakerType1 = Utils.findRequiredViewAsType(source, R.id.speaker_type_1, "field 'speakerType1'", RadioButton.class);
      target.speakerType2 = Utils.findRequiredViewAsType(source, R.id.speaker_type_2, "field 'speakerType2'", RadioButton.class);
      target.speakerType3 = Utils.findRequiredViewAsType(source, R.id.speaker_type_3, "field 'speakerType3'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local so that the null check and all the clearing below work on
    // the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field keeps the dialog from holding on to its views after unbinding.
    target.dialogVoiceRoomSitNicknameTxt = null;
    target.dialogVoiceRoomSitSexImg = null;
    target.dialogVoiceRoomSitPcsTxt = null;
    target.dialogVoiceRoomSitAddFriendTxt = null;
    target.dialogVoiceRoomSitHeadImg = null;
      target.showInfoUserFansNumTv = null;
      target.homeTv = null;
      target.sexLl = null;
      target.ageTv = null;
      target.sexIv = null;
      target.currentUserAgeGroupTv = null;
      target.ageGroup16LessBtn = null;
      target.ageGroup16GreaterBtn = null;
      target.tickOutBtn = null;
      target.banUserBtn = null;
      target.gmLl = null;
      target.notSpeakerRadioGroup = null;
      target.notSpeakingBtn = null;
      target.speakerType1 = null;
      target.speakerType2 = null;
      target.speakerType3 = null;

    // Each listener is an anonymous class that captures target, so it is removed from its view
    // before the view reference is dropped.
    addFriendView.setOnClickListener(null);
    addFriendView = null;
      homeTvView.setOnClickListener(null);
      homeTvView = null;
      ageGroup16LessBtnView.setOnClickListener(null);
      ageGroup16LessBtnView = null;
      ageGroup16GreaterBtnView.setOnClickListener(null);
      ageGroup16GreaterBtnView = null;
      tickOutBtnView.setOnClickListener(null);
      tickOutBtnView = null;
      banUserBtnView.setOnClickListener(null);
      banUserBtnView = null;
      notSpeakingBtnView.setOnClickListener(null);
      notSpeakingBtnView = null;

    // Setting target to null last is what makes any later unbind call throw.
    this.target = null;
  }
}
