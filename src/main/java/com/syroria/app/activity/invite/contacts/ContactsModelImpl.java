/*
 * Model side of the contacts invite: it wraps the caller's contacts string in a
 * service/invite/contacts request built on the user's parameter map. It then hands the request to
 * HttpHelper together with the presenter and the caller's listener.
 */
package com.syroria.app.activity.invite.contacts;

import com.syroria.app.entity.APIEntity;
import com.syroria.app.helper.HttpHelper;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.model.BaseModel;
import com.syroria.app.utils.UserUtil;

/**
 * 用途：联系人邀请Model层
 */

public class ContactsModelImpl extends BaseModel<IContactsPresenter> implements IContactsModel {

    public ContactsModelImpl(IContactsPresenter presenter) {
        super(presenter);
    }

    @Override
    public void contacts(String contacts, LoadListener loadListener) {
        HttpHelper.getInstance().loadServer(contacts(contacts), presenter, loadListener);
    }

    private APIEntity contacts(String contacts) {
        APIEntity apiEntity = new APIEntity("service", "invite", "contacts", UserUtil.getUserMap());
        // String concatenation turns a null argument into the text "null" rather than a missing
        // parameter.
        apiEntity.getParam().put("contacts", "" + contacts);
        return apiEntity;
    }
}
