/*
 * Supplies banner pages for a ConvenientBanner. createView builds a rounded, center-cropped image
 * that shows a placeholder. UpdateUI loads the entry's picture into that image, and a tap then
 * logs an analytics event and runs the entry's banner action. The image lives in a field, so
 * createView must run on an instance before its UpdateUI.
 */
package com.syroria.app.fragment.index.index;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.syroria.app.R;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.helper.BannerActionHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UmengUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexImageHolderView implements Holder<BannerEntity.DataBean.ListBean> {
    /**
     * Set by createView and reused by every UpdateUI call on this instance.
     */
    private RoundedImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setCornerRadius(UiUtil.dp2Px(5.0F));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.banner_placeholder);
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, final BannerEntity.DataBean.ListBean data) {
        ImageHelper.getInstance().load(data.getPic(), imageView, R.mipmap.banner_placeholder);
        // The listener is replaced on each update, so a tap always acts on the most recently bound
        // data.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //友盟统计
                UmengUtil.index_banner();
                //轮播图跳转
                BannerActionHelper.startAction(context, data);
            }
        });
    }
}
