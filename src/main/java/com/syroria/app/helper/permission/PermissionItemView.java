/*
 * Custom row view showing one permission label with a short description, laid out from
 * custom_view_permission_item, with its text views bound by ButterKnife.
 */
package com.syroria.app.helper.permission;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.widget.BaseCustomViewGroup;

public class PermissionItemView extends BaseCustomViewGroup<String> {
    @BindView(R.id.item_txt)TextView itemTxt;
    @BindView(R.id.des_txt)
    TextView desTxt;
    public PermissionItemView(Context context) {
        super(context);
    }

    public PermissionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_permission_item;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(String data) {
        // Matches on the storage label. Storage rows get a data-cache note and force the
        // description visible; any other label gets an account-security note and keeps the
        // layout's visibility.
        if(data.contains("存储空间")){//存储空间
            itemTxt.setText(data);
            desTxt.setText(" - 游戏数据缓存必备");
            desTxt.setVisibility(VISIBLE);
        }else{
            desTxt.setText(" - 确保您的账号安全");
            itemTxt.setText(data);
        }
    }
}
