/*
 * Hosts a web page inside a dialog fragment and wires it to the platform. A custom WebViewClient
 * tracks page loads, arms a 45-second timeout and sends failures to a network error fragment. A
 * chrome client runs file choosers whose answers come back through onActivityResult, and a
 * download listener hands files to DownloadManager. Subclasses supply initView and loadPage, which
 * onCreateView calls only after every client, listener and the JavaScript bridge is attached; they
 * may also register named JsHandlers that the client reads. The args bundle is shared state: error
 * paths write an error type into it before passing it to the error fragment.
 */
package app.gamedetail;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import cn.m4399.common.view.webview.BaseWebView;
import cn.m4399.common.view.webview.BaseWebViewClient;
import cn.m4399.common.view.webview.JsHandler;
import cn.m4399.common.view.widget.NavigationBarView;
import cn.m4399.operate.controller.FragmentSchema;
import cn.m4399.operate.controller.OpeHostActivity;

import com.thirdparty.progressbar.SmoothProgressBar;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONStringer;

public abstract class BaseWebFragment extends BaseDialogFragment {

	/**
	 * Hides the soft keyboard from whichever view has focus, then hands off to the host activity's
	 * back handling; nothing happens once the fragment has no activity.
	 */
	private final NavigationBarView.OnBackClickListener navigationListener = new NavigationBarView.OnBackClickListener() {
		@Override
		public void onBackClick() {
			if (getActivity() != null) {
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null && getActivity().getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				hostActivity.onBackPressed();
			}
		}
	};
	/**
	 * Downloads started by the page are queued in DownloadManager into this app's external
	 * Downloads directory, with a notification when they complete. If any step throws, the URL is
	 * opened in an external viewer instead.
	 */
	private DownloadListener downloadListener = new DownloadListener() {
		@SuppressLint("NewApi")
		@Override
		public void onDownloadStart(String url, String userAgent,
									String contentDisposition, String mimetype, long contentLength) {
			DebugLog.debug("onDownloadStart:URL=" + url);
			try {

				DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

				String fileName = url.substring(url.lastIndexOf('/'));
				request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_DOWNLOADS, fileName);
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				if (downloadManager != null) {
					downloadManager.enqueue(request);
				}
				Toast.makeText(getActivity(), ResourceHelper.getString("m4399loginsdk_download_tips"), Toast.LENGTH_LONG).show();
			} catch (Exception e) {
				// Fall back to an external viewer when the download manager is unavailable
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		}
	};

	protected BaseWebView webPage;
	protected SmoothProgressBar progressBar;
	private WebView webView;
	protected String url;
	private String title;
	protected String errorCode = "";
	/**
	 * These hold pending file-chooser answers. fileCallback serves the single-Uri path that uses
	 * request code 2, and filePathCallback serves onShowFileChooser, which uses request code 100.
	 * Each is cleared once answered, so WebView gets one reply per request.
	 */
	private ValueCallback<Uri> fileCallback;
	private ValueCallback<Uri[]> filePathCallback;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK level decides which pending callback is answered. parseResult yields null on
		// cancel, and the older path sends null when the result is not OK or carries no data.
		if (Build.VERSION.SDK_INT >= 21) {
			if (requestCode == 100) {
				if (filePathCallback != null) {
					filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
					filePathCallback = null;
				}
			}
		} else {
			if (requestCode == 2) {
				if (null == fileCallback) return;
				Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
				fileCallback.onReceiveValue(result);
				fileCallback = null;
			}
		}
	}

	@SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(ResourceHelper.getLayoutResId("m4399loginsdk_fragment_webview"), container, false);
		NavigationBarView navigationBar = (NavigationBarView) rootView.findViewById(ResourceHelper.getIdResId("webview_navigation_bar"));
		webPage = (BaseWebView) rootView.findViewById(ResourceHelper.getIdResId("webview_page"));

		webView = webPage.getWebView();
		progressBar = (SmoothProgressBar) webPage.findViewById(ResourceHelper.getIdResId("network_progress_bar"));
		navigationBar.setOnBackClickListener(navigationListener);
		// title is read only here, so setTitle must run before the view is created for the bar to
		// show it.
		navigationBar.setTitle(title);

		webClient.setActivity(getActivity());
		webView.setWebViewClient(webClient);
		webView.setDownloadListener(downloadListener);
		// Page scripts reach ClientInfoBridge.getClient() through the global name
		// clientNegotiation.
		webView.addJavascriptInterface(new ClientInfoBridge(), "clientNegotiation");
		webView.setWebChromeClient(new FileChooserChromeClient());
		webView.requestFocus();

		// The subclass hooks run last, after the clients, the listener and the bridge are
		// attached, so the first load already passes through them.
		initView();
		loadPage();
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Cancelling the timeout here stops a pending 45-second check from opening the error
		// fragment after this fragment is destroyed.
		webPage.removeAllViews();
		cancelTimeout();
		super.onDestroy();
	}

	/**
	 * The error fragment receives the same args bundle, so an error_type written just before this
	 * call travels with it. A call that writes none leaves whatever value the bundle already
	 * holds. Nothing is shown once hostActivity is null.
	 */
	private void showErrorFragment() {
		if (hostActivity == null) {
			return;
		}
		NetworkErrorFragment networkErrorFragment = new NetworkErrorFragment();
		networkErrorFragment.setArguments(args);
		hostActivity.showFragment(networkErrorFragment, 0);
	}

	/**
	 * Reports a cancelled login to the SDK-wide listener with result code 260. A
	 * WebRegisterFragment uses the registration-specific message. With no listener registered,
	 * nothing is reported.
	 */
	private void notifyLoginCancelled () {
		AccountSdk.LoginListener loginListener = SdkComponents.getInstance().getLoginListener();
		AccountLoginResult result =
				new AccountLoginResult(260, ResourceHelper.getString("m4399loginsdk_login_cancled"));
		if (this instanceof WebRegisterFragment) {
			result = new AccountLoginResult(260, ResourceHelper.getString("m4399loginsdk_login_cancled_register"));
		}
		if (loginListener != null) {
			loginListener.onValidateFinished(result);
		}

	}

	/**
	 * Named JavaScript handlers that subclasses register through addHandler;
	 * webClient.getJsHandlers returns this same map.
	 */
	private HashMap<String, JsHandler> jsHandlers = new HashMap<>();
	/**
	 * pageFinished and currentUrl describe the most recent load start: onPageStarted resets them,
	 * and only a finish for that same URL sets pageFinished.
	 */
	private boolean pageFinished;
	private String currentUrl;
	// Shows the timeout error page if the current page has not finished loading
	private Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			DebugLog.debug(currentUrl + ", " + pageFinished);
			if (!pageFinished) {
				timeoutHandler.obtainMessage(9527).sendToTarget();
			}
		}
	};
	/**
	 * Message 9527 is sent only by timeoutRunnable; it records error_type 2 in args and shows the
	 * error fragment. Returning false lets the Handler fall through to its own handleMessage,
	 * which does nothing.
	 */
	private Handler timeoutHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 9527) {
				args.putInt("error_type", 2);
				showErrorFragment();
			}
			return false;
		}
	});

	private class FileChooserChromeClient extends WebChromeClient {

		/**
		 * Both single-Uri chooser entry points ignore the page's accept type and open a system
		 * chooser for images. Their answer arrives in onActivityResult with request code 2.
		 */
		public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
			fileCallback = valueCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("image/*");
			startActivityForResult(Intent.createChooser(i, "File Browser"), 2);
		}

		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// A request that is still pending is answered with null before it is replaced, so the
			// earlier one is not left open.
			if (BaseWebFragment.this.filePathCallback != null) {
				BaseWebFragment.this.filePathCallback.onReceiveValue(null);
				BaseWebFragment.this.filePathCallback = null;
			}
			BaseWebFragment.this.filePathCallback = filePathCallback;
			Intent intent = fileChooserParams.createIntent();
			try {
				startActivityForResult(intent, 100);
			} catch (ActivityNotFoundException e) {
				// When no activity can handle the intent, the callback is dropped and false tells
				// WebView the chooser was not shown.
				BaseWebFragment.this.filePathCallback = null;
				ToastUtil.showToast(getContext(), ResourceHelper.getString("m4399loginsdk_show_file_chooser_failed"));
				return false;
			}
			return true;
		}

		protected void openFileChooser(ValueCallback<Uri> valueCallback) {
			fileCallback = valueCallback;
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			// A page title containing "Error 405" shows a toast and reloads through loadPage. It
			// also sets errorCode so the next finished page clears the history.
			if (title != null && title.contains("Error 405")) {
				ToastUtil.showToast(getActivity(), ResourceHelper.getString("m4399loginsdk_405_error"));
				errorCode = "405";
				loadPage();
			}
		}
	}



	/**
	 * Exposed to page JavaScript. getClient returns a JSON description of the device, the SDK and
	 * the configured client id, or "{}" if building the JSON throws.
	 */
	public static class ClientInfoBridge {
		@JavascriptInterface
		public String getClient() {
			JSONStringer client = new JSONStringer();
			try {
				LoginConfig co = AccountSdk.getInstance().getConfig();
				return client.object()
						.key("platform").value("Android")
						.key("model").value(android.os.Build.MODEL)
						.key("version").value(android.os.Build.VERSION.RELEASE)

						.key("sdkName").value("login")
						.key("sdkVersion").value("1.5.0+50")

						.key("appId").value(co.getClientID())
						.key("appVersion").value("Android")

						.key("supportForeignUser").value(true)
						.endObject()
						.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return "{}";
		}
	}

	private boolean isSmsLink(String url) {
		// The URL needs the "sms" prefix and at least one colon so openSms has an index 1. For
		// example, "sms:12345" and "smsto:12345" both split into two parts, while "sms" alone
		// fails.
		return url.startsWith("sms") && url.split(":").length >= 2;
	}

	private void openForeignUserPage(String url) {
		Bundle b = new Bundle();
		CookieManager cm = CookieManager.getInstance();
		// Cookies are read for this fragment's own url, not the link being opened. They are passed
		// with the link and title to a new host activity whose schema type is 5.
		String previousCookies = cm.getCookie(this.url);
		b.putString("ForeignUserFragment.KEY_PREVIOUS_COOKIES", previousCookies);
		b.putString("ForeignUserFragment.KEY_FOREIGN_USER_URL", url);
		b.putString("ForeignUserFragment.KEY_FRAGMENT_TITLE", title);
		b.putSerializable("schema", new FragmentSchema(5));

		Intent intent = new Intent(getActivity(), OpeHostActivity.class);
		intent.putExtras(b);
		getActivity().startActivity(intent);
	}

	protected void setTitle(String title) {
		this.title = title;
	}

	private boolean isForeignOauthUrl(String url) {
		return url.startsWith("http://ptlogin.example/resource/oauthForeign.html");
	}

	protected abstract void initView();

	protected abstract void loadPage();

	@Override
	protected void initArguments() {
		// Precondition: any arguments bundle must contain a FragmentSchema under "schema", which
		// supplies fragmentType. Without arguments, fragmentType is left unchanged.
		args = getArguments();
		if (args != null) {
			fragmentType = ((FragmentSchema) args.getSerializable("schema")).getType();
		}
	}

	@Override
	public void onUserCancel() {
		notifyLoginCancelled();
	}

	/**
	 * A later put under the same name replaces the earlier handler.
	 */
	protected void addHandler(String name, JsHandler handler) {
		jsHandlers.put(name, handler);
	}

	private void cancelTimeout() {
		// Passing null removes every pending callback and message of this handler, both a posted
		// timeoutRunnable and an already-sent timeout message.
		timeoutHandler.removeCallbacksAndMessages(null);
	}

	private final BaseWebViewClient webClient = new BaseWebViewClient() {

		@Override
		public void onPageFinished(WebView view, String url) {
			// After a 405 reload, the first page to finish clears the back history and resets the
			// flag, so back navigation skips the failed page.
			if(errorCode.equals("405")){
				view.clearHistory();
				errorCode = "";
			}
			// Only the finish of the most recently started URL disarms the timeout. For example,
			// start A, start B, finish A leaves the timer running until B finishes or 45 seconds
			// pass.
			if (url.equals(currentUrl)) {
				pageFinished = true;
				cancelTimeout();
				timeoutHandler.removeCallbacks(timeoutRunnable);
			}

			super.onPageFinished(view, url);

			webPage.onLoadFinished();

			if (progressBar.getVisibility() == View.VISIBLE) {
				progressBar.setVisibility(View.GONE);
			}
			// One fixed QR-login URL is laid out as a single column. Every other page sets the
			// normal algorithm back, since the setting stays on the WebView between loads.
			if (url.contains("open.weixin.qq.com/connect/qrconnect")) {
				webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			} else {
				webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			DebugLog.debug(url);

			// When offline, the load is not tracked: the error fragment is shown with no timer
			// armed and no call to super, and args keeps any earlier error_type.
			if (!NetworkUtil.isNetworkAvailable()) {
				showErrorFragment();
				return;
			}

			currentUrl = url;
			pageFinished = false;
			// Every start replaces any pending runnable, which checks pageFinished for the latest
			// currentUrl.
			cancelTimeout();
			timeoutHandler.postDelayed(timeoutRunnable, 45000L);

			super.onPageStarted(view, url, favicon);
		}

		private void reportError(int errorCode, String description, String failingUrl) {
			// Reports are sent only while a network is available. The message has the form
			// "[Description : d],[FailUrl : u],[ErrorCode : n]".
			if (NetworkUtil.isNetworkAvailable()) {
				HashMap<String, String> params = new HashMap<>();
				params.put("SDK_POSITION", "BaseWebView.SdkWebClient.onReceivedError");
				String errMsg = "";
				errMsg += "[Description : " + description + "],";
				errMsg += "[FailUrl : " + failingUrl + "],";
				errMsg += "[ErrorCode : " + errorCode + "]";
				params.put("SDK_ERROR_INFO", errMsg);
				SdkComponents.getInstance().getStatistics().report(params);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			reportError(errorCode, description, failingUrl);
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Only two descriptions open the error fragment. A failed proxy connection sets
			// error_type 3, and a connection timeout sets error_type 2, the same value the
			// 45-second timer uses. Other errors are only reported.
			if(description.equals("net::ERR_PROXY_CONNECTION_FAILED")){
				args.putInt("error_type", 3);
				showErrorFragment();
			}else if(description.equals("net::ERR_CONNECTION_TIMED_OUT")){
				args.putInt("error_type", 2);
				showErrorFragment();
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Every SSL error cancels the load instead of proceeding.
			handler.cancel();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Both overloads follow one rule. SMS links open the messaging app and the foreign
			// OAuth page opens in a new activity, each returning true so the WebView does not load
			// it; everything else goes to BaseWebViewClient.
			if (isSmsLink(url)) {
				openSms(url);
				return true;
			}

			if (isForeignOauthUrl(url)) {
				openForeignUserPage(url);
				return true;
			}

			return super.shouldOverrideUrlLoading(view, url);

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// The version guard protects request.getUrl(); when it fails, the link goes straight
			// to the base class.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				String url = request.getUrl().toString();

				if (isSmsLink(url)) {
					openSms(url);
					return true;
				}

				if (isForeignOauthUrl(url)) {
					openForeignUserPage(url);
					return true;
				}
			}
			return super.shouldOverrideUrlLoading(view, request);
		}

		private void openSms(String url) {
			String[] datas = url.split(":");
			// Only the part after the first colon is used, so "sms:12345" becomes "smsto:12345",
			// and anything after a second colon is dropped.
			String phoneNumber = datas[1];

			Intent i = new Intent(Intent.ACTION_SENDTO);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setData(Uri.parse("smsto:" + phoneNumber));
			getContext().startActivity(i);
		}

		@Override
		public HashMap<String, JsHandler> getJsHandlers() {
			// Returns the fragment's own map rather than a copy, so handlers added through
			// addHandler are the ones this client exposes.
			return jsHandlers;
		}
	};
}
