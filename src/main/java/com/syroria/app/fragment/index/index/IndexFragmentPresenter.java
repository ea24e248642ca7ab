/*
 * The contract for the index screen's presenter pairs request methods, which ask for index data,
 * games, banners and voice-room checks, with matching *Success methods that take the results. In
 * the implementation, each request is delegated to the model and each *Success result is forwarded
 * to the view. A caller triggers a request and receives its data only through the matching
 * callback.
 */
package com.syroria.app.fragment.index.index;

import android.view.View;

import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomCheckPwdEntity;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomEntity;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.entity.NewIndexEntity;
import com.syroria.app.presenter.IBasePresenter;

public interface IndexFragmentPresenter extends IBasePresenter {

    /**
     * 获取首页Index数据
     */
    void getIndexList();

    /**
     * 获取首页Index数据成功
     * @param newIndexEntity
     */
    void getIndexListSuccess(NewIndexEntity newIndexEntity);


    void getGameInfo(String order, int pageSize, int pageCount);

    /**
     * The order and paging arguments come back together with the data, so the receiver can match a
     * page of results to the request.
     */
    void getGameInfoSuccess(GameInfoEntity.DataBean dataBean, String order, int pageSize, int pageCount);

    void getBanner();

    void getBannerSuccess(BannerEntity bannerEntity);

    /**
     * This has no matching *Success method; the implementation hands the token straight to the
     * view.
     */
    void removeVoiceID(String token);

    void getCheck(String orderid);

    void getCheckeSuccess(VoiceRoomCheckEntity voiceRoomCheckEntity);

    void getCheckPwd(String uid, String pwd);

    void getCheckPwdSuccess(VoiceRoomCheckPwdEntity voiceRoomCheckPwdEntity);

    void getVoiceRoomListSuccess(VoiceRoomEntity data);

    //点赞成功后回调
    void lickVoiceSuccess(View view, int size);

    /**
     * The parameter order here (size, view, succeed) differs from lickVoiceSuccess (view, size),
     * so check the positions when calling it.
     */
    void sendFlowerSuccess(int size,View view, int succeed);
}
