/*
 * Receives results that the WeChat SDK sends back to the app and routes them. On every launch or
 * new intent, the intent goes to the SDK API from LoginManager2, which calls back onResp. An
 * authorization code either reaches the withdraw binding screen as an event or starts sign-in with
 * the app's server. A share result is passed to the share service. The activity finishes after
 * handling each response.
 */
package com.syroria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syroria.app.activity.withdraw.wx.bind.WxAuthSuccessEvent;
import com.syroria.lib_framework.BaseApplication;
import com.syroria.lib_service.share.ShareProvider;
import com.syroria.module_login.business.AuthCodeModel;
import com.syroria.module_login.business.LoginManager2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import de.greenrobot.event.EventBus;
import timber.log.Timber;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Set by the older app's poster screen while it shares to WeChat.
	 */
	public static boolean WX_SHARE = false;
	/**
	 * Set by BindWxActivity before it asks WeChat for authorisation: the next granted code goes to
	 * BindWxActivity as a WxAuthSuccessEvent instead of signing in.
	 */
	public static boolean WX_WITHDRAW_AUTH = false;

	private Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processLaunchIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent, and that is the intent the
		// handler below dispatches.
		setIntent(intent);
		processLaunchIntent(intent);
	}

	/**
	 * 处理启动Intent
	 */
	private void processLaunchIntent(Intent intent) {
		IWXAPI iwxapi;
		iwxapi = LoginManager2.getIWXAPI();
		// Without an API instance nothing is dispatched, so onResp never runs and nothing in this
		// class finishes the activity.
		if (iwxapi != null) {
			iwxapi.handleIntent(getIntent(), this);
		}
		mIntent = intent;
		int stCode = 0;
		try {
			SendAuth.Resp resp = new SendAuth.Resp(mIntent.getExtras());
			stCode = resp.errCode;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Timber.e("onResp,resp.errCode=" +resp.errCode + ",resp.errStr=" +resp.errStr);

		// Authorization responses are checked before share responses; any other response type is
		// only logged before finishing.
		if (resp instanceof SendAuth.Resp) {
			handleAuthResponse(resp);
		}
		// 当从分享到微信返回的时候处理回调
		else if(resp instanceof SendMessageToWX.Resp) {
			SendMessageToWX.Resp movieResp = (SendMessageToWX.Resp)resp;
			//分享到朋友操作回调
			((ShareProvider)BaseApplication.Companion.getService("share")).onShareResult(movieResp.errCode,0,null);
		}

		finish();
	}

	private void handleAuthResponse(BaseResp resp) {
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:

				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:

				break;
			case BaseResp.ErrCode.ERR_OK:
				String code = ((SendAuth.Resp) resp).code;
				// The flag is cleared before posting, so it routes a single code; any later code
				// goes to sign-in.
				if (WX_WITHDRAW_AUTH) {
					WX_WITHDRAW_AUTH = false;
					EventBus.getDefault().post(new WxAuthSuccessEvent(code));
					break;
				}
				AuthCodeModel authCodeModel = new AuthCodeModel();
				authCodeModel.setMCode(code);
				LoginManager2.getInstance().authSelfServer(authCodeModel);
				break;
		}
		finish();
	}

	@Override
	public void finish() {
		super.finish();
	}
}
