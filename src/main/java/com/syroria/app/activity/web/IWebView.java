/*
 * View type for the web screen that declares nothing beyond IBaseView.
 */
package com.syroria.app.activity.web;

import com.syroria.app.view.IBaseView;

public interface IWebView extends IBaseView {
}
