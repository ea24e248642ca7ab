// Stand-in for the project's IM engine (com.im2, not in the build): a listener of the engine.
package com.im2.interfaces;

public interface ImMsgListener {

    void onMessage(String msg);

    void withDrawMessage(String contentId);
}
