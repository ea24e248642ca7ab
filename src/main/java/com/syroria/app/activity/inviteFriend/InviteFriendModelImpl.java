/*
 * Model for the invite-friends screen: each method sends one request through HttpHelper and
 * forwards the result to the presenter. getFriendList tags every friend with an index letter, full
 * pinyin and abbreviation derived from the nickname, sorts them, and passes them along with the
 * server's online list untouched. Recommendations are requested five per page at the presenter's
 * current page. Add and delete echo back the position the caller gave.
 */
package com.syroria.app.activity.inviteFriend;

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

/**
 * 用途：邀请好友
 */

public class InviteFriendModelImpl extends BaseModel<IInviteFriendPresenter> implements IInviteFriendModel {

    public InviteFriendModelImpl(IInviteFriendPresenter presenter) {
        super(presenter);
    }

    @Override
    public void getFriendList() {
        HttpHelper.getInstance().loadServer(APIManager.getFriendList("1"), presenter, new LoadListener<FriendListEntity>() {
            @Override
            public void onSuccess(String tag, FriendListEntity response) {
                List<FriendListEntity.DataBean.ListBean> list = response.getData().getList();

                List<FriendListEntity.DataBean.ListBean> sortedList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    FriendListEntity.DataBean.ListBean info = list.get(i);
                    // The emoji-filtered, lower-cased nickname yields both the full pinyin and the
                    // first-letter abbreviation.
                    String user = EmojiUtil.filterCharToNormal(info.getNickname()).toLowerCase();
                    String pinyin = PinYinUtils.converterToSpell(user);
                    String first = PinYinUtils.converterToFirstSpell(user);
                    String firstLetter = "";
                    // Example: the abbreviation "lm" gives "L". An empty abbreviation, or a first
                    // character StringUtils.isLetter rejects, gives "#".
                    if (first.length() > 0) {
                        firstLetter = first.substring(0, 1).toUpperCase();
                    }
                    if (!StringUtils.isLetter(firstLetter)) {
                        firstLetter = "#";
                    }
                    info.setLetter(firstLetter);
                    info.setQuanPin(pinyin);
                    info.setSuoXie(first);
                    sortedList.add(info);
                }
                // The order comes from ListBean's natural ordering; the online list is not sorted.
                Collections.sort(sortedList);
                // Online friends are passed exactly as the server sent them, without letters or
                // pinyin.
                presenter.getFriendListSuccess(sortedList, response.getData().getOnline());
            }
        });
    }

    @Override
    public void getRecommendFriendList() {
        HttpHelper.getInstance().loadServer(APIManager.getRecommendFriend(presenter.getPage(), 5), presenter, new LoadListener<RecommendEntity>() {
            @Override
            public void onSuccess(String tag, RecommendEntity response) {
                presenter.getRecommendListSuccess(response.getData());
            }
        });
    }

    @Override
    public void addFriend(final RecommendListEntity data, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.addFriend(data.getUid(), ""), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // The server's message is toasted before the presenter hears of the success.
                ToastUtil.show(response.getMessage());
                presenter.addFriendSuccess(data.getUid(), position);
            }
        });
    }

    @Override
    public void deleteFriend(final String uid, final int position) {
        HttpHelper.getInstance().loadServer(APIManager.deleteFriend(uid), presenter, new LoadListener<BaseResponse>() {
            @Override
            public void onSuccess(String tag, BaseResponse response) {
                // The position is echoed back so the view can remove that row from its merged
                // list.
                presenter.deleteFriendSuccess(position);
            }
        });
    }
}
