/*
 * Callbacks through which the blacklist presenter delivers a fetched page and a completed removal.
 */
package com.syroria.app.activity.blacklist;

import com.syroria.app.entity.BlackListEntity;
import com.syroria.app.view.IBaseView;

public interface IBlackListView extends IBaseView {
    void getBlackListSuccess(BlackListEntity data);

    void removeBlackSuccess(String uid);
}
