/*
 * Model contract for the main screen: a single call that starts loading the banner ad.
 */
package com.syroria.app.activity.main;

import com.syroria.app.model.IBaseModel;

public interface IMainModel extends IBaseModel{
    void getBanner();
}
