/*
 * Declares the model call that fetches the square tag list.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import com.syroria.app.model.IBaseModel;

public interface ISquareTagModel extends IBaseModel {
    void getTagData();
}
