package com.syroria.app.im.acitivity.message.message;

import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.manager.APIManager;
import com.syroria.app.model.BaseModel;

/**
 * Loads a chat partner's profile and reports whether they are a friend.
 */
public class FragmentPrivateMessageModelImpl extends BaseModel<IFragmentPrivateMessagePresenter> implements IFragmentPrivateMessageModel {

    public FragmentPrivateMessageModelImpl(IFragmentPrivateMessagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void getPlayerData(final String userId) {
        HttpHelper.getInstance().loadServer(APIManager.getPlayerData(userId, 1, ""), presenter, new LoadListener<PlayerHomeEntity>() {
            @Override
            public void onSuccess(String method, PlayerHomeEntity object) {
                if (object.getData() != null) {
                    presenter.getPlayerDataSuccess(userId, object.getData().getIsFriend());
                }
            }
        });
    }
}
