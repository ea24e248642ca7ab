/*
 * Model contract: posts a beautiful voice given a type, uid and path.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import com.syroria.app.model.IBaseModel;

public interface IPostBeautifulVoiceModel  extends IBaseModel{
    void postBeautifulVoice(int type, String uid, String path);
}
