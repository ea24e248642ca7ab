// Stand-in for cn.m4399.operate.controller.FragmentSchema of the maker's private "operate" account SDK, which no
// public repository serves: the schema of a login fragment (see a, the obfuscated name of the same schema),
// whose type getType() gives.
package cn.m4399.operate.controller;

public class FragmentSchema extends a {
    private static final long serialVersionUID = 1L;

    public FragmentSchema(int type) {
        super(type);
    }

    public int getType() {
        return a();
    }
}
