/*
 * View type for the location screens; it adds nothing to the base view.
 */
package com.syroria.app.activity.userInfo.location;

import com.syroria.app.view.IBaseView;

public interface ILocationView extends IBaseView {
}
