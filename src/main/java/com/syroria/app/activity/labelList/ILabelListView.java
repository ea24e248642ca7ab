/*
 * View contract that receives the loaded tag entity for display.
 */
package com.syroria.app.activity.labelList;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.view.IBaseView;

public interface ILabelListView extends IBaseView {
    void getTagSuccess(AddTagEntity self);
}
