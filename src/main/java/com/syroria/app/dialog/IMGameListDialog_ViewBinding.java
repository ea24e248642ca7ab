/*
 * Fills the nine view fields of an IMGameListDialog from a source view, looking each one up by id
 * and checking its type, and nulls them again in unbind. No click listeners are attached here, so
 * apart from the target it keeps no references that need clearing. The target must be bound only
 * after its layout holds every id, because each lookup is required. unbind runs once; a second
 * call throws because target has been cleared.
 */
package com.syroria.app.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.lib_widget.CircleImageView;
import com.syroria.app.widget.SimpleIndicator;

public class IMGameListDialog_ViewBinding<T extends IMGameListDialog> implements Unbinder {

	protected T target;


	@UiThread
	public IMGameListDialog_ViewBinding(T target, View source) {
		this.target = target;

		// findRequiredViewAsType throws when the id is absent or the view has another type. The
		// quoted field name goes into that error message.
		target.dialogGameListLeftAvatarIv = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_left_avatar_iv, "field 'dialogGameListLeftAvatarIv'", CircleImageView.class);
		target.dialogGameListRightAvatarIv = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_right_avatar_iv, "field 'dialogGameListRightAvatarIv'", CircleImageView.class);
		target.dialogGameListScoreLl = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_score_ll, "field 'dialogGameListScoreLl'", LinearLayout.class);
		target.dialogGameListViewPager = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_view_pager, "field 'dialogGameListViewPager'", ViewPager.class);
		target.dialogGameListIndicator = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_indicator, "field 'dialogGameListIndicator'", SimpleIndicator.class);
		target.dialogGameListClose = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_close, "field 'dialogGameListClose'", ImageView.class);
		// Both nickname fields are typed TextView here, so the cast fails at bind time if the
		// layout puts another widget under these ids.
		target.dialogLeftNickTv = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_left_nick_iv, "field 'dialogLeftNickTv'", TextView.class);
		target.dialogGameScoreTv = Utils.findRequiredViewAsType(source, R.id.dialog_game_score_tv, "field 'dialogGameScoreTv'", TextView.class);
		target.dialogGameListRightNickTv = Utils.findRequiredViewAsType(source, R.id.dialog_game_list_right_nick_iv, "field 'dialogGameListRightNickTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// After a first unbind target is null, so repeated calls fail loudly instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.dialogGameListLeftAvatarIv = null;
		target.dialogGameListRightAvatarIv = null;
		target.dialogGameListScoreLl = null;
		target.dialogGameListViewPager = null;
		target.dialogGameListIndicator = null;
		target.dialogGameListClose = null;
		target.dialogLeftNickTv = null;
		target.dialogGameScoreTv = null;
		target.dialogGameListRightNickTv = null;

		// Dropping target releases the dialog and marks the binding as cleared.
		this.target = null;
	}
}
