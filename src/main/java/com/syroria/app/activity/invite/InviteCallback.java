/*
 * Single-method callback that delivers an InviteStatusEntity result on success.
 */
package com.syroria.app.activity.invite;

public interface InviteCallback {
    void success(InviteStatusEntity result);
}
