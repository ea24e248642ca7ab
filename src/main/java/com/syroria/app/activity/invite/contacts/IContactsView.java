/*
 * View callbacks that receive the sorted contact list with its response data, and the search
 * results.
 */
package com.syroria.app.activity.invite.contacts;

import com.syroria.app.view.IBaseView;

import java.util.List;

public interface IContactsView extends IBaseView {

    void updateList(ContactsBean bean, List list);

    void searchList(List list);
}
