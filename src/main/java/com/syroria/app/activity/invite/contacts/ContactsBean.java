package com.syroria.app.activity.invite.contacts;

import com.syroria.app.helper.contacts.ContactsInfoBean;

import java.util.List;

/**
 * Data of the contacts upload answer: the contacts the server offers for an invite, and the
 * invite text to send them (content, may be empty).
 */
public class ContactsBean {
    private List<ContactsInfoBean> list;
    private String content;

    public List<ContactsInfoBean> getList() {
        return list;
    }

    public void setList(List<ContactsInfoBean> list) {
        this.list = list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
