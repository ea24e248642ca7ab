/*
 * Fills each view field of a chat row holder with the view that has the matching resource id in an
 * inflated row, and later clears those fields again. The constructor looks up every id under the
 * source view at once and stores the typed result in the holder. If an id is missing or its view
 * has the wrong class, the lookup fails and the description string names the field. unbind sets
 * every field back to null and then drops the holder reference. A binding can therefore be cleared
 * only once, and a second unbind throws.
 */
package com.syroria.app.im.acitivity.chatting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.activity.mate.text.BreakTopicView;
import com.syroria.app.activity.mate.text.MateInviteGameView;
import com.syroria.app.im.widget.GameInfoView;
import com.syroria.app.im.widget.GameInviteView;
import com.syroria.app.im.widget.IMLeftVoicePlayView;
import com.syroria.app.im.widget.IMRightVoicePlayView;
import com.syroria.app.im.widget.IMUserCardView;
import com.syroria.app.im.widget.LeftGameCountDownView;
import com.syroria.app.im.widget.RightGameCountDownView;
import com.zhuoqu.emoji.emoji.EmojiconTextView;

/**
 * The type bound lets one binding serve ChattingAdapter.ViewHolder or any subclass of it, because
 * only the fields declared on ViewHolder are written.
 */
public class ChattingAdapter$ViewHolder_ViewBinding<T extends ChattingAdapter.ViewHolder> implements Unbinder {
    /**
     * Holder being filled. It is non-null from construction until unbind, and null afterwards
     * marks the binding as already cleared.
     */
    protected T target;

    /**
     * Runs on the UI thread with source as the row root. Every lookup happens here, so adapter
     * code can use the holder fields without a null check until unbind runs.
     */
    @UiThread
    public ChattingAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each description string only labels the field in the error raised when the view is
        // absent or has another type. Keep it matching the field name when fields are renamed.
        target.leftAvatarIv = Utils.findRequiredViewAsType(source, R.id.left_avatar_iv, "field 'leftAvatarIv'", ImageView.class);
        target.leftInviteGame = Utils.findRequiredViewAsType(source, R.id.left_invite_game, "field 'leftInviteGame'", GameInviteView.class);
        target.leftVoicePlayView = Utils.findRequiredViewAsType(source, R.id.left_voice_play_view, "field 'leftVoicePlayView'", IMLeftVoicePlayView.class);
        target.leftFlowerTv = Utils.findRequiredViewAsType(source, R.id.left_send_flower_tv, "field 'leftFlowerTv'", TextView.class);
        target.leftContentTv = Utils.findRequiredViewAsType(source, R.id.left_content_tv, "field 'leftContentTv'", EmojiconTextView.class);
        target.leftContentIv = Utils.findRequiredViewAsType(source, R.id.left_content_iv, "field 'leftContentIv'", ImageView.class);
        target.leftRl = Utils.findRequiredViewAsType(source, R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
        target.leftImgRl = Utils.findRequiredViewAsType(source, R.id.left_iv_rl, "field 'leftImgRl'", RelativeLayout.class);
        // The stroke fields are plain View, so they use the untyped lookup with no class check.
        target.leftStroke = Utils.findRequiredView(source, R.id.left_stroke, "field 'leftStroke'");
        target.rightAvatarIv = Utils.findRequiredViewAsType(source, R.id.right_avatar_iv, "field 'rightAvatarIv'", ImageView.class);
        target.rightContentTv = Utils.findRequiredViewAsType(source, R.id.right_content_tv, "field 'rightContentTv'", EmojiconTextView.class);
        target.rightContentIv = Utils.findRequiredViewAsType(source, R.id.right_content_iv, "field 'rightContentIv'", ImageView.class);
        target.rightContentRl = Utils.findRequiredViewAsType(source, R.id.right_content_rl, "field 'rightContentRl'", RelativeLayout.class);
        target.sendStateTv = Utils.findRequiredViewAsType(source, R.id.send_state_tv, "field 'sendStateTv'", ImageView.class);
        target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
        target.rightImgRl = Utils.findRequiredViewAsType(source, R.id.right_iv_rl, "field 'rightImgRl'", RelativeLayout.class);
        target.rightStroke = Utils.findRequiredView(source, R.id.right_stroke, "field 'rightStroke'");
        target.rightFlowerTv = Utils.findRequiredViewAsType(source, R.id.right_send_flower_tv, "field 'rightFlowerTv'", TextView.class);
        // The right voice view is looked up by R.id.voice_play_view, not by a right_-prefixed id.
        // ChattingAdapter.clearRightVoiceAnim finds the same view by that id, so the layout id and
        // both lookups must change together.
        target.rightVoicePlayView = Utils.findRequiredViewAsType(source, R.id.voice_play_view, "field 'rightVoicePlayView'", IMRightVoicePlayView.class);
        target.showTimeTv = Utils.findRequiredViewAsType(source, R.id.show_time_tv, "field 'showTimeTv'", TextView.class);
        target.rightInviteGame = Utils.findRequiredViewAsType(source, R.id.right_invite_game, "field 'rightInviteGame'", GameInviteView.class);
        target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
        target.leftGameInfoView = Utils.findRequiredViewAsType(source, R.id.left_game_info_view, "field 'leftGameInfoView'", GameInfoView.class);
        target.rightGameInfoView = Utils.findRequiredViewAsType(source, R.id.right_game_info_view, "field 'rightGameInfoView'", GameInfoView.class);
        target.rightGameCountDownView = Utils.findRequiredViewAsType(source, R.id.right_game_count_down_view, "field 'rightGameCountDownView'", RightGameCountDownView.class);
        target.leftGameCountDownView = Utils.findRequiredViewAsType(source, R.id.left_game_count_down_view, "field 'leftGameCountDownView'", LeftGameCountDownView.class);
        target.breakTopicView = Utils.findRequiredViewAsType(source, R.id.break_topic_view, "field 'breakTopicView'", BreakTopicView.class);
        target.mateInviteGameView = Utils.findRequiredViewAsType(source, R.id.mate_invite_game_view, "field 'mateInviteGameView'", MateInviteGameView.class);
        target.rightUserCard = Utils.findRequiredViewAsType(source, R.id.right_im_user_card, "field 'rightUserCard'", IMUserCardView.class);
        target.leftUserCard = Utils.findRequiredViewAsType(source, R.id.left_im_user_card, "field 'leftUserCard'", IMUserCardView.class);
    }

    /**
     * Subclasses that override unbind must still call this version, or the fields below would stay
     * set.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Reading target into a local and checking it first makes a repeated unbind fail loudly
        // instead of silently nulling fields of nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leftAvatarIv = null;
        target.leftInviteGame = null;
        target.leftVoicePlayView = null;
        target.leftFlowerTv = null;
        target.leftContentTv = null;
        target.leftContentIv = null;
        target.leftRl = null;
        target.leftImgRl = null;
        target.leftStroke = null;
        target.rightAvatarIv = null;
        target.rightContentTv = null;
        target.rightContentIv = null;
        target.rightContentRl = null;
        target.sendStateTv = null;
        target.rightRl = null;
        target.rightImgRl = null;
        target.rightStroke = null;
        target.rightFlowerTv = null;
        target.rightVoicePlayView = null;
        target.showTimeTv = null;
        target.rightInviteGame = null;
        target.desTv = null;
        target.leftGameInfoView = null;
        target.rightGameInfoView = null;
        target.rightGameCountDownView = null;
        target.leftGameCountDownView = null;
        target.breakTopicView = null;
        target.mateInviteGameView = null;
        target.rightUserCard = null;
        target.leftUserCard = null;

        // Clearing the reference last is what makes the guard above trip on any later call.
        this.target = null;
    }
}
