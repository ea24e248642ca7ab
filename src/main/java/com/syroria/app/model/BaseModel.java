/*
 * Abstract model base that keeps the presenter passed to its constructor for subclasses; getAPI
 * returns null unless a subclass overrides it.
 */
package com.syroria.app.model;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.presenter.IBasePresenter;

public abstract class BaseModel<P extends IBasePresenter> implements IBaseModel {
    protected final String TAG = getClass().getSimpleName();

    protected P presenter;
    public BaseModel(P presenter){
        this.presenter = presenter;
    }


    /**
     * 获取API接口对象
     */
    protected APIEntity getAPI(){return null;}



}
