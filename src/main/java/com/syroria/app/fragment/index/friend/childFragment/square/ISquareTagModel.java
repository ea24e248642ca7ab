/*
 * Model contract for the tag page, with one request method taking no arguments.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.model.IBaseModel;

public interface ISquareTagModel extends IBaseModel{
    void getPublicTrendsList();
}
