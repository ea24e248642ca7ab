/*
 * Model contract: fetch the danmu list, and delete rows by comma-joined ids.
 */
package com.syroria.app.activity.danmu;

import com.syroria.app.model.IBaseModel;

public interface IDanMuManageModel extends IBaseModel {


    void requestDanMuList();

    void deleteSuccess(String ids);
}
