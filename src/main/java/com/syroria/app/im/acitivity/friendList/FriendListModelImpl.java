/*
 * Runs the four friend-list network calls through HttpHelper.loadServer, passing the presenter
 * along, and reports only successful results back through presenter callbacks. Before the friend
 * list is returned, each nickname is turned into pinyin, initials and a one-letter index key, and
 * the list is sorted. Recommendations are requested five at a time, and a page counter advances on
 * each successful response.
 */
package com.syroria.app.im.acitivity.friendList;

import com.syroria.app.entity.BaseResponse;
import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.entity.RecommendEntity;
import com.syroria.app.entity.RecommendListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.EmojiUtil;
import com.syroria.app.utils.PinYinUtils;
import com.syroria.app.utils.StringUtils;
import com.syroria.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FriendListModelImpl extends BaseModel<IFriendListPresenter> implements IFriendListModel {
    public FriendListModelImpl(IFriendListPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getFriendList() {
            HttpHelper
                    .getInstance()
                    .loadServer(APIManager.getFriendList("1"),presenter,new LoadListener<FriendListEntity>(){
                        @Override
                        public void onSuccess(String message, FriendListEntity t) {
                            List<FriendListEntity.DataBean.ListBean> value = t.getData().getList();
                            List<FriendListEntity.DataBean.ListBean> list = new ArrayList<>();
                            for (int i = 0; i <value.size() ; i++) {
                                FriendListEntity.DataBean.ListBean bean = value.get(i);
                                 // Nickname is filtered by EmojiUtil and lowercased before pinyin
                                 // conversion, so quanPin and suoXie are built from the filtered
                                 // text.
                                 String name = EmojiUtil.filterCharToNormal(bean.getNickname()).toLowerCase();
                                 String quanPin = PinYinUtils
                                        .converterToSpell(name);
                                String suoXie = PinYinUtils.converterToFirstSpell(name);
                                // The letter is the uppercased first initial, e.g. suoXie "zs"
                                // gives "Z". Anything StringUtils.isLetter rejects becomes "#",
                                // the group for names without a letter index.
                                String letter = "";
                                if (suoXie.length() > 0)
                                    letter = suoXie.substring(0, 1).toUpperCase();
                                if (!StringUtils.isLetter(letter))
                                    letter = "#";
                                bean.setLetter(letter);
                                bean.setQuanPin(quanPin);
                                bean.setSuoXie(suoXie);
                                list.add(bean);
                            }
                            // Uses the bean's natural ordering, so ListBean must implement
                            // Comparable. The letters set above are what getPosition and the
                            // scroll label rely on.
                            Collections.sort(list);
                            // The online list is passed through from the response without the
                            // letter and pinyin processing.
                            presenter.getFriendListSuccess(list,t.getData().getOnline());
                        }
                    });
    }

    /**
     * Next recommendation page to request. Starts at 1 and only grows, so each
     * "change_add_friend_data" event shows a new batch.
     */
    public int page=1;
    @Override
    public void getRecommendFriendList() {
        HttpHelper
                .getInstance()
                .loadServer(APIManager.getRecommendFriend(page,5),presenter,new LoadListener<RecommendEntity>(){
                    @Override
                    public void onSuccess(String message, RecommendEntity t) {
                        // Advanced only on success, so a failed request retries the same page next
                        // time.
                        page++;
                        presenter.getRecommendListSuccess(t.getData());
                    }
                });
    }

    @Override
    public void addFriend(final RecommendListEntity data,final int position) {
        HttpHelper
                .getInstance()
                .loadServer(APIManager.addFriend(data.getUid(),""),presenter,new LoadListener<BaseResponse>(){
                    @Override
                    public void onSuccess(String message, BaseResponse t) {
                        // Shows the server's message, then reports the uid and the caller's
                        // position so the view can mark that recommendation.
                        ToastUtil.show(t.getMessage());
                        presenter.addFriendSuccess(data.getUid(),position);
                    }
                });
    }

    @Override
    public void deleteFriend(final String uid, final int position) {
            HttpHelper
                    .getInstance()
                    .loadServer(APIManager.deleteFriend(uid),presenter,new LoadListener<BaseResponse>(){
                        @Override
                        public void onSuccess(String message, BaseResponse t) {
                            // Only the position is reported back; the uid is used just for the
                            // request.
                            presenter.deleteFriendSuccess(position);
                        }
                    });
    }
}
