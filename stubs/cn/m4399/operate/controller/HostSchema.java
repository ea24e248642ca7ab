// Stand-in for cn.m4399.operate.controller.HostSchema of the maker's private "operate" account SDK,
// which no public repository serves. It only carries which host page to open (the int the callers
// pass), as the Serializable "schema" extra of OpeHostActivity.
package cn.m4399.operate.controller;

import java.io.Serializable;

public class HostSchema implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int type;

    public HostSchema(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
