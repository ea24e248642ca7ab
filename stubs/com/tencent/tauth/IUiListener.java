// Stand-in for the QQ open SDK (com.tencent.tauth), not served on Maven Central: result callback of a
// QQ sign-in or share request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
