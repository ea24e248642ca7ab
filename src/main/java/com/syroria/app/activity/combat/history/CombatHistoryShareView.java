/*
 * Lays out the version of the combat history share image that includes a QR code and saves
 * snapshots of it. setData fills the nickname header, the entry list, the QR image and the avatar.
 * getPath saves the scroll view as it stands, while getNoQRCodePath first hides the QR block and
 * then saves. The QR block stays hidden afterwards, so getPath must be called before
 * getNoQRCodePath to get one image with the code and one without.
 */
package com.syroria.app.activity.combat.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.entity.ComBatHistoryEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.utils.BitmapUtil;
import com.syroria.app.utils.ImageUtil;
import com.syroria.app.widget.AutoListView;
import com.syroria.app.widget.BaseCustomViewGroup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.List;

public class CombatHistoryShareView extends BaseCustomViewGroup<ComBatHistoryEntity.DataBean> {
    @BindView(R.id.list_view)
    AutoListView listView;
    @BindView(R.id.share_qr_code)
    ImageView shareQrCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.combat_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.avatar_iv)
    RoundedImageView avatarIv;
    @BindView(R.id.combat_qr_rl)
    RelativeLayout combatQrRl;

    public CombatHistoryShareView(Context context) {
        super(context);
    }

    public CombatHistoryShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombatHistoryShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_combat_history_share;
    }

    @Override
    protected void init() {

    }


    @Override
    public void setData(ComBatHistoryEntity.DataBean bean) {
        CombatHistoryShareHead head = new CombatHistoryShareHead(mContext, null);
        head.setNick(bean.getNick());
        // Each setData call adds another header view, so this view should receive data only once.
        listView.addHeaderView(head.getContentView());
        List<ComBatHistoryEntity.DataBean.ListBean> list = bean.getList();
        listView.setAdapter(new CombatHistoryShareAdapter(mContext, list));
        // The QR image and the avatar are both loaded from URLs on the bean through the shared
        // ImageHelper.
        ImageHelper.getInstance().load(bean.getQrcode(), shareQrCode);
        ImageHelper.getInstance().load(bean.getAvatar(), avatarIv);
    }

    /**
     * Returns the saved path of the current layout, or an empty string when saving throws
     * IOException.
     */
    public String getPath() {
        Bitmap bitmap = ImageUtil.getBitmapByView(scrollView);
        String fileName = "combat_" + System.currentTimeMillis();
        try {
            return BitmapUtil.saveFile(bitmap, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    public String getNoQRCodePath() {
        // GONE removes the QR block from the layout, so the snapshot is shorter rather than left
        // with a blank gap. Nothing here sets it back to VISIBLE.
        combatQrRl.setVisibility(GONE);
        Bitmap bitmap = ImageUtil.getBitmapByView(scrollView);
        // Uses the same "combat_" plus milliseconds naming as getPath, so two calls within one
        // millisecond give both files the same name.
        String fileName = "combat_" + System.currentTimeMillis();
        try {
            return BitmapUtil.saveFile(bitmap, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An empty result tells the caller that no file without the QR code was written.
        return "";
    }
}
