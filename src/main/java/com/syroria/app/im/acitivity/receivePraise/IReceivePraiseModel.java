/*
 * Model contract for fetching the received-praise list; results return through the presenter.
 */
package com.syroria.app.im.acitivity.receivePraise;

import com.syroria.app.model.IBaseModel;

public interface IReceivePraiseModel extends IBaseModel {
    void getPraiseList();
}
