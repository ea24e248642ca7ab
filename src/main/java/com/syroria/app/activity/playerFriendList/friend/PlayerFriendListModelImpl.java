/*
 * Loads one page of a user's friend or fan list for the page number the presenter currently holds,
 * annotates each returned entry with index fields derived from its nickname, and sorts the
 * entries. The request goes through HttpHelper with the presenter as its owner. Only the success
 * path is handled here: the sorted list goes back to the presenter together with the type string
 * this method was called with.
 */
package com.syroria.app.activity.playerFriendList.friend;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.EmojiUtil;
import com.syroria.app.utils.PinYinUtils;
import com.syroria.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerFriendListModelImpl extends BaseModel<IPlayerFriendListPresenter> implements IPlayerFriendListModel {

    public PlayerFriendListModelImpl(IPlayerFriendListPresenter iPlayerFriendListPresenter) {
        super(iPlayerFriendListPresenter);
    }

    @Override
    public void getFriendList(final String type, String uid) {
        // The page number is read from the presenter at call time, so the presenter's page must be
        // set before this call.
        HttpHelper.getInstance().loadServer(APIManager.getPlayerFriendOrFans(type, uid, presenter.getPage()),
                presenter,
                new LoadListener<FriendListEntity>() {
                    @Override
                    public void onSuccess(String tag, FriendListEntity result) {
                        List<FriendListEntity.DataBean.ListBean> list = result.getData().getList();
                        // The same bean objects are mutated in place and collected into a new
                        // list, so the sort below does not reorder the list held by the response
                        // entity.
                        List<FriendListEntity.DataBean.ListBean> tempList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            FriendListEntity.DataBean.ListBean bean = list.get(i);
                            // The nickname is passed through EmojiUtil.filterCharToNormal and
                            // lowercased, and the result feeds both PinYinUtils calls. The first
                            // call's result is stored as quanPin and the second call's as suoXie.
                            String pinyin = EmojiUtil.filterCharToNormal(bean.getNickname()).toLowerCase();
                            String quanPin = PinYinUtils.converterToSpell(pinyin);
                            String suoXie = PinYinUtils.converterToFirstSpell(pinyin);
                            String letter = "";
                            // The index letter is the first character of suoXie, uppercased: for a
                            // suoXie of "zs" the letter starts as "Z". If suoXie is empty, the
                            // letter stays an empty string here.
                            if (suoXie.length() > 0) {
                                letter = suoXie.substring(0, 1).toUpperCase();
                            }
                            // Any letter that StringUtils.isLetter rejects is replaced by "#",
                            // which gives such entries a shared bucket.
                            if (!StringUtils.isLetter(letter)) {
                                letter = "#";
                            }
                            bean.setLetter(letter);
                            bean.setQuanPin(quanPin);
                            bean.setSuoXie(suoXie);
                            tempList.add(bean);
                        }
                        // Sorting relies on ListBean's natural ordering, so the bean type must be
                        // Comparable.
                        Collections.sort(tempList);
                        presenter.getFriendListSuccess(type, tempList);
                    }
                });
    }

}
