/*
 * Declares the square model's two requests: getHoltLabel, and postTaskFinished with an event
 * string.
 */
package com.syroria.app.fragment.index.friend.childFragment.square;

import com.syroria.app.model.IBaseModel;

public interface ISquareModel extends IBaseModel{
    void getHoltLabel();

    void postTaskFinished(String event);
}
