/*
 * Presenter for the contacts invite screen. contacts() asks the model to upload a contacts string.
 * On a successful reply it tags each returned entry with a full pinyin spelling, an abbreviation
 * and an index letter, sorts the entries and gives them to the view with the response data.
 * search() filters a list already tagged this way and passes the matches to the view, and
 * getFailShowMode names the no-network mode for the base presenter.
 */
package com.syroria.app.activity.invite.contacts;

import com.syroria.app.helper.contacts.ContactsInfoBean;
import com.syroria.app.listener.LoadListener;
import com.syroria.app.presenter.BasePresenter;
import com.syroria.app.presenter.ViewConfig;
import com.syroria.app.utils.EmojiUtil;
import com.syroria.app.utils.PinYinUtils;
import com.syroria.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用途：联系人邀请Presenter层
 */

public class ContactsPresenterImpl extends BasePresenter<IContactsView, IContactsModel> implements IContactsPresenter {

    public ContactsPresenterImpl(IContactsView baseView) {
        super(baseView);
    }

    @Override
    protected IContactsModel getModel() {
        return new ContactsModelImpl(this);
    }

    @Override
    protected void load() {
    }

    @Override
    protected ViewConfig.Model getFailShowMode() {
        return ViewConfig.Model.SHOW_NO_WIFI;
    }

    @Override
    public void contacts(String contacts) {
        model.contacts(contacts, new LoadListener<ContactsEntity>() {
            @Override
            public void onSuccess(String tag, ContactsEntity response) {
                // A reply that is not successful is dropped, and the view is not updated.
                if (response.isSuccess()) {
                    List<ContactsInfoBean> list = response.getData().getList();
                    List<ContactsInfoBean> sortedList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ContactsInfoBean info = list.get(i);
                        // The emoji-filtered, lower-cased name feeds both the full spelling and
                        // the first-letter abbreviation.
                        String user = EmojiUtil.filterCharToNormal(info.getName()).toLowerCase();
                        String pinyin = PinYinUtils.converterToSpell(user);
                        String first = PinYinUtils.converterToFirstSpell(user);
                        String firstLetter = "";
                        // Example: the abbreviation "zs" gives the index letter "Z". An empty
                        // abbreviation, or one whose first character StringUtils.isLetter rejects,
                        // ends as "#".
                        if (first.length() > 0) {
                            firstLetter = first.substring(0, 1).toUpperCase();
                        }
                        if (!StringUtils.isLetter(firstLetter)) {
                            firstLetter = "#";
                        }
                        info.setLetter(firstLetter);
                        info.setPinyin(pinyin);
                        info.setSuoxie(first);
                        sortedList.add(info);
                    }
                    // The order comes from ContactsInfoBean's natural ordering, so the entries
                    // must be Comparable.
                    Collections.sort(sortedList);
                    baseView.updateList(response.getData(), sortedList);
                }
            }
        });
    }

    @Override
    public void search(List<ContactsInfoBean> list, String search) {
        List<ContactsInfoBean> searchList = new ArrayList<>();
        for (ContactsInfoBean info : list) {
            // The match is case-sensitive. Because pinyin was built lower-case, an upper-case
            // query can only match the raw name.
            if (info.getPinyin().contains(search) || info.getName().contains(search)) {
                searchList.add(info);
            }
        }
        baseView.searchList(searchList);
    }
}
