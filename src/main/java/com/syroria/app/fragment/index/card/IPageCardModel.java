/*
 * Data-side contract for the card screen: fetching cards, liking or skipping a user, sending and
 * listing danmu, switching danmu on or off, and fetching a random description. Every method
 * returns void, so results must reach callers by another path, such as the matching ...Success
 * methods of IPageCardPresenter.
 */
package com.syroria.app.fragment.index.card;

import android.view.View;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.model.IBaseModel;
import com.syroria.app.widget.pageCard.PageCardView;

import java.util.List;

public interface IPageCardModel extends IBaseModel {
    void getCardList();

    void noLikeUser(String uid, String friend_uid);

    void likeUser(String uid, String friend_uid, String friend_nick_name, String friend_avatar, PageCardView.Mode mode, String playgame);

    void sendDanMu(String friend_uid, String text, int type);

    void getDanMuList(int page, View view, String mNextRequestPage);

    void setDanMuOpen(String friend_uid, int open, List<DanMuListEntity.DataBean.ListBean> list);


    void getRandomDes();
}
