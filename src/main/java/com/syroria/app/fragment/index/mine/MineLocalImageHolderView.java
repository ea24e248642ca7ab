/*
 * Page holder for a ConvenientBanner of BannerEntity list items. It matches LocalImageHolderView
 * except for a corner radius of 100 instead of 10. createView builds the placeholder image, and
 * UpdateUI loads the item's pic and binds the click handler.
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

public class MineLocalImageHolderView implements Holder<BannerEntity.DataBean.ListBean> {
    /**
     * Set by createView and read by UpdateUI, so UpdateUI must not run on an instance before its
     * createView.
     */
    private RoundedImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RoundedImageView(context);
        imageView.setCornerRadius(100);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.banner_placeholder);
        return imageView;
    }

    @Override
    public void UpdateUI(final Context context, int position, final BannerEntity.DataBean.ListBean data) {
        ImageHelper.getInstance().load(data.getPic(), imageView, R.mipmap.banner_placeholder);
        // setOnClickListener replaces any previous listener, so a reused page acts on its latest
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
