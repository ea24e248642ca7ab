/*
 * Adapter contract for the drag callback. It uses getList for camera checks and onItemMove to
 * reorder.
 */
package com.syroria.app.activity.userInfo;

import com.syroria.app.entity.UserInfoEntity;

import java.util.List;

public interface UserCardItemTouchHelperListener {
    void onItemMove(int source, int target);

    List<UserInfoEntity.DataBean.UserCardBean> getList();
}
