/*
 * Connects the profile-completion screen's layout to its activity. The constructor looks up each
 * view by id under the source view, stores it in a field of the target and attaches click
 * listeners to five views. Those listeners call the target's onViewClicked or checkSex handlers.
 * The five clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. unbind reverses the constructor: it nulls every target field, clears the
 * listeners and drops the target, after which a second call fails.
 */
package com.syroria.app.activity.perfectUserInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syroria.app.R;
import com.syroria.app.widget.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Bound to T rather than the concrete activity, so the activity or any subclass of it can be
 * passed as the target.
 */
public class PerfectUserInfoActivity_ViewBinding<T extends PerfectUserInfoActivity> implements Unbinder {
	/**
	 * Set to null by unbind; a null value here is how a repeated unbind is detected.
	 */
	protected T target;

	/**
	 * Refers to the same view as the target's avatar field, kept separately because unbind nulls
	 * the target fields before it removes listeners.
	 */
	private View ivClickedView;

	private View completeClickedView;

	private View manClickedView;

	private View birthdayClickedView;

	private View femaleClickedView;

	/**
	 * Must run on the UI thread and before the activity reads any bound field.
	 */
	@UiThread
	public PerfectUserInfoActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if no view with this id exists under source, and the description
		// string becomes part of that error message; the local view variable is reused for each
		// clickable view.
		view = Utils.findRequiredView(source, R.id.activity_perfectUserInfo_iv, "field 'activityPerfectUserInfoIv' and method 'onViewClicked'");
		// castView throws if the found view is not a RoundedImageView, so a type change in the
		// layout fails at bind time rather than at first use.
		target.activityPerfectUserInfoIv = Utils.castView(view, R.id.activity_perfectUserInfo_iv, "field 'activityPerfectUserInfoIv'", RoundedImageView.class);
		ivClickedView = view;
		// A debouncing listener drops a click that arrives while an earlier click from any
		// debouncing listener is still being handled, so a quick double tap calls the handler
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views with no click handler are found and type-checked in a single call.
		target.rl = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_rl, "field 'rl'", RelativeLayout.class);
		target.activityPerfectUserInfoEt = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_et, "field 'activityPerfectUserInfoEt'", ClearEditText.class);
		target.activityPerfectUserInfoManRb = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_man_rb, "field 'activityPerfectUserInfoManRb'", RadioButton.class);
		target.activityPerfectUserInfoFemaleRb = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_female_rb, "field 'activityPerfectUserInfoFemaleRb'", RadioButton.class);
		view = Utils.findRequiredView(source, R.id.activity_perfectUserInfo_complete_tv, "field 'activityPerfectUserInfoCompleteTv' and method 'onViewClicked'");
		target.activityPerfectUserInfoCompleteTv = Utils.castView(view, R.id.activity_perfectUserInfo_complete_tv, "field 'activityPerfectUserInfoCompleteTv'", TextView.class);
		completeClickedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.activityPerfectUserInfoRg = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_rg, "field 'activityPerfectUserInfoRg'", RadioGroup.class);
		target.activityPerfectUserInfoNicknameLl = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_nickname_ll, "field 'activityPerfectUserInfoNicknameLl'", LinearLayout.class);
		target.activityPerfectUserInfoSexLl = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_sex_ll, "field 'activityPerfectUserInfoSexLl'", LinearLayout.class);
		target.activityPerfectUserInfoTv = Utils.findRequiredViewAsType(source, R.id.activity_perfectUserInfo_tv, "field 'activityPerfectUserInfoTv'", TextView.class);
		// The male and female rows both call checkSex, and the clicked view passed in is the only
		// argument that distinguishes them.
		view = Utils.findRequiredView(source, R.id.activity_perfectUserInfo_man_ll, "field 'activityPerfectUserInfoManLl' and method 'checkSex'");
		target.activityPerfectUserInfoManLl = Utils.castView(view, R.id.activity_perfectUserInfo_man_ll, "field 'activityPerfectUserInfoManLl'", LinearLayout.class);
		manClickedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.checkSex(p0);
			}
		});
		target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.birthday_tv, "field 'birthdayTv'", TextView.class);
		target.userInfoBirthdayHintTv = Utils.findRequiredViewAsType(source, R.id.user_info_birthday_hint_tv, "field 'userInfoBirthdayHintTv'", TextView.class);
		target.userInfoBirthdayTv = Utils.findRequiredViewAsType(source, R.id.user_info_birthday_tv, "field 'userInfoBirthdayTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.user_info_birthday_rl, "field 'userInfoBirthdayRl' and method 'onViewClicked'");
		target.userInfoBirthdayRl = Utils.castView(view, R.id.user_info_birthday_rl, "field 'userInfoBirthdayRl'", RelativeLayout.class);
		birthdayClickedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The birthday row calls the no-argument onViewClicked overload, unlike the avatar
				// and complete views, which pass the clicked view.
				target.onViewClicked();
			}
		});
		target.manTv = Utils.findRequiredViewAsType(source, R.id.man_tv, "field 'manTv'", TextView.class);
		target.womanTv = Utils.findRequiredViewAsType(source, R.id.woman_tv, "field 'womanTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.activity_perfectUserInfo_female_ll, "field 'activityPerfectUserInfoFemaleLl' and method 'checkSex'");
		target.activityPerfectUserInfoFemaleLl = Utils.castView(view, R.id.activity_perfectUserInfo_female_ll, "field 'activityPerfectUserInfoFemaleLl'", LinearLayout.class);
		femaleClickedView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.checkSex(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.activityPerfectUserInfoIv = null;
		target.rl = null;
		target.activityPerfectUserInfoEt = null;
		target.activityPerfectUserInfoManRb = null;
		target.activityPerfectUserInfoFemaleRb = null;
		target.activityPerfectUserInfoCompleteTv = null;
		target.activityPerfectUserInfoRg = null;
		target.activityPerfectUserInfoNicknameLl = null;
		target.activityPerfectUserInfoSexLl = null;
		target.activityPerfectUserInfoTv = null;
		target.activityPerfectUserInfoManLl = null;
		target.birthdayTv = null;
		target.userInfoBirthdayHintTv = null;
		target.userInfoBirthdayTv = null;
		target.userInfoBirthdayRl = null;
		target.manTv = null;
		target.womanTv = null;
		target.activityPerfectUserInfoFemaleLl = null;

		// Removing each listener drops the anonymous class, which holds a reference to target, so
		// the views no longer keep the activity reachable.
		ivClickedView.setOnClickListener(null);
		ivClickedView = null;
		completeClickedView.setOnClickListener(null);
		completeClickedView = null;
		manClickedView.setOnClickListener(null);
		manClickedView = null;
		birthdayClickedView.setOnClickListener(null);
		birthdayClickedView = null;
		femaleClickedView.setOnClickListener(null);
		femaleClickedView = null;

		this.target = null;
	}
}
