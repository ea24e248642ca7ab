/*
 * View contract: mateSuccess receives the friends matched by a local search so they can be
 * displayed.
 */
package com.syroria.app.im.acitivity.searchLocal;

import com.syroria.app.entity.FriendListEntity;
import com.syroria.app.view.IBaseView;

import java.util.List;

public interface ISearchLocalFriendView extends IBaseView{
    void mateSuccess(List<FriendListEntity.DataBean.ListBean> mateList);
}
