package com.syroria.app.activity.invite;

import com.syroria.app.entity.BaseEntity;

/**
 * Answer of the invite status (service/invite/showInput) and invite code (service/invite/code)
 * requests; message carries the server's text for a filled-in code.
 */
public class InviteStatusEntity extends BaseEntity<InviteStatusBean> {
}
