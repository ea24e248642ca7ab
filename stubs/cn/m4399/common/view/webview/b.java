// Stand-in for cn.m4399.common.view.webview.b of the maker's private "operate" account SDK (its obfuscated
// name for the URL handler that the login pages add): a JsHandler.
package cn.m4399.common.view.webview;

public interface b extends JsHandler {
}
