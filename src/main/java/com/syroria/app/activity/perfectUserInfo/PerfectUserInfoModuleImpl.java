/*
 * Sends up to three profile updates (nickname, then sex, then avatar), starting each request only
 * inside the previous one's success callback. setUserInfo starts at the first non-empty value.
 * Each step saves its value through UserUtil and sets a matching flag to "1". It then moves on to
 * the next non-empty value, or reports completion to the presenter. perfectUserInfoSuccess is
 * reached only from a success callback, so nothing is reported from here when a request does not
 * succeed.
 */
package com.syroria.app.activity.perfectUserInfo;

import android.text.TextUtils;

import com.syroria.app.entity.AvatarEntity;
import com.syroria.app.entity.BaseResponse;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

public class PerfectUserInfoModuleImpl extends BaseModel<PerfectUserInfoPresenterImpl> implements IPerfectUserInfoModule {

	public PerfectUserInfoModuleImpl(PerfectUserInfoPresenterImpl presenter) {
		super(presenter);
	}

	@Override
	public void setUserInfo(final String nickname, final String sex, final String avatarPath) {
		if (TextUtils.isEmpty(nickname)) {
			if (TextUtils.isEmpty(sex)) {
				uploadAvatar(avatarPath);
			} else {
				setSex(sex, avatarPath);
			}
		} else {
			setNickname(nickname, sex, avatarPath);
		}

	}

	private void setNickname(final String nickName, final String sex, final String avatarPath) {
		// The local nickname is saved only after the server accepts it, so a failed request leaves
		// UserUtil unchanged.
		HttpHelper.getInstance().loadServer(APIManager.editUserNick(nickName), presenter, new LoadListener<BaseResponse>() {
			@Override
			public void onSuccess(final String TAG, final BaseResponse response) {
				UserUtil.setNickName(nickName);
				UserUtil.setSetNickname("1");
				if (!TextUtils.isEmpty(sex)) {
					setSex(sex, avatarPath);
				} else {
					if (!TextUtils.isEmpty(avatarPath)) {
						uploadAvatar(avatarPath);
					} else {
						presenter.perfectUserInfoSuccess();
					}
				}
			}
		});
	}


	private void setSex(final String sex, final String avatarPath) {
		HttpHelper.getInstance().loadServer(APIManager.editSex(sex), presenter, new LoadListener<BaseResponse>() {
			@Override
			public void onSuccess(final String TAG, final BaseResponse response) {
				UserUtil.setSex(sex);
				UserUtil.setSetSex("1");
				if (!TextUtils.isEmpty(avatarPath)) {
					uploadAvatar(avatarPath);
				} else {
					presenter.perfectUserInfoSuccess();
				}
			}
		});
	}

	private void uploadAvatar(final String avatarPath) {
		HttpHelper.getInstance().upLoadFileServer(APIManager.upAvatarFile(avatarPath), presenter, new LoadListener<AvatarEntity>() {
			@Override
			public void onSuccess(final String TAG, final AvatarEntity entity) {
				// The stored avatar is the value from the server's response, not the local
				// avatarPath that was uploaded.
				UserUtil.setAvatar(entity.getData().getAvatar());
				UserUtil.setSetAvatar("1");
				presenter.perfectUserInfoSuccess();
			}
		});
	}
}
