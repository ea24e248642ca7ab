/*
 * View contract for the nearby-location screen; it extends IBaseView and adds no methods.
 */
package com.syroria.app.activity.map;

import com.syroria.app.view.IBaseView;


public interface ILocationNearbyView extends IBaseView{

}
