/*
 * Model contract for the friend square, adding nothing to IBaseModel.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.model.IBaseModel;

public interface IFragmentFriendSquareModel extends IBaseModel {
}
