/*
 * Presenter contract that pairs each request method with a success method, for example getCardList
 * with getCardListSuccess and likeUser with likeUserSuccess, plus one shared onFail taking an
 * APIEntity. The request methods repeat IPageCardModel's signatures, while the success methods
 * carry results such as uikitId or a parsed entity.
 */
package com.syroria.app.fragment.index.card;

import android.view.View;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.widget.pageCard.PageCardView;

import java.util.List;

public interface IPageCardPresenter extends IBasePresenter {
    void getCardList();

    void noLikeUser(String uid,String friend_uid);

    void noLikeUserSuccess(String uid,String friend_uid);

    void likeUser(String uid, String friend_uid, String friend_nick_name, String friend_avatar, PageCardView.Mode mode, String playgame);

    /**
     * Adds a uikitId that IPageCardView.likeUserSuccess lacks, and puts playgame before mode,
     * unlike likeUser. Callers must follow this order, since the compiler cannot catch a swap
     * among the String parameters.
     */
    void likeUserSuccess(String uid,String friend_uid,String friend_nick_name,String friend_avatar,String playgame,PageCardView.Mode mode,String uikitId);

    void onFail(APIEntity entity);

    void sendDanMu(String friend_uid, String text, int type);

    void sendDanMuSuccess(String text, int type);

    /**
     * page and view come back unchanged in getDanMuListSuccess, which lets a result be matched to
     * the request and view that asked for it.
     */
    void getDanMuList(int page,final View view, String nextRequestPage);

    void getDanMuListSuccess(int page,View view, DanMuListEntity entity);

    void setDanMuOpen(String friend_uid, int open, List<DanMuListEntity.DataBean.ListBean> list);

    void setDanMuOpenSuccess(String friend_uid, int open, List<DanMuListEntity.DataBean.ListBean> list);

    void getRandomDes();

    void getRandomDesSuccess(RandomDesEntity.DataBean data);

    void getCardListSuccess(FindFriendEntity.DataBean data,int page);
}
