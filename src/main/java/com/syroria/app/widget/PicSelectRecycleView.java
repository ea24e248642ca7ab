/*
 * Shows a 4-column grid of chosen images that starts with a "camera" add tile, and supports
 * dragging through ItemTouchHelper and deleting through adapter callbacks. Tapping the add tile
 * opens a dialog that starts the recorder, the picture picker or the video picker; tapping any
 * other tile opens a local preview. Results come back as EventBus events that update the adapter.
 * PicSelectorEvent is matched to this view by hashCode, while PicPreviewEndEvent and
 * MediaRecorderEvent are not. init() must run first to register and create the adapter, and
 * onDestroy unregisters.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.syroria.app.activity.media.recorder.MediaRecorderActivity;
import com.syroria.app.activity.picSelect.PicPreviewActivity;
import com.syroria.app.activity.picSelect.PicSelectorActivity;
import com.syroria.app.activity.postTrends.ItemTouchHelperCallback;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.activity.video.selector.VideoSelectorActivity;
import com.syroria.app.adapter.PicSelectorRecycleAdapter;
import com.syroria.app.dialog.ChooseMediaDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.event.PicPreviewEndEvent;
import com.syroria.app.event.PicSelectorEvent;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UnixUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PicSelectRecycleView extends RecyclerView {
    private PicSelectorRecycleAdapter recycleadapter;
    private List<ImageFile> imageFileList;
    /**
     * Optional; every call site checks it for null.
     */
    private onItemClick itemClick;

    /**
     * Passed through to MediaRecorderActivity; it is an empty string until setFrom is called.
     */
    private String from="";

    public PicSelectRecycleView(Context context) {
        super(context);
    }

    public PicSelectRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PicSelectRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void init() {
        EventBus.getDefault().register(this);
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The list is created only on the first call, seeded with a single placeholder entry named
        // "camera" that acts as the add tile.
        if (imageFileList == null) {
            imageFileList = new ArrayList<>();
            imageFileList.add(new ImageFile("camera", "camera", UnixUtil.getUnixStamp()));
        }
        recycleadapter = new PicSelectorRecycleAdapter(getContext(), imageFileList);
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(recycleadapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(this);

        setAdapter(recycleadapter);
        recycleadapter.setOnRecycleItemClickListener(new PicSelectorRecycleAdapter.onRecycleItemClickListener() {
            @Override
            public void onRecycleItemClick(int position) {
                // A tile counts as the add button when it is the only tile and sits at position 0,
                // or when its name is "camera".
                if ((imageFileList.size() == 1 && position == 0)||imageFileList.get(position).getName().equals("camera")) {
                    if (itemClick!=null)  itemClick.onAddPicClick();
                    // The context must be an Activity for this cast. The dialog receives the
                    // current tile count, placeholder included.
                    ChooseMediaDialog dialog = new ChooseMediaDialog((Activity) getContext());
                    dialog.show(imageFileList.size());
                    dialog.setOnChoosePicListener(new ChooseMediaDialog.OnChooseMediaListener() {
                        @Override
                        public void onRecorderClick() {
                            // With any image already chosen, only photo capture starts; with none,
                            // the general recorder starts.
                            if (getSelectImages().size()>0) {
                                //已有选中图片时只拍照
                                MediaRecorderActivity.startPic(getContext(),from);
                            } else {
                                MediaRecorderActivity.start(getContext(),from);
                            }
                            if (itemClick!=null) itemClick.onCameraClick();
                        }

                        @Override
                        public void onPicGalleryClick() {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("camera", false);
                            // This view's hashCode serves as the id, so the PicSelectorEvent that
                            // comes back can be matched in onEvent.
                            bundle.putInt("id", PicSelectRecycleView.this.hashCode());
                            bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(recycleadapter.getImages())));
                            bundle.putString("from", "post_trends");
                            bundle.putInt("max_num", PostTrendPicPreviewActivity.default_count);
                            PicSelectorActivity.start(getContext(), bundle);
                            if (itemClick!=null) itemClick.onGalleryClick();
                        }

                        @Override
                        public void onVideoGalleryClick() {
                            VideoSelectorActivity.start(getContext());
                            if (itemClick!=null) itemClick.onVideoGalleryClick();
                        }
                    });
                } else {
                    LogUtil.i("picSelectRecycle", "position:" + position);
                    //跳转本地图片预览
                    Bundle bundle = new Bundle();
                    // The preview receives the tapped position, the adapter's images as JSON and
                    // this view's hashCode as id.
                    bundle.putInt("position", position);
                    bundle.putBoolean("has_edit", true);
                    bundle.putInt("id", PicSelectRecycleView.this.hashCode());
                    bundle.putBoolean("from_local", true);
                    bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(recycleadapter.getImages())));
                    PicPreviewActivity.start(getContext(), bundle);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Deletion goes straight to the adapter; the itemClick listener is not notified.
                recycleadapter.remove(position);

            }
        });
    }


    @Subscribe
    public void onEvent(PicSelectorEvent event) {
        // Events carrying another id are ignored. "camera" and "intent_action" each append one
        // file, "grid_select" replaces the whole list, and any other tag does nothing.
        if (event.getId() == hashCode()) {
            if (event.getEvent().equals("camera")) {
                ImageFile file = event.getFile();
                recycleadapter.add(file);
            } else if (event.getEvent().equals("grid_select")) {
                recycleadapter.setList(event.getList());
            } else if (event.getEvent().equals("intent_action")) {
                ImageFile file = event.getFile();
                recycleadapter.add(file);
            }

        }
    }

    @Subscribe
    public void onEvent(PicPreviewEndEvent event) {
        // No id check here: every registered grid that gets a finishing event tagged
        // "pic_selector_show" replaces its list.
        if (event.isNeedFinish() && event.getEvent().equals("pic_selector_show")) {
            List<ImageFile> list = event.getList();
            recycleadapter.setList(list);
        }
    }

    @Subscribe
    public void onEvent(MediaRecorderEvent event) {
        // Only picture results are added; other media types are dropped. The new file uses the
        // capture path as both path and real path, with an empty name, type "jpg" and the current
        // Unix time.
        if (event == null) {
            return;
        }
        MediaFile mediaFile = event.getMediaFile();
        if (mediaFile.getType() == MediaFile.PIC) {
            ImageFile file = new ImageFile(mediaFile.getPath(), "", UnixUtil.getUnixStamp());
            file.setFile_type("jpg");
            file.setRealPath(mediaFile.getPath());
            recycleadapter.add(file);
        }
    }

    /**
     * Reads from the adapter, so init() must have run first.
     */
    public List<ImageFile> getSelectImages() {
        return recycleadapter.getImages();
    }

    public void onDestroy() {
        // Pairs with the register call in init; without it EventBus keeps a reference to this
        // view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * onAddPicClick fires before the dialog opens, and the other three fire after the matching
     * activity has been started.
     */
    public interface onItemClick {
        void onAddPicClick();
        void onGalleryClick();
        void onVideoGalleryClick();
        void onCameraClick();
    }

    public void setOnItemClickListener(onItemClick listener) {
        itemClick = listener;
    }

    public void setFrom(String from){
        this.from=from;
    }
}
