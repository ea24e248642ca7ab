/*
 * Model for the outer friend screen; it adds nothing to BaseModel beyond binding it to the
 * presenter.
 */
package com.syroria.app.fragment.index.friend;

import com.syroria.app.model.BaseModel;

public class FriendModelImpl extends BaseModel<IfriendFragmentPresenter> implements IfriendModel {
    public FriendModelImpl(IfriendFragmentPresenter presenter) {
        super(presenter);
    }
}
