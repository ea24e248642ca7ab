/*
 * Model contract for fetching the tag list shown on the label list screen.
 */
package com.syroria.app.activity.labelList;

import com.syroria.app.model.IBaseModel;

public interface ILabelListModel extends IBaseModel {
    void getTagData();
}
