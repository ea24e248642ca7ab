// Stand-in for the project's IM engine (com.im2, not in the build): a listener of the engine.
package com.im2.interfaces;

import com.im2.entity.Message;

import java.util.List;

public interface OffLineListener {

    void offLineList(List<Message> list);
}
