/*
 * Builds javascript: URLs that call a named page function with zero, one or two string arguments,
 * and loads them into a PublicWebView. Both loadJs overloads post the work to the view, so loadUrl
 * runs on the view's thread whichever thread calls them. createParam assembles the URL, and
 * escapeJs keeps each argument inside its single quotes.
 */
package com.syroria.app.activity.web;

import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PublicWebView;

/**
 * js调用工具类
 */
public class PublicLoadJsUtil {
    public static final String ON_RESUME = "onResume";
    private final String TAG = getClass().getSimpleName();
    private PublicWebView webView;

    public PublicLoadJsUtil(PublicWebView webView) {
        this.webView = webView;
    }

    /**
     * 调用js方式，不带参数无返回普通调用
     */
    public void loadJs(final String method) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Same result as the three-argument overload with type 0.
                webView.loadUrl(createParam(method, 0));
            }
        });
    }

    /**
     * 调用js方式
     * @param method js方法
     * @param type 参数个数,0为方法无参,1为方法有一个字符串型参数,2为方法有两个字符串型参数
     * @param param js方法所需要的的参数
     */
    public void loadJs(final String method,final int type,final String... param) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(createParam(method,type,param));
            }
        });
    }

    /**
     * A type other than 0, 1 or 2 leaves js empty. Type 1 reads param[0] and type 2 also reads
     * param[1], so callers must pass at least that many strings.
     */
    private String createParam(String method,int type,String... param){
        String js = "";
        if (type==1){
            // Example: method show with the argument it's gives javascript:show('it\'s').
            js = "javascript:" + method + "('" + escapeJs(param[0]) + "')";
        }else if (type == 0){
            js = "javascript:" + method + "()";
        }else if (type == 2){
            js = "javascript:" + method + "('" + escapeJs(param[0]) + "','" + escapeJs(param[1]) + "')";
        }
        LogUtil.i(TAG,"js方法为："+"---" + js);
        return js;
    }

    // 转义参数，使其只能作为单引号字符串内容
    private static String escapeJs(String value) {
        if (value == null) {
            // String.valueOf turns a null argument into the text null, so the script receives the
            // string 'null'.
            return String.valueOf(value);
        }
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. U+2028 and U+2029 are escaped as well because, like \n and \r,
        // they would end a JavaScript string literal.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
