// Stand-in for cn.m4399.operate.controller.a of the maker's private "operate" account SDK (its obfuscated name
// for the schema of a login fragment), which no public repository serves: which page a fragment of the login
// host is (1 login, 3 register, 5 foreign user), carried as the Serializable "schema" argument; a() gives it.
package cn.m4399.operate.controller;

import java.io.Serializable;

public class a implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int type;

    public a(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }
}
