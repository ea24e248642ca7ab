/*
 * Filters the friends in a FriendListJsonBean by a search key in memory and hands the matches to
 * the presenter through mateSuccess. An empty key reports an empty list without scanning.
 * Otherwise each friend is checked once, first against its getSuoXie and getQuanPin text joined
 * together and then against its nickname.
 */
package com.syroria.app.im.acitivity.searchLocal;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.im.acitivity.friendList.FriendListActivity;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalFriendModelImpl extends BaseModel<ISearchLocalFriendPresenter> implements ISearchLocalFriendModel{

    public SearchLocalFriendModelImpl(ISearchLocalFriendPresenter presenter) {
        super(presenter);
    }

    @Override
    public void search(String key, FriendListActivity.FriendListJsonBean jsonBean) {
        // jsonBean and its list must be non-null, and every entry needs a uid and a nickname,
        // since they are used without checks.
        List<FriendListEntity.DataBean.ListBean> friendListBeans = jsonBean.getListBeans();

        List<FriendListEntity.DataBean.ListBean> mateList = new ArrayList<>();

        if (key.equals("")){
            presenter.mateSuccess(mateList);
        }else{
            boolean isRepeat = false;
            // An entry whose uid is already in mateList is skipped, so a friend listed twice
            // appears once. isRepeat is reset after each entry.
            for (int i = 0; i< friendListBeans.size();i++){
                FriendListEntity.DataBean.ListBean bean = friendListBeans.get(i);
                for (FriendListEntity.DataBean.ListBean bean1 : mateList){
                    if (bean.getUid().equals(bean1.getUid())){
                        isRepeat = true;
                    }
                }
                if (!isRepeat){
                    // Example: with key ab, an entry whose joined text is xabc matches here, and
                    // otherwise its nickname is tested with contains. Both tests are
                    // case-sensitive.
                    String quanPin = bean.getSuoXie() + bean.getQuanPin();
                    if (quanPin.contains(key)){
                        mateList.add(bean);
                    }else {
                        String nick = bean.getNickname();
                        if (nick.contains(key) || nick.equals(key)) {
                            mateList.add(bean);
                        }
                    }
                    LogUtil.i(TAG,"mateList=="+ JsonParser.objectToString(mateList));
                }
                isRepeat = false;
            }


            presenter.mateSuccess(mateList);
        }
    }

}
