package com.syroria.app.im.acitivity.message.message;

import com.syroria.app.model.IBaseModel;

public interface IFragmentPrivateMessageModel extends IBaseModel {

    void getPlayerData(String userId);
}
