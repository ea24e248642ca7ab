/*
 * Model for the friend square screen that adds nothing of its own and only passes its presenter to
 * BaseModel.
 */
package com.syroria.app.fragment.index.friend.childFragment;

import com.syroria.app.model.BaseModel;

public class FragmentFriendSquareModelImpl extends BaseModel<IFragmentFriendSquarePresenter> implements IFragmentFriendSquareModel {

    public FragmentFriendSquareModelImpl(IFragmentFriendSquarePresenter presenter) {
        super(presenter);
    }
}
