/*
 * The square presenter that SquareFragment calls: hotLabel on init, and postTaskFinished("208")
 * when its countdown ends.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface ISquarePresenter extends IBasePresenter{

    void hotLabel();

    void postTaskFinished(String message);

    void getHotLabelSuccess(AddTagEntity message);
    
    void tastFinish(String event);
}
