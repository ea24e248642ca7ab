/*
 * Shows a full-screen, swipeable preview of images passed as JSON in the launching Intent's
 * extras, with an optional horizontal thumbnail strip and a select/deselect toggle. init reads the
 * extras and copies the incoming list into selectedFileList, so every image starts selected. It
 * then builds the toolbar toggle and strip in initView, and the pager's TouchImageAdapter in
 * initData. Swiping the pager or tapping a strip item keeps both views on the same index, and the
 * toggle adds or removes the current image's path in selectedFileList. The confirm label posts the
 * selection on EventBus and goes back; for remote images a long press offers to save the image
 * into the picture cache directory.
 */
package com.syroria.app.activity.picSelect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.adapter.PicPreviewAdapter;
import com.syroria.app.adapter.TouchImageAdapter;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.event.PicPreviewEndEvent;
import com.syroria.app.helper.img.gif.GifHelper;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PicPreviewActivity extends ExtraBaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.pic_preview_viewpager)
    ViewPager picPreviewViewpager;
    /**
     * Value of the FROM extra that, together with an image whose name is "local", makes the save
     * dialog copy the file from its path instead of downloading it.
     */
    public static final String IM_LOCAL = "im";
    @BindView(R.id.pic_preview_recycle)
    RecyclerView picPreviewRecycle;
    @BindView(R.id.preview_selected_positon_guide)
    TextView previewSelectedPositonGuide;
    PicPreviewAdapter previewAdapter;

    /**
     * Images shown by both the pager and the strip; pager positions are indices into this list,
     * and both adapters receive this same list object.
     */
    private List<ImageFile> imageFileList;
    /**
     * Currently chosen images, matched by path rather than identity, so checkSelected and
     * removeSelected treat entries with equal paths as one image.
     */
    private List<ImageFile> selectedFileList = new ArrayList<>();
    /**
     * Optional thumbnails from THUMB_LIST handed to the pager adapter; stays empty when that extra
     * is absent or empty.
     */
    private List<ImageFile> thumbFileList = new ArrayList<>();

    private TouchImageAdapter touchImageAdapter;
    /**
     * Toolbar toggle, assigned only when has_edit is true and otherwise null, which showSelected
     * checks for.
     */
    ImageButton rightBtn;

    /**
     * Returned unchanged in PicPreviewEndEvent so the receiver can match the result to its
     * request.
     */
    private int id;

    private boolean hideTitle = false;
    private boolean hasEdit = true;
    private boolean fromLocal = true;

    public static final String FROM = "from";

    public static final String THUMB_LIST = "thumb_list";

    @BindView(R.id.line)
    View line;
    @BindView(R.id.guide_rl)
    RelativeLayout guideRl;

    /**
     * Starting index from the position extra, used for the first pager page, the strip highlight
     * and the first title.
     */
    private int position = 0;
    /**
     * When true, both opening and closing use the scale transitions.
     */
    private boolean anim = false;

    private String from_where;

    /**
     * Writes the anim flag into the caller's bundle itself, and with FLAG_ACTIVITY_CLEAR_TOP an
     * existing instance in the task is brought forward with the activities above it closed. The
     * transition override casts context to Activity, so anim=true requires an Activity context.
     */
    public static void start(Context context, Bundle bundle, boolean anim) {
        Intent intent = new Intent(context, PicPreviewActivity.class);
        bundle.putBoolean("anim", anim);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (anim) {
            ((Activity) context).overridePendingTransition(R.anim.scale_big_in, R.anim.scale_big_out);
        }
    }

    /**
     * Starts without the scale transition.
     */
    public static void start(Context context, Bundle bundle) {

        start(context, bundle, false);
    }

    @Override
    protected void init() {



        // Requires extras holding a pic_list JSON string that parses to an ImageEntity; the lines
        // below dereference both directly.
        Bundle extras = getIntent().getExtras();
        ImageEntity imageEntity = JsonParser.getObject(ImageEntity.class, extras.getString("pic_list"));

        // Runs before initData, which hands thumbFileList to the pager adapter.
        getThumbList();

        id = extras.getInt("id");
        hasEdit = extras.getBoolean("has_edit");
        fromLocal = extras.getBoolean("from_local");
        position = extras.getInt("position");
        anim =extras.getBoolean("anim");

        // Defaults to an empty string so the equals call in the save dialog works when FROM is
        // absent.
        from_where = extras.getString(FROM,"");



        imageFileList = imageEntity.getList();

        // Every incoming image starts selected; this is a separate list, so toggling never changes
        // what the pager shows.
        selectedFileList.addAll(imageEntity.getList());
        // Both read imageFileList, position and the flags, so they must run after the fields above
        // are set.
        initView();
        initData();

        // Local previews get a fixed title; remote ones hide the confirm area and divider, and the
        // title shows the page counter from setRecycleGuideIndex instead.
        if (fromLocal) {
            setNavTitle("预览");
        } else {
            guideRl.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }


    }

    private void getThumbList() {
        Bundle extras = getIntent().getExtras();
        String string = extras.getString(THUMB_LIST);
        // Returns early on a missing or empty value, leaving thumbFileList empty.
        if (string==null||string.equals("")){
            return;
        }
        ImageEntity thumbImageEntity = JsonParser.getObject(ImageEntity.class, extras.getString("thumb_list"));
        // Clearing first makes a repeated call replace the thumbnails rather than append to them.
        thumbFileList.clear();
        thumbFileList.addAll(thumbImageEntity.getList());
    }

    /**
     * Sets the toggle icon for page i and refreshes the confirm label's count; when there is no
     * toggle (has_edit false) neither happens.
     */
    private void showSelected(int i) {
        if (rightBtn == null) {
            return;
        }

        if (checkSelected(imageFileList.get(i).getPath())) {
            rightBtn.setImageResource(R.mipmap.icon_img_selected);
        } else {
            rightBtn.setImageResource(R.mipmap.icon_pic_normal);
        }
        setSelectedGuideIndex(selectedFileList.size());
    }

    private void addSelected(ImageFile imageFile) {
        selectedFileList.add(imageFile);

    }

    /**
     * Removes only the first entry with a matching path; if two entries share a path, the later
     * one stays and checkSelected still reports the path as selected.
     */
    private void removeSelected(String path) {


        for (int i = 0; i < selectedFileList.size(); i++) {
            if (selectedFileList.get(i).getPath().equals(path)) {
                selectedFileList.remove(i);
                break;
            }
        }

    }


    private void initView() {
        if (hasEdit) {
            rightBtn = getToolBar().getRightImageBtn();
            rightBtn.setVisibility(View.VISIBLE);
            // Starts with the selected icon because every image begins in selectedFileList.
            rightBtn.setImageResource(R.mipmap.icon_img_selected);

            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the pager's current page, not the field position, which only holds the
                    // starting index.
                    String path = imageFileList.get(picPreviewViewpager.getCurrentItem()).getPath();
                    if (checkSelected(path)) {
                        removeSelected(path);
                    } else {
                        addSelected(imageFileList.get(picPreviewViewpager.getCurrentItem()));
                    }
                    showSelected(picPreviewViewpager.getCurrentItem());
                }
            });
            previewSelectedPositonGuide.setVisibility(View.VISIBLE);
        } else {
            previewSelectedPositonGuide.setVisibility(View.GONE);
        }


        // Keeps the strip, toggle and title in step with swipes; initData adds a second, separate
        // listener for the pager adapter.
        picPreviewViewpager.setOnPageChangeListener(this);

        previewAdapter = new PicPreviewAdapter(self, imageFileList);
        previewAdapter.setFromLocal(fromLocal);
        LinearLayoutManager manager = new LinearLayoutManager(self);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        picPreviewRecycle.setLayoutManager(manager);
        // The strip is attached and scrolled only for local previews, but previewAdapter is built
        // either way because onPageSelected always uses it.
        if (fromLocal) {
            picPreviewRecycle.setVisibility(View.VISIBLE);
            picPreviewRecycle.setAdapter(previewAdapter);
            previewAdapter.setCurrentSelectedPosition(position);
            picPreviewRecycle.smoothScrollToPosition(position);
        } else {
            picPreviewRecycle.setVisibility(View.GONE);
        }


        previewAdapter.setOnItemClickListener(new PicPreviewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ViewPager fires onPageSelected only when the page actually changes, so the
                // explicit updates here keep the highlight right even when the tapped item is
                // already current.
                picPreviewViewpager.setCurrentItem(position, true);
                previewAdapter.setCurrentSelectedPosition(position);
                picPreviewRecycle.smoothScrollToPosition(position);
                previewAdapter.notifyDataSetChanged();
            }
        });





        // For example, starting at position 2 of 5 images sets the remote title to (3/5).
        setRecycleGuideIndex(position, imageFileList.size());
        setSelectedGuideIndex(selectedFileList.size());


    }


    /**
     * Converts the zero-based index to one-based; only remote previews show the counter, as the
     * title.
     */
    private void setRecycleGuideIndex(int current, int all) {
        int i = current + 1;
        if (!fromLocal){
            setNavTitle("(" + i + "/" + all + ")");
        }
    }

    /**
     * Shows the selected count over PostTrendPicPreviewActivity.maxCount; with 3 selected and a
     * maximum of 9 the label ends in (3/9).
     */
    private void setSelectedGuideIndex(int all) {

        previewSelectedPositonGuide.setText("确定(" + all + "/" + PostTrendPicPreviewActivity.maxCount + ")");

    }

    @Override
    protected void onDestroy() {
        // touchImageAdapter is null if init stopped before initData, so it is only cleared when it
        // was created.
        if (touchImageAdapter != null) {
            touchImageAdapter.clear();
        }
        super.onDestroy();

    }

    private void initData() {
        touchImageAdapter = new TouchImageAdapter(self, imageFileList);
        touchImageAdapter.setThumbList(thumbFileList);
        touchImageAdapter.setFromLocal(fromLocal);
        touchImageAdapter.setFromWhere(from_where);
        picPreviewViewpager.setAdapter(touchImageAdapter);
        // Pager and adapter are both told the same starting index.
        picPreviewViewpager.setCurrentItem(position);
        touchImageAdapter.setCurrentItem(position);

        touchImageAdapter.setOnImgClickListener(new TouchImageAdapter.onImgClickListener() {
            @Override
            public void onImgClick(int position) {
                onBackPressed();
            }

            @Override
            public void onLongClick(int position) {
                // Saving is offered only for remote previews.
                if (!fromLocal) {
                    ImageFile imgFile = imageFileList.get(position);
                    showDialog(imgFile);
                }
            }


        });

        picPreviewViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on every page change, independently of the listener registered in initView.
                touchImageAdapter.gifStartByZero(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * After confirmation, saves the image one of three ways: copying a local file (IM source and
     * name "local"), copying a cached GIF, or downloading the path as a URL. Each success
     * broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the new file so the media store picks it up;
     * file names come from System.currentTimeMillis().
     */
    private void showDialog(final ImageFile imageFile) {
        if (isFinishing()) return;
        final CustomDialog customDialog = new CustomDialog(self);
        customDialog.showCusDialog(null, "是否保存图片？", "取消", "确定");
        customDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when CommonUtil.isFastClick reports a rapid repeat tap.
                if (CommonUtil.isFastClick()) return;
                // 图片
                String url = "";
                if (from_where.equals(IM_LOCAL)&&imageFile.getName().equals("local")){//本地Bitmap保存
                    String savePath = Constant.PIC_CACHE_DIR + System.currentTimeMillis() + ".jpg";
                    FileUtil.copyFile(imageFile.getPath(),savePath);

                    ToastUtil.show("保存成功");

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(savePath));
                    intent.setData(uri);
                    sendBroadcast(intent);

                    customDialog.dismiss();

                    return;

                }

                // gif
                if (imageFile.getPath().endsWith(".gif") && GifHelper.getInstance().checkGifCache(imageFile.getPath())) {

                    File gifCacheFile = GifHelper.getInstance().getGifCacheFile(imageFile.getPath());

                    File savaFile = new File(Constant.PIC_CACHE_DIR + System.currentTimeMillis() + ".gif");
                    try {
                        // A false return from copyFile is turned into an IOException so both
                        // failure kinds reach the same catch and failure toast.
                        if (!FileUtil.copyFile(gifCacheFile, savaFile)) throw new IOException("copy failed");

                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(savaFile);
                        intent.setData(uri);
                        sendBroadcast(intent);

                        ToastUtil.show("保存成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("保存失败");
                    }
                    // The dialog closes after success and failure alike.
                    customDialog.dismiss();
                    return;
                }

                // Any other image is treated as a URL and downloaded; a path ending in .gif keeps
                // that extension, and everything else is saved as .jpg.
                url = imageFile.getPath();
                String savePath;
                if (imageFile.getPath().endsWith(".gif")) {
                    savePath = Constant.PIC_CACHE_DIR + System.currentTimeMillis() + ".gif";
                } else {
                    savePath = Constant.PIC_CACHE_DIR + System.currentTimeMillis() + ".jpg";
                }

                // On a download error the dialog stays open; it closes only in onResponse, whose
                // string is used as the saved file's path for the media scan.
                FileDownloadManager.getInstance().downloadFile(url, savePath, null, new FileDownLoadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show("保存图片失败，请检查网络~");
                    }

                    @Override
                    public void onResponse(String response) {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(new File(response));
                        intent.setData(uri);
                        sendBroadcast(intent);

                        customDialog.dismiss();
                        ToastUtil.show("保存成功");
                    }

                    @Override
                    public void onProgress(double progress, double total) {

                    }
                });

            }

        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the strip highlight, the toggle icon and the remote title to the page the user
        // swiped to.
        picPreviewRecycle.smoothScrollToPosition(position);
        previewAdapter.setCurrentSelectedPosition(position);
        previewAdapter.notifyDataSetChanged();
        showSelected(position);

        setRecycleGuideIndex(position, imageFileList.size());

    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Linear scan by path; returns false for an empty selection.
     */
    private boolean checkSelected(String path) {
        boolean check = false;
        for (int i = 0; i < selectedFileList.size(); i++) {
            if (selectedFileList.get(i).getPath().equals(path)) {
                check = true;
                break;
            }
        }
        return check;
    }

    /**
     * Posts the selection with the request id and the event name, flagged so the receiver
     * finishes, then leaves this screen.
     */
    @OnClick(R.id.preview_selected_positon_guide)
    public void onViewClicked() {
        PicPreviewEndEvent event = new PicPreviewEndEvent();
        event.setList(selectedFileList);
        event.setNeedFinish(true);
        event.setEvent("pic_selector_show");
        event.setId(id);
        EventBus.getDefault().post(event);
        onBackPressed();
    }

    /**
     * If the base back handling throws, the activity is finished directly; the closing scale
     * transition runs only when anim is set.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            if (anim) {
                overridePendingTransition(R.anim.scale_in, R.anim.scale_out);
            }
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Routes the base class's finish request through onBackPressed so the closing transition
     * applies.
     */
    @Override
    public void finishActivity() {
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    /**
     * No presenter is used.
     */
    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }
}
