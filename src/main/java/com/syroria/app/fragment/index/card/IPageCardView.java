/*
 * Callbacks the card screen implements to receive results. Its onFail takes no argument, unlike
 * the presenter's onFail(APIEntity), so the error details stop at the presenter.
 */
package com.syroria.app.fragment.index.card;

import android.view.View;

import com.syroria.app.entity.DanMuListEntity;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.entity.RandomDesEntity;
import com.syroria.app.view.IBaseView;
import com.syroria.app.widget.pageCard.PageCardView;

import java.util.List;

public interface IPageCardView extends IBaseView {
    void onFail();
    void noLikeUserSuccess(String uid,String friend_uid);

    /**
     * Carries randomDes in the slot where the presenter version has playgame, with mode before
     * playgame. A swap among the String arguments still compiles, so callers must pass values in
     * exactly this order.
     */
    void  likeUserSuccess
            (String uid,String friend_uid,String friend_nick_name,String friend_avatar,String randomDes,PageCardView.Mode mode,String playgame);

    void sendDanMuSuccess(String text, int type);

    void getDanMuListSuccess(int page, View view, DanMuListEntity entity);

    void setDanMuOpenSuccess(String friend_uid, int open, List<DanMuListEntity.DataBean.ListBean> list);

    void getRandomDesSuccess(RandomDesEntity.DataBean data);

    void getCardListSuccess(FindFriendEntity.DataBean data,int page);
}
