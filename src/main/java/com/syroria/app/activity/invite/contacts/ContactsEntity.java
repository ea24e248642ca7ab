package com.syroria.app.activity.invite.contacts;

import com.syroria.app.entity.BaseEntity;

/**
 * Answer of service/invite/contacts.
 */
public class ContactsEntity extends BaseEntity<ContactsBean> {
}
