package com.syroria.app.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 列表头/尾的 holder: 构造时加载 getLayoutId() 的布局并绑定控件, 之后由 refreshView 刷新数据.
 */
public abstract class BaseHolder<Data, Presenter> {
    protected final String TAG = this.getClass().getSimpleName();

    protected Context mContext;
    protected Presenter presenter;
    private View contentView;

    public BaseHolder(Context context, Presenter presenter) {
        this.mContext = context;
        this.presenter = presenter;
        // Inflated and bound here, so subclass constructors can already use their bound views.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        afterBindViewInit();
    }

    protected abstract int getLayoutId();

    public abstract void refreshView(Data data);

    /** Runs once right after the layout is bound. */
    protected void afterBindViewInit() {
    }

    public View getContentView() {
        return contentView;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
