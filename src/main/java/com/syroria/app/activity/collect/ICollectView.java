/*
 * Declares the callbacks the collect screen's view receives after each successful request. Each
 * one hands the view the data it needs to update its list, such as a position, an id or the
 * original row objects.
 */
package com.syroria.app.activity.collect;

import com.syroria.app.entity.CollectIndexEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

/**
 * class description: 展示我的收藏view接口
 */
public interface ICollectView extends IBaseView {
    /**
     * Receives one page of collected items each time a page request succeeds.
     */
    void getCollectSuccess(List<CollectIndexEntity.DataBean.ListBeanX> list);

    void sendComment4DynamicSuccess(String content, String id);

    /**
     * string is the reply text the user sent, and id is the new comment id returned by the server.
     */
    void sendComment4CommentSuccess(String string, String id);

    void praiseTrendsSuccess(String trends_id, int position, CollectDynamicAdapter.Holder holder, TrendsRoleEntity entity);

    void deleteTrendsSuccess(int position, String trendsId);

    void addFriendByNormalListSuccess(int position, CollectIndexEntity.DataBean.ListBeanX listBean);
    void addFriendSuccess(String user_id);
}
