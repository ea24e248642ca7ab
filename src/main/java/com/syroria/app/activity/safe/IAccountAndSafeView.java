/*
 * View type the account-and-safety activity implements; it adds no methods to IBaseView.
 */
package com.syroria.app.activity.safe;

import com.syroria.app.view.IBaseView;

public interface IAccountAndSafeView extends IBaseView {
}
