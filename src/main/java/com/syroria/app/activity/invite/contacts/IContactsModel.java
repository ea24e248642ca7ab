/*
 * Model contract for the contacts invite: send a contacts string and report the result to the
 * listener.
 */
package com.syroria.app.activity.invite.contacts;

import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.IBaseModel;

/**
 * 用途：联系人邀请Model层
 */

public interface IContactsModel extends IBaseModel {
    void contacts(String contacts, LoadListener loadListener);
}
