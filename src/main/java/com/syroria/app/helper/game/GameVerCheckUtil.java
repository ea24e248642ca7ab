/*
 * Fetches a game's info from the server for a flag and hands the result to a CallBack, but only
 * for a logged-in user.
 */
package com.syroria.app.helper.game;

import com.syroria.app.Application;
import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.entity.GameInfoEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UserUtil;

public class GameVerCheckUtil {


    public static void check(final String flag,final CallBack callBack){
        // When no user is logged in, the login screen opens and the method returns without any
        // request. Neither callback method runs on this path.
        if (!UserUtil.getLogin()) {
            WebLoginActivity.start(Application.context,
                    WebLoginActivity.class);
            return;
        }
        HttpHelper.getInstance().loadServer(APIManager.getGameInfo(flag), null, new LoadListener<GameInfoEntity>() {
            @Override
            public void onSuccess(String data, GameInfoEntity entity) {

            }

            // The entity reaches the caller from presenterDestroy, not from onSuccess, which is
            // left empty. It is passed on with the flag the check was started with.
            @Override
            protected void presenterDestroy(String data, GameInfoEntity entity) {
                super.presenterDestroy(data, entity);

                if(callBack!=null){
                    callBack.onSuccess(entity,flag);
                }


            }

            // The caller is told first, and then the shared network-error toast is shown.
            @Override
            public void onFail(Throwable ex, String message) {
                super.onFail(ex, message);

                if(callBack!=null){
                    callBack.onFail();
                }
                ToastUtil.show(R.string.net_work_bad);
            }
        });
    }

    /**
     * Receives either the fetched GameInfoEntity together with its flag, or a bare failure signal
     * with no details.
     */
    public static interface CallBack{
        void onSuccess(GameInfoEntity entity,String game_flag);
        void onFail();

    }
}
