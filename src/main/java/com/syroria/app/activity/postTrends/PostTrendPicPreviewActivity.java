/*
 * Full-screen pager that previews images and lets the user toggle which ones are selected, up to
 * maxCount, before going back to the picker or the post screen. init reads the intent extras and
 * seeds the selection from the passed JSON. The pager shows either that same list or the picker's
 * static image list. Both selecting and cropping check type, size and count against
 * selectedFileList, whose size drives the toolbar icon and the confirm counter. A crop result
 * comes back as an "update_preview_tag" event that rewrites the matching entries and selects the
 * image. Every way out goes through onBackPressed, which posts a PicPreviewEndEvent with the
 * selection.
 */
package com.syroria.app.activity.postTrends;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.activity.crop.CropActivity;
import com.syroria.app.activity.picSelect.PicSelectorActivity;
import com.syroria.app.adapter.ImageGridAdapter;
import com.syroria.app.adapter.TouchImageAdapter;
import com.syroria.app.callback.FileDownLoadCallBack;
import com.syroria.app.common.Constant;
import com.syroria.app.dialog.CustomDialog;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.entity.PicPreviewEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.event.PicPreviewEndEvent;
import com.syroria.app.manager.FileDownloadManager;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.FileSizeUtil;
import com.syroria.app.utils.ImageTypeUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.rx.RxViewUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import rx.functions.Action1;

/**
 * 发圈预览界面
 */
public class PostTrendPicPreviewActivity extends ExtraBaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.post_trend_pic_preview_guide_rl)
    RelativeLayout guideRl;
    @BindView(R.id.edit_text)
    TextView editTextView;

    @BindView(R.id.post_trend_pic_preview_viewpager)
    ViewPager picPreviewViewpager;

    @BindView(R.id.post_trend_pic_preview_selected_positon_guide)
    TextView previewSelectedPositonGuide;

    /**
     * Taken from the toolbar in initView rather than bound by ButterKnife; it toggles selection of
     * the current page.
     */
    ImageButton rightBtn;

    /**
     * Images shown in the pager; a page index is an index into this list.
     */
    private List<ImageFile> imageFileList=new ArrayList<>();

    private String from;
    public static final String IM_BOARD = "im_board";

    /**
     * The current selection in the order it was built; this is the list handed back in the end
     * events.
     */
    private List<ImageFile> selectedFileList=new ArrayList<>();
    /**
     * When false, the title becomes a page counter as the user swipes.
     */
    private boolean fromLocal = true;
    private int position=0;
    /**
     * Last page selected in the pager, read through getCurrentPagerIdx.
     */
    private int pos;

    private TouchImageAdapter touchImageAdapter;
    private boolean show;
    /**
     * True when leaving through the cancel text and false through the toolbar back button; the
     * system back key keeps whatever value it last had, starting at false.
     */
    private boolean needFinish;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_trend_pic_preview;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }

    public static int default_count = 9;

    /**
     * Static, so it is shared by all instances and holds the value from the most recent init, 9
     * when the intent carries no max_num.
     */
    public static int maxCount=default_count;
    public static final String FROM = "from";

    public static final String POST_TREND = "post_trend";



    @Override
    protected void init() {
        ImageEntity imageEntity= JsonParser.getObject(ImageEntity.class,getIntent().getStringExtra("pic_list"));
        fromLocal = getIntent().getBooleanExtra("from_local",true);
        position = getIntent().getIntExtra("position", 0);
        boolean isPreview = getIntent().getBooleanExtra("isPreview", false);
        maxCount = getIntent().getIntExtra("max_num", default_count);
        from = getIntent().getStringExtra(FROM);
        // The selection is always seeded from pic_list; isPreview only decides whether the pager
        // shows those same images or the picker's full static list.
        selectedFileList.addAll(imageEntity.getList());
        if (isPreview){
            imageFileList.addAll(imageEntity.getList());
        }else{
            imageFileList.addAll(PicSelectorActivity.images);
        }
        // initView is called before initData attaches the adapter, so its first showSelected call
        // reads only imageFileList and the selection, not the pager.
        initView();
        initData();
        setNavTitle("预览");
        //编辑图片
        RxViewUtil.clicks(editTextView, new Action1() {
            @Override
            public void call(Object o) {
                final ImageFile imageFile = imageFileList.get(picPreviewViewpager.getCurrentItem());
                // An image already in the selection skips the type and size checks.
                if (!judgeIsContained(imageFile)){
                    String path = imageFile.getPath();
                    String fileType = ImageTypeUtil.getFileType(path);
                    // webp is refused at any size; a GIF above 5 and any file above
                    // ImageGridAdapter.MAX_MB are refused by size.
                    double mb = FileSizeUtil.getFileOrFilesSize(path, 3);
                    if (fileType.equals("webp")){
                        ToastUtil.show("不支持的文件类型，请重新选择~");
                        return;
                    }else if (fileType.equals("gif")){
                        if(mb > 5) {
                            showMaxMBGifDialog();
                            return;
                        }
                    }
                    if (mb > ImageGridAdapter.MAX_MB){
                        showMaxMBDialog();
                        return;
                    }
                }
                int imageId = imageFile.getId();
                // Editing is allowed unless the selection is full and this image is not in it; for
                // example, with maxCount 9 and nine selected, only those nine can be cropped.
                boolean isSelect = selectedFileList.size()>= maxCount&&!PostTrendPicPreviewActivity.this.checkSelected(imageId)?false:true;
                if (isSelect){
                    if (ImageTypeUtil.getFileType(imageFile.getPath()).equals("gif")) {
                        ToastUtil.show("GIF不支持裁剪哦~");
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("from","PostTrendPicPreviewActivity");
                        intent.putExtra("imageFile", imageFile);
                        // originalPath is filled by the update_preview_tag event, so once an image
                        // has been cropped, the next crop starts from that stored path instead of
                        // getPath.
                        if (TextUtils.isEmpty(imageFile.getOriginalPath()))
                        {
                            intent.putExtra("picPath", imageFile.getPath());
                        }else {
                            intent.putExtra("picPath", imageFile.getOriginalPath());
                        }
                        // The page index goes with the intent, but onEvent matches the returned
                        // image by id, not by this index.
                        intent.putExtra("position",picPreviewViewpager.getCurrentItem());
                        CropActivity.start(PostTrendPicPreviewActivity.this, intent, CropActivity.class);
                    }

                }else {
                    showMaxCountDialog();
                }

            }
        });


        // The same full-selection rule, applied to the starting page, decides whether the edit
        // text is shown; it is shown only for "post_trends".
        int imageId=imageFileList.get(position).getId();
        show = selectedFileList.size()>= maxCount&&!checkSelected(imageId)?false:true;

        if (from.equals("post_trends") && show){
            editTextView.setVisibility(View.VISIBLE);
        }else {
            editTextView.setVisibility(View.GONE);
        }
    }


    private void addSelected(ImageFile imageFile) {
        selectedFileList.add(imageFile);
    }

    /**
     * 移除选中图片
     * @param imageId
     */
    private void removeSelected(int imageId){
        // Removes only the first entry with this id; after a removal the selection has room again,
        // so edit is shown once more for "post_trends".
        for (int i=0;i<selectedFileList.size();i++){
            if (selectedFileList.get(i).getId()==imageId){
                selectedFileList.remove(i);
                if (from.equals("post_trends")) {
                    editTextView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    /**
     * 查看选中图片,只是显示朋友圈的图片
     * @param index
     */
    private void showSelected(int index) {
        // Sets the toggle icon for the given page index and refreshes the counter to the current
        // selection size.
        if (checkSelected(imageFileList.get(index).getId())){
            rightBtn.setImageResource(R.mipmap.icon_img_selected);
        }else{
            rightBtn.setImageResource(R.mipmap.icon_pic_normal);
        }
        setSelectedGuideIndex(selectedFileList.size());
    }

    /**
     * Each limit dialog has only a confirm button, which just dismisses it.
     */
    private void showMaxMBDialog() {
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null,"您不能选择大于"+ ImageGridAdapter.MAX_MB +"M的图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    private void showMaxCountDialog() {
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null,"您最多只能选择"+ maxCount +"张图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showMaxMBGifDialog() {
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null,"您不能选择大于5M的GIF图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



    /**
     * Shown only by the select toggle, when from is IM_BOARD and the image is a GIF.
     */
    private void showNoSupportGifDialog() {
        final CustomDialog dialog = new CustomDialog(self);
        dialog.showCusDialog(null,"暂不支持GIF图片", null, "确定");
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 初始化右上角的视图
     */
    private void initView() {
        // The toolbar's right image button serves as the selection toggle.
        rightBtn=getToolBar().getRightImageBtn();
        rightBtn.setVisibility(View.VISIBLE);
        showSelected(position);

        getToolBar().getBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toolbar back sets needFinish false, so the end event reports false and, for
                // IM_BOARD, the keep event is also posted.
                needFinish = false;
                onBackPressed();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageFile imageFile = imageFileList.get(picPreviewViewpager.getCurrentItem());
                // Checks run only when adding an image that is not yet selected, so deselecting
                // never hits a limit. The order is the IM_BOARD GIF refusal, then webp, a GIF
                // above 5, any file above MAX_MB, and finally a full selection.
                if (!judgeIsContained(imageFile)){
                    String path = imageFile.getPath();
                    String fileType = ImageTypeUtil.getFileType(path);
                    double mb = FileSizeUtil.getFileOrFilesSize(path, 3);
                    if (from!=null&&from.equals(IM_BOARD)&&fileType.equals("gif")){
                        showNoSupportGifDialog();
                        return;
                    }
                    if (fileType.equals("webp")){
                        ToastUtil.show("不支持的文件类型，请重新选择~");
                        return;
                    }else if (fileType.equals("gif")){
                        if(mb > 5) {
                            showMaxMBGifDialog();
                            return;
                        }
                    }
                    if (mb > ImageGridAdapter.MAX_MB){
                        showMaxMBDialog();
                        return;
                    }else if (selectedFileList.size()>= maxCount){
                        showMaxCountDialog();
                        return;
                    }
                }

                int imageId=imageFile.getId();

                // Toggles by id: a selected image is removed, otherwise the image is appended.
                if(checkSelected(imageId)) {
                    removeSelected(imageId);
                }else {
                    addSelected(imageFile);
                }
                showSelected(picPreviewViewpager.getCurrentItem());
            }
        });

        previewSelectedPositonGuide.setVisibility(View.VISIBLE);
        // This registers the activity itself; initData adds a second listener with
        // addOnPageChangeListener, and both receive each page change.
        picPreviewViewpager.setOnPageChangeListener(this);

        setRecycleGuideIndex(position, imageFileList.size());
        setSelectedGuideIndex(selectedFileList.size());

    }

    private void setRecycleGuideIndex(int currentPositon ,int count) {
        // For example, page index 2 of 9 images shows (3/9); local images leave the title alone.
        if (!fromLocal)
            setNavTitle("("+(currentPositon+1)+"/"+ count+")");
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        showSelected(i);
        setRecycleGuideIndex(i, imageFileList.size());
        // Recomputes the edit text's visibility for the new page, using the same full-selection
        // rule as init.
        boolean isSelect = selectedFileList.size()>= maxCount&&!PostTrendPicPreviewActivity.this.checkSelected(imageFileList.get(i).getId())?false:true;
        if (from.equals("post_trends") && isSelect){
            editTextView.setVisibility(View.VISIBLE);
        }else {
            editTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Membership is by image id, so two ImageFile objects with the same id count as the same
     * image.
     */
    private boolean judgeIsContained(ImageFile iamgeFile){
        boolean isContained=false;
        for (ImageFile file:selectedFileList){
            if (iamgeFile.getId()==file.getId()){
                isContained=true;
                break;
            }
        }

        return isContained;
    }

    /**
     * Same id test as judgeIsContained, written as an index loop with an early return.
     */
    private boolean checkSelected(int imageId){
        for (int i=0;i<selectedFileList.size();i++){
            if (selectedFileList.get(i).getId()==imageId)
                return true;
        }
        return false;
    }


    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * 设置已选择的图片的导航坐标
     * @param currentPositon
     */
    private void setSelectedGuideIndex(int currentPositon) {
        // IM_BOARD labels the counter as send and every other source as confirm; for example, 4
        // selected out of 9 shows (4/9).
        if (from!=null&&from.equals(IM_BOARD))
        previewSelectedPositonGuide.setText("发送("+currentPositon + "/" + maxCount +")");
        else
        previewSelectedPositonGuide.setText("确定(" + currentPositon + "/" + maxCount +")");

    }

    @Override
    protected void onDestroy() {
        // The adapter is cleared before the base teardown; it is null only if init never reached
        // initData.
        if (touchImageAdapter!=null)
            touchImageAdapter.clear();
        super.onDestroy();
    }

    private void initData() {
        touchImageAdapter=new TouchImageAdapter(self,imageFileList);
        touchImageAdapter.setFromLocal(fromLocal);
        picPreviewViewpager.setAdapter(touchImageAdapter);
        // The pager and the adapter are both given the start page, and pos starts there too, so
        // getCurrentPagerIdx is correct before any swipe.
        picPreviewViewpager.setCurrentItem(position);
        touchImageAdapter.setCurrentItem(position);
        pos=position;
        
        picPreviewViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tells the adapter which page is now showing and records it in pos.
                touchImageAdapter.gifStartByZero(i);
                pos=i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public int getCurrentPagerIdx() {
        return pos;
    }

    /**
     * On confirm, downloads the image's path into PIC_CACHE_DIR, naming the file with the current
     * millisecond time and .jpg; the dialog closes only when the download succeeds, and a failure
     * just shows a toast.
     */
    private void showDialog(final ImageFile imageFile) {
        final CustomDialog customDialog = new CustomDialog(self);
        customDialog.showCusDialog(null, "是否保存图片？", "取消", "确定");
        customDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savePath = Constant.PIC_CACHE_DIR + System.currentTimeMillis() + ".jpg";
                FileDownloadManager.getInstance().downloadFile(imageFile.getPath(), savePath, null, new FileDownLoadCallBack() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show("保存图片失败，请检查网络~");
                    }

                    @Override
                    public void onResponse(String filePath) {
                        // 通知系统图库扫描新保存的图片
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(new File(filePath)));
                        sendBroadcast(intent);
                        customDialog.dismiss();
                        ToastUtil.show("保存成功");
                    }

                    @Override
                    public void onProgress(double current, double total) {

                    }
                });
            }
        });
    }


    @OnClick(R.id.cancel_tv)
    public void onViewClicked() {
        // Cancel sets needFinish true, so the end event asks for a finish and the IM_BOARD keep
        // event is skipped.
        needFinish = true;
        onBackPressed();
    }

    @Override
    public void  finishActivity(){
        // Leaves by the same path as back, leaving needFinish unchanged.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The events are posted after super.onBackPressed; toolbar back, cancel, finishActivity
        // and the system back key all arrive here.
        super.onBackPressed();
        PicPreviewEndEvent picPreviewEndEvent = new PicPreviewEndEvent();
        picPreviewEndEvent.setList(selectedFileList);
        picPreviewEndEvent.setNeedFinish(needFinish);
        picPreviewEndEvent.setFrom(from);
        picPreviewEndEvent.setEvent("pic_selector_show");
        EventBus.getDefault().post(picPreviewEndEvent);     //回退到发朋友圈的时候发送改发朋友圈的图片
        LogUtil.i(TAG,"from:"+from);
        // For IM_BOARD, any exit other than cancel also posts "im_board_img_keep" with the
        // selection.
        if (from!=null&&from.equals(IM_BOARD) && !needFinish){
            PicPreviewEndEvent picPreviewEndEvent1 = new PicPreviewEndEvent();
            LogUtil.i(TAG,"selectedFileList:"+ selectedFileList.size());
            picPreviewEndEvent1.setList(selectedFileList);
            picPreviewEndEvent1.setEvent("im_board_img_keep");
            EventBus.getDefault().post(picPreviewEndEvent1);
        }
    }

    @Subscribe
    public void onEvent(BaseEvent event){
        // Handles a crop result by copying path, original path and time onto every pager entry
        // with the same id, and then onto the matching selected entry.
        if (event.getEvent().equals("update_preview_tag")){
            PicPreviewEntity picPreviewEntity = (PicPreviewEntity) event.getObject();
            if (picPreviewEntity.getImageFile()==null){
                return;
            }
            ImageFile imageFile1 = picPreviewEntity.getImageFile();
            int imageId = imageFile1.getId();
            for (int i=0;i<imageFileList.size();i++){
                if (imageFileList.get(i).getId()==imageId){
                    ImageFile imageFile = imageFileList.get(i);
                    imageFile.setOriginalPath(imageFile1.getOriginalPath());
                    imageFile.setPath(imageFile1.getPath());
                    imageFile.setDateTime(imageFile1.getDateTime());
                }
            }
            boolean isSelectImgExist = false;
            // 更新数组中的图像信息
            for (int j=0;j<selectedFileList.size();j++){
                if (selectedFileList.get(j).getId()==imageId){
                    isSelectImgExist = true;
                    ImageFile imageFile = selectedFileList.get(j);
                    imageFile.setOriginalPath(imageFile1.getOriginalPath());
                    imageFile.setPath(imageFile1.getPath());
                    imageFile.setDateTime(imageFile1.getDateTime());
                    break;
                }
            }
            // If the image was not selected, its pager entry, already updated above, is appended;
            // for example, cropping unselected image id 7 with three selected raises the counter
            // to 4.
            if (!isSelectImgExist){
                for (int m=0;m<imageFileList.size();m++){
                    if (imageFileList.get(m).getId()==imageId){
                        ImageFile imageFile = imageFileList.get(m);
                        imageFile.setOriginalPath(imageFile1.getOriginalPath());
                        imageFile.setPath(imageFile1.getPath());
                        imageFile.setDateTime(imageFile1.getDateTime());
                        selectedFileList.add(imageFile);
                    }
                }
            }

            // After this event the edited image is always in the selection, so the icon is set to
            // selected, the counter is refreshed, and the pager redraws with the new paths.
            rightBtn.setImageResource(R.mipmap.icon_img_selected);
            setSelectedGuideIndex(selectedFileList.size());
            touchImageAdapter.notifyDataSetChanged();
        }
    }
}
