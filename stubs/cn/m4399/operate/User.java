// Stand-in for cn.m4399.operate.User of the maker's private "operate" account SDK, which no public repository
// serves: the signed-in account (uid, and the login state the app's server checks), never given here.
package cn.m4399.operate;

public class User {
    private String uid;
    private String state;

    public String getUid() {
        return uid;
    }

    public String getState() {
        return state;
    }
}
