/*
 * View contract for the all-games activity, adding nothing to the base view.
 */
package com.syroria.app.activity.gameDetails.version212;

import com.syroria.app.view.IBaseView;

public interface IAllGameActivityView extends IBaseView {

}
