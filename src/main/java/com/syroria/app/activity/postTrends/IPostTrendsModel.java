/*
 * Declares the model calls for publishing a trend: the post itself with its text, mentioned user
 * IDs, image path, tag, location and type, plus two tag lookups.
 */
package com.syroria.app.activity.postTrends;

import com.syroria.app.entity.AddTagEntity;
import com.syroria.app.model.IBaseModel;

import java.util.List;

public interface IPostTrendsModel extends IBaseModel {
    void postTrends(String content, List<String> atUserIDs, String originalImgPath, AddTagEntity.DataBean.ListBean tag, String needClearSend, boolean showBtn, double lat, double lon, String postType);

    void getTagList(String cmd);

    //获取默认标签的Id
    void getDefaultTagId();
}
