/*
 * Lays out the version of the combat history share image without a QR code and saves a snapshot of
 * it. setData adds a nickname header to the list, fills the list with entries and loads the
 * avatar. getPath then draws the scroll view into a bitmap and writes it to a file. setData must
 * run before getPath, or the snapshot holds an empty list.
 */
package com.syroria.app.activity.combat.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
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

public class CombatHistoryShareNoQrView extends BaseCustomViewGroup<ComBatHistoryEntity.DataBean> {
    @BindView(R.id.list_view)
    AutoListView listView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.combat_scroll_view)
    ScrollView scrollView;
    @BindView(R.id.avatar_iv)
    RoundedImageView avatarIv;

    public CombatHistoryShareNoQrView(Context context) {
        super(context);
    }

    public CombatHistoryShareNoQrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombatHistoryShareNoQrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_combat_history_no_qr_view_share;
    }

    @Override
    protected void init() {

    }

    @Override
    public void setData(ComBatHistoryEntity.DataBean bean) {
        // The header is created without a presenter and only receives the nickname.
        CombatHistoryShareHead head = new CombatHistoryShareHead(mContext, null);
        head.setNick(bean.getNick());
        // Each setData call adds another header view, so calling it twice on one view shows the
        // nickname twice.
        listView.addHeaderView(head.getContentView());
        listView.setAdapter(new CombatHistoryShareAdapter(mContext, bean.getList()));
        ImageHelper.getInstance().load(bean.getAvatar(), avatarIv);
    }

    /**
     * Returns the saved file's path, or an empty string if saving throws IOException, so callers
     * have to check for an empty result. The name is "combat_" plus the current milliseconds, for
     * example "combat_1234"; the directory and any extension come from BitmapUtil.
     */
    public String getPath() {
        Bitmap bitmap = ImageUtil.getBitmapByView(scrollView);
        // Two saves in the same millisecond get the same name.
        String fileName = "combat_" + System.currentTimeMillis();
        try {
            return BitmapUtil.saveFile(bitmap, fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
