/*
 * The callbacks SquareFragment implements: getHotLabelSuccess fills the hot-tag view, and
 * postTaskFinished only logs.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.view.IBaseView;

public interface ISquareView extends IBaseView {

    void getHotLabelSuccess(AddTagEntity message);

    void postTaskFinished(String event);
}
