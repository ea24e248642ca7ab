package com.talrabex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A log to report: its messages, one per region, into which events and errors pack themselves.
 */
public class AnalyticsLog implements Serializable {
    public List<InstantMsg> mInstantMsgList;

    public boolean isInstantMsgListExists() {
        return mInstantMsgList != null;
    }

    public List<InstantMsg> getInstantMsgList() {
        return mInstantMsgList;
    }

    public int getInstantMsgListSize() {
        return mInstantMsgList == null ? 0 : mInstantMsgList.size();
    }

    public void addInInstantMsgList(InstantMsg msg) {
        if (mInstantMsgList == null) {
            mInstantMsgList = new ArrayList<InstantMsg>();
        }
        mInstantMsgList.add(msg);
    }
}
