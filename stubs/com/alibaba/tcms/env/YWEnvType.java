// Stand-in for the IM SDK (com.alibaba.tcms), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.tcms.env;

public enum YWEnvType {
    ONLINE, PRE, TEST, DAILY
}
