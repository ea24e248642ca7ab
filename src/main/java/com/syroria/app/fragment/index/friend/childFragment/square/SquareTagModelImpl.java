/*
 * Model for the tag list. It passes the presenter given at construction to BaseModel.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.model.BaseModel;

/**
 * 朋友模块 - 广场 - 标签 - MVP - Model
 */

public class SquareTagModelImpl extends BaseModel<ISquareTagPresenter> implements ISquareTagModel {
    public SquareTagModelImpl(ISquareTagPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPublicTrendsList() {

    }
}
