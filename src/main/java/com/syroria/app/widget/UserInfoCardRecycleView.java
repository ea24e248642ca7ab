/*
 * A four-column grid of user cards with an ItemTouchHelper driven by
 * UserCardItemTouchHelperCallback. init builds the adapter around imageFileList, seeded with one
 * placeholder whose id is "camera" that stands for the add slot. Tapping that slot can lead to an
 * upload dialog, and tapping a real card builds a dialog whose delete action reports the card's
 * id. Each outcome reaches the host through the onItemClick listener, and getIds joins the ids of
 * the real cards. init must run before setList, which uses the adapter it creates.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.syroria.app.activity.userInfo.RecyclerItemDecoration;
import com.syroria.app.activity.userInfo.UserCardItemTouchHelperCallback;
import com.syroria.app.adapter.UserInfoCardAdapter;
import com.syroria.app.dialog.UploadCardDialog;
import com.syroria.app.dialog.UserCardClickDialog;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class UserInfoCardRecycleView extends RecyclerView {
    private UserInfoCardAdapter cardAdapter;
    private String TAG = "UserInfoCardRecycleView";
    private List<UserInfoEntity.DataBean.UserCardBean> imageFileList;
    /**
     * May stay null because every use checks it, but without it tapping the add slot builds no
     * dialog.
     */
    private onItemClick itemClick;


    public UserInfoCardRecycleView(Context context) {
        super(context);
    }

    public UserInfoCardRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoCardRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        addItemDecoration(new RecyclerItemDecoration(UiUtil.dp2Px(6.0F), 4));
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The seed is made only when no list exists yet, so calling init again keeps the current
        // list.
        if (imageFileList == null) {
            imageFileList = new ArrayList<>();
            UserInfoEntity.DataBean.UserCardBean bean = new UserInfoEntity.DataBean.UserCardBean();
            bean.setId("camera");
            imageFileList.add(bean);
        }

        cardAdapter = new UserInfoCardAdapter(getContext(), imageFileList, this);
        UserCardItemTouchHelperCallback callback = new UserCardItemTouchHelperCallback(cardAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(this);


        cardAdapter.setOnRecycleItemClickListener(new UserInfoCardAdapter.onRecycleItemClickListener() {
            @Override
            public void onRecycleItemClick(final int position) {
                // The cast requires the view's context to be an Activity, since both dialogs are
                // built from it.
                Activity context = (Activity) getContext();
                // The first test treats position 0 of a one-item list as the add slot whatever its
                // id; otherwise only an id of "camera" does. With [camera] position 0 takes this
                // branch; with [A, camera] position 1 does, and position 0 builds the card dialog.
                if ((imageFileList.size() == 1 && position == 0) || imageFileList.get(position).getId().equals("camera")) {
                    if (itemClick != null)
                        itemClick.onRecycleAddClick();

                    // onRecycleAddClick is reported first. The upload dialog is built only when a
                    // listener exists and its beforeItemClick returns true, so the host can refuse
                    // the upload choice.
                    if (itemClick == null || !itemClick.beforeItemClick())
                        return;

                    new UploadCardDialog(context, new UploadCardDialog.UploadCardListener() {

                        @Override
                        public void onAlbumClick() {
                            if (itemClick != null)
                                itemClick.onGalleryClick();
                        }

                        @Override
                        public void onPhotoClick() {
                            if (itemClick != null)
                                itemClick.onCameraClick();
                        }


                    });
                } else {
                    new UserCardClickDialog(context, new UserCardClickDialog.UserCardClickDialogListener() {
                        @Override
                        public void deleteClick() {
                            // position is read again when delete is chosen, so the id comes from
                            // whatever card sits at that index at that moment.
                            if (itemClick != null)
                                itemClick.onDeleteClick(imageFileList.get(position).getId());

                        }
                    });

                }
            }
        });
        setAdapter(cardAdapter);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void setList(List<UserInfoEntity.DataBean.UserCardBean> list) {
        cardAdapter.setList(list);
    }

    /**
     * "|"拼接
     */
    public String getIds() {
        StringBuilder ids = new StringBuilder();
        // Entries with id "camera" are skipped; for [camera, A, B] the loop appends "A|" at index
        // 1 and "B" at index 2, giving "A|B".
        for (int i = 0; i < imageFileList.size(); i++) {
            UserInfoEntity.DataBean.UserCardBean bean = imageFileList.get(i);
            if (bean.getId().equals("camera"))
                continue;
            if (i != imageFileList.size() - 1) {
                ids.append(bean.getId());
                ids.append("|");
            } else {
                ids.append(bean.getId());
            }
        }
        LogUtil.i(TAG, "ids==" + ids.toString());
        return ids.toString();

    }


    public void setOnItemClickListener(UserInfoCardRecycleView.onItemClick itemClickListener) {
        this.itemClick = itemClickListener;
    }

    public interface onItemClick {
        boolean beforeItemClick();

        void onRecycleAddClick();

        void onCameraClick();

        void onGalleryClick();

        //参数表示点击所删除的ID
        void onDeleteClick(String id);
    }
}
