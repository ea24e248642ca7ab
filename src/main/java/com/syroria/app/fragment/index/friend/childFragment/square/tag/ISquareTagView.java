/*
 * Declares the callback that receives the tag list after a successful request.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.tag;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.view.IBaseView;

public interface ISquareTagView extends IBaseView{
    void getTagSuccess(AddTagEntity data);
}
