/*
 * Page holder for a ConvenientBanner of BannerEntity list items, with corner radius 10. createView
 * builds one rounded, center-cropped image showing a placeholder, and UpdateUI loads the item's
 * pic into that same image and binds its click handler.
 */
package com.syroria.app.fragment.index.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.syroria.app.R;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.helper.BannerActionHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UmengUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class LocalImageHolderView implements Holder<BannerEntity.DataBean.ListBean> {
    /**
     * Set by createView and read by UpdateUI, so UpdateUI must not run on an instance before its
     * createView.
     */
    private RoundedImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setCornerRadius(10);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.banner_placeholder);
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final BannerEntity.DataBean.ListBean data) {
        ImageHelper.getInstance().load(data.getPic(), imageView, R.mipmap.banner_placeholder);
        // setOnClickListener replaces the previous listener, so a reused page acts on its latest
        // data.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.mineBanner();
                BannerActionHelper.startAction(context,data);
            }
        });
    }
}
