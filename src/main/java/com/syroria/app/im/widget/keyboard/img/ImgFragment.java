/*
 * Hosts a horizontal panel of gallery images. On init it asks the presenter for the device
 * gallery, and getGallerySuccess either shows the empty view or builds a new ImgAdapter. Three
 * buttons open the full picker, open the camera after a permission check, or post the current
 * selection on the EventBus. Incoming events replace or clear the adapter's selection, and each
 * handler does nothing until the adapter exists.
 */
package com.syroria.app.im.widget.keyboard.img;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.picSelect.PicSelectorActivity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.PicPreviewEndEvent;
import com.syroria.app.event.PicSelectorEvent;
import com.syroria.app.fragment.BaseFragment;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ImgFragment extends BaseFragment<ImgPresenter> implements ImgView {

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_board_img;
    }

    @BindView(R.id.gallery_recycler)
    RecyclerView galleryRecycler;
    @BindView(R.id.gallery_tv)
    TextView galleryTv;
    @BindView(R.id.camera_tv)
    TextView cameraTv;
    @BindView(R.id.send_tv)
    TextView sendTv;

    private boolean isInit = false;
    private List<ImageFile> images = new ArrayList<>();

    private ImgAdapter adapter;

    @Override
    protected void init() {
        LogUtil.i(TAG, "init+");
        initView();
    }

    @Subscribe
    public void onEvent(PicPreviewEndEvent event) {
        LogUtil.i(TAG, "event:" + event.getEvent());
        if (event.getEvent().equals(IM_BOARD_IMG_KEEP)) {
            if (adapter != null) {
                adapter.setSelectedList(event.getList());
            }
        }
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        if (event.getEvent().equals("key_board_clear_img") && adapter != null) {
            adapter.clearSelected();
        }
    }

    @Subscribe
    public void onEvent(PicSelectorEvent event) {
        if (event.getEvent().equals("grid_select") && adapter != null) {
            adapter.clearSelected();
        }
    }

    private void initView() {
        presenter.getGallery(self);
    }

    @Override
    protected ImgPresenter getPresenter() {
        return new ImgPresenterImpl(this);
    }

    @OnClick(R.id.gallery_tv)
    public void onGalleryTvClicked() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("camera", false);
        // The fragment's hashCode travels as id here and in the send event, giving one value for
        // this instance across both paths.
        bundle.putInt("id", this.hashCode());
        // With nothing selected an empty ImageEntity is sent, so the picker always receives a
        // pic_list extra.
        if (adapter != null && adapter.getSelectedImg().size() != 0) {
            List<ImageFile> selectedImg = adapter.getSelectedImg();
            ImageEntity entity = new ImageEntity(new ArrayList<ImageFile>());
            entity.setList(selectedImg);
            bundle.putString("pic_list", JsonParser.objectToString(entity));
        } else {
            bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(new ArrayList<ImageFile>())));
        }
        // The picker may hold 9 images, while the camera path asks for 1.
        bundle.putInt("max_num", 9);
        bundle.putString("from", "im_board");
        PicSelectorActivity.start(self, bundle);
    }

    @OnClick(R.id.camera_tv)
    public void onCameraTvClicked() {
        // The camera-mode picker is started only inside the granted callback.
        PermissionHelper.getHelper().checkCameraPermission(self, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("camera", true);
                bundle.putInt("id", ImgFragment.this.hashCode());
                bundle.putString("from", "im_board");
                bundle.putInt("max_num", 1);
                PicSelectorActivity.start(self, bundle);
            }
        });
    }

    @OnClick(R.id.send_tv)
    public void onSendTvClicked() {
        if (adapter != null) {
            List<ImageFile> selectedImg = adapter.getSelectedImg();
            // Sends the adapter's live selected list, tagged "key_board_grid_select", with this
            // fragment's hashCode and source. This method does not clear the selection itself.
            PicSelectorEvent event = new PicSelectorEvent("key_board_grid_select", selectedImg, ImgFragment.this.hashCode(), "im_board");
            EventBus.getDefault().post(event);
        }
    }

    public static final String IM_BOARD_IMG_KEEP = "im_board_img_keep";

    @Override
    public void getGallerySuccess(List<ImageFile> images) {
        LogUtil.i(TAG, "getGallerySuccess:" + images.size());
        // An empty result leaves adapter null, so the buttons and event handlers that check it do
        // nothing.
        if (images.size() == 0) {
            galleryRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            galleryRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // PicSelectorActivity.images is a static list, and it is replaced with this gallery
            // each time one loads.
            PicSelectorActivity.images.clear();
            PicSelectorActivity.images.addAll(images);
            // Each successful load builds a new adapter, so any earlier selection is dropped.
            adapter = new ImgAdapter(self, images);
            LinearLayoutManager manager = new LinearLayoutManager(self);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            galleryRecycler.setLayoutManager(manager);
            galleryRecycler.setAdapter(adapter);
        }
    }

    @BindView(R.id.im_board_img_empty_view)
    LinearLayout emptyView;
}
