/*
 * Pager adapter that builds one poster page per list entry, overlaying the poster image with the
 * current user's avatar, name, id, invite code and a QR code for the invite URL. instantiateItem
 * inflates each page, records its content layout in mViews, and wires a tap that posts the page
 * position on EventBus and backs out of the activity. savePosterPic later takes the recorded
 * layout for a position and hands it to FileUtil to be written as an image, so a page must have
 * been instantiated before it can be saved.
 */
package com.syroria.app.activity.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.common.Constant;
import com.syroria.app.entity.PosterIndexEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.UserUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.uuzuche.lib_zxing.DisplayUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PicturePreviewAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PosterIndexEntity.DataBean.PosterEntity> list;
    /**
     * Keyed by position; holds the content layout that savePosterPic renders. The latest
     * layout put for a position replaces any earlier one.
     */
    private SparseArray<View> mViews = new SparseArray<View>();
    private String url;
    /**
     * A single QR bitmap shared by all pages; it is built once on first use, since every page
     * encodes the same url.
     */
    private Bitmap bitmap;

    public PicturePreviewAdapter(Context context, List<PosterIndexEntity.DataBean.PosterEntity> list, String url) {
        this.list = list;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.url = url;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException from the base finishUpdate is caught and dropped, so pager
        // updates carry on.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated without a parent; container.addView below attaches it.
        final View view = inflater.inflate(R.layout.list_item_preview_layout, null, false);
        RelativeLayout layout = view.findViewById(R.id.content_layout);
        final ImageView qrImage = view.findViewById(R.id.qr_code_image);
        mViews.put(position, layout);
        ImageView imageView = view.findViewById(R.id.preview_image);
        PosterIndexEntity.DataBean.PosterEntity entity = list.get(position);
        ImageHelper.getInstance().load(entity.getImg(), imageView);
        RoundedImageView imageView1 = view.findViewById(R.id.user_avatar_iv);
        // The avatar is loaded only when UserUtil returns a non-empty string; otherwise the view
        // keeps its layout default.
        if (!UserUtil.getAvatar().equals("")) {
            ImageHelper.getInstance().loadCirImage(UserUtil.getAvatar(), imageView1);
        }
        TextView userName = view.findViewById(R.id.user_name);
        if (!TextUtils.isEmpty(UserUtil.getNickName())) {
            userName.setText(UserUtil.getNickName());
        }
        TextView userId = view.findViewById(R.id.user_info_id);
        if (!TextUtils.isEmpty(UserUtil.getUid())) {
            userId.setText("怡玩号： " + UserUtil.getUid());
        }
        TextView inviteNum = view.findViewById(R.id.user_invite_num);
        // Shows the text after the first "invite=" up to any second one; for example,
        // "...?invite=ab12&x=1" shows "ab12&x=1", because trailing parameters are kept.
        if (url.contains("invite=")) {
            String[] strings = url.split("invite=");
            inviteNum.setText(strings[1]);
        }
        // The QR code is filled in 500 ms after the page is created. The first page to run this
        // builds a 78 dp square bitmap with the logo resource embedded, and later pages reuse it.
        qrImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bitmap == null) {
                    bitmap = CodeUtils.createImage(url,
                            DisplayUtil.dip2px(mContext, 78), DisplayUtil.dip2px(mContext, 78),
                            BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_qr_code_logo),
                            DisplayUtil.dip2px(mContext, 76));
                }
                qrImage.setImageBitmap(bitmap);
            }
        }, 500);
        container.addView(view);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the tapped position as a string under the key "poster_position", then
                // closes the screen; mContext must be an Activity for the cast to succeed.
                BaseEvent event = new BaseEvent<String>("poster_position");
                event.setValue(String.valueOf(position));
                EventBus.getDefault().post(event);
                ((Activity) mContext).onBackPressed();
            }
        });
        // The inflated root is the page object that destroyItem receives.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page from the container only; its entry in mViews is kept.
        container.removeView((View) object);
    }

    /**
     * 保存海报图
     */
    public void savePosterPic(int position, PosterDownloadCompletedListener listener) {
        StringBuffer fileName = new StringBuffer();
        // The file name comes from the poster id; for example, id 42 gives "poster42.png", so
        // saving the same poster again reuses that name.
        fileName.append("poster" + list.get(position).getId() + ".png");
        // mViews.get returns null for a position that has never been instantiated.
        FileUtil.saveScreenshotPic(mViews.get(position), fileName.toString(), Constant.POSTER_DIR, mContext, true, listener);
    }
}
