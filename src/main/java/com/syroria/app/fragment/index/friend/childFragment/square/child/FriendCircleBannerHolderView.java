/*
 * Supplies the view for each banner page. createView inflates the page and caches its image and
 * label views in fields, and UpdateUI then fills those cached views for the item at a position.
 * Because UpdateUI reuses the cached views, createView must run first on the same instance.
 */
package com.syroria.app.fragment.index.friend.childFragment.square.child;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.syroria.app.R;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.helper.BannerActionHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.UmengUtil;

public class FriendCircleBannerHolderView implements Holder<BannerEntity.DataBean.ListBean> {

    private ImageView imageView;
    private TextView tv;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.banner_friend_cirlce, null);
        imageView = (ImageView) view.findViewById(R.id.banner_iv);
        tv = (TextView) view.findViewById(R.id.banner_type_tv);
        return view;
    }

    @Override
    public void UpdateUI(final Context context, int position, final BannerEntity.DataBean.ListBean data) {
        ImageHelper.getInstance().load(data.getPic(), imageView, R.mipmap.banner_placeholder);

        String type = data.getUrl_type();
        String urlType = getUrlType(type);
        // Visibility depends on the raw type, not the mapped label. A non-empty type other than
        // video, active or game therefore leaves the label visible with empty text. INVISIBLE
        // keeps the label's space in the layout.
        if (type.equals(""))
            tv.setVisibility(View.INVISIBLE);
        else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(urlType);
        }

        // The listener captures this item's data, and each UpdateUI call replaces it, so a reused
        // page opens the banner it currently shows.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UmengUtil.index_banner();
                BannerActionHelper.startAction(context, data);
            }
        });
    }

    /**
     * Maps the three known type strings to a Chinese display label and every other value to an
     * empty string. type must be non-null.
     */
    private String getUrlType(String type) {
        if (type.equals("video"))
            return "视频";
        else if (type.equals("active"))
            return "活动";
        else if (type.equals("game"))
            return "游戏";
        else
            return "";
    }
}
