/*
 * Presenter contract for the contacts invite screen: upload contacts, and filter a tagged contact
 * list by a search string.
 */
package com.syroria.app.activity.invite.contacts;

import com.syroria.app.helper.contacts.ContactsInfoBean;
import com.syroria.app.presenter.IBasePresenter;

import java.util.List;

public interface IContactsPresenter extends IBasePresenter {

    void contacts(String contacts);

    void search(List<ContactsInfoBean> list, String search);
}
