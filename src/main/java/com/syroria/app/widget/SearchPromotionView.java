/*
 * Shows one promotion entry as an icon and a title and opens its web page when tapped. setData
 * stores the entry and fills the views. The click handler on the relative layout later reads the
 * stored entry to pick a screen: a login web screen when the entry needs login and the user is
 * logged out, otherwise the plain web screen. The views are filled in by
 * SearchPromotionView_ViewBinding.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.login.WebLoginActivity;
import com.syroria.app.activity.web.WebActivity;
import com.syroria.app.entity.PromotionListEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchPromotionView extends BaseCustomViewGroup<PromotionListEntity.DataBean.ListBean> {

    /**
     * The entry set most recently through setData. The click handler dereferences it, so setData
     * must be called before the row can be clicked.
     */
    private PromotionListEntity.DataBean.ListBean data;


    @BindView(R.id.promotion_iv)
    RoundedImageView promotionIv;
    @BindView(R.id.promotion_tv)
    TextView promotionTv;
    @BindView(R.id.promotion_rl)
    RelativeLayout promotionRl;
    @BindView(R.id.promotion_ll)
    LinearLayout promotionLl;

    public SearchPromotionView(Context context) {
        super(context);
    }

    public SearchPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public void setData(PromotionListEntity.DataBean.ListBean data) {
        this.data = data;
        // The icon URL is handed to the shared image loader together with the target view.
        ImageHelper.getInstance().load(data.getIcon(), promotionIv);
        promotionTv.setText(data.getTitle());
    }

    @OnClick(R.id.promotion_ll)
    public void onPromotionLlClicked() {
    }

    @OnClick(R.id.promotion_rl)
    public void onPromotionRlClicked() {
        // The flag is compared as the string "1"; any other value opens the page without checking
        // login.
        if (data.getNeedLogin().equals("1")) {
            if (!UserUtil.getLogin()) {
                Intent intent1 = new Intent();
                // The page URL goes in "action_value" and the action code goes in "action", both
                // as extras of the intent handed to the login screen.
                intent1.putExtra("action_value", data.getUrl());
                intent1.putExtra("action", 60000);
                WebLoginActivity.start(mContext, intent1, WebLoginActivity.class);
            } else {
                WebActivity.start(mContext, data.getUrl());
            }
        } else {
            WebActivity.start(mContext, data.getUrl());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_search_promotion;
    }

    @Override
    protected void init() {

    }
}
