/*
 * View contract that adds nothing to the base view.
 */
package com.syroria.app.activity.safe.setpassword;

import com.syroria.app.view.IBaseView;

public interface ISetPasswordeView extends IBaseView {
}
