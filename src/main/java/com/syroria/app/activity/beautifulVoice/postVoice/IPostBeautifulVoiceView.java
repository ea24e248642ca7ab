/*
 * View contract told of a failed post, or of success with a sound address name.
 */
package com.syroria.app.activity.beautifulVoice.postVoice;

import com.syroria.app.view.IBaseView;

public interface IPostBeautifulVoiceView extends IBaseView{
    void onFail();
    void postSuccess(String soundAddressName);
}
