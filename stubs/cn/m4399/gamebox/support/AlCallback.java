// Stand-in for the maker's game-box SDK callback type (cn.m4399.gamebox.support, not served).
package cn.m4399.gamebox.support;

public abstract class AlCallback<T> {
    public abstract void onFinished(AlResult<T> result);
}
