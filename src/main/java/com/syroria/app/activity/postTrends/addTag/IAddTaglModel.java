/*
 * Model contract for requesting the tags that match a keyword.
 */
package com.syroria.app.activity.postTrends.addTag;

import com.syroria.app.model.IBaseModel;

public interface IAddTaglModel extends IBaseModel{
    void getTagList(String keyword);
}
