/*
 * Declares the network operations a square response model offers: paging public trends by gender,
 * deleting and praising a trend, commenting, adding a friend and deleting a reply.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.response;

import com.syroria.app.model.IBaseModel;

public interface ISquareResponseModel extends IBaseModel {
    void getPublicTrendsList(String gender);

    void deleteTrends(String trend_id, int position);

    void praiseTrends(String trends_id, int position);

    void comment(String trends_id, String comment_id, String content);

    void addFriend(String user_id);

    void deleteComment(String replyId);
}
