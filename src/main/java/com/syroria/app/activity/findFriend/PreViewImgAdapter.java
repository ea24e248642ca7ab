/*
 * Pages through a card's images in a ViewPager, one zoomable PhotoView per image. instantiateItem
 * stacks the photo, a loading layout and a progress bar in one container, starts the image load,
 * and hides the progress bar when loading completes. The container doubles as the page key, so
 * isViewFromObject and destroyItem work on that same view. Taps on a photo report the page index
 * to an optional onImgClickListener.
 */
package com.syroria.app.activity.findFriend;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.syroria.app.R;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.img.listener.ThumbImageListener;
import com.syroria.app.widget.photoview.PhotoView;
import com.syroria.app.widget.photoview.PhotoViewRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PreViewImgAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The adapter keeps its own list and fills it from the constructor argument, so later changes
     * to the caller's list do not change the page count.
     */
    private List<FindFriendEntity.DataBean.ListBean.ImgBean> images=new ArrayList<>();
    private onImgClickListener listener;

    public PreViewImgAdapter(Context context, List<FindFriendEntity.DataBean.ListBean.ImgBean> infos) {
        this.mContext = context;
        images.clear();
        images.addAll(infos);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return arg0 == arg1;
    }
    private View getProgressBar()
    {
        // Inflated with no parent, and hidden until instantiateItem shows it.
        View progressBar = View.inflate(mContext, R.layout.progressbar, null);
        progressBar.setVisibility(View.GONE);

        return progressBar;
    }
    @Override
    public View instantiateItem(final ViewGroup container, final int position) {
        final PhotoView photoView = new PhotoView(mContext);
        final View progressBar=getProgressBar();

        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The same params object is shared by the photo, loading and progress views, so all three
        // fill the container and are centred in it.
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        View loadingView=View.inflate(mContext, R.layout.img_loading_layout, null);
        loadingView.setLayoutParams(lp);
        photoView.setLayoutParams(lp);
        progressBar.setLayoutParams(lp);
        progressBar.setVisibility(View.VISIBLE);
        ImageHelper.getInstance().load(images.get(position).getImg(), photoView, 0, 0, null, new ThumbImageListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                // Hides the progress bar once the bitmap has arrived. Its visibility is captured
                // per page, so each page's load hides only its own bar.
                progressBar.setVisibility(View.GONE);
            }
        });
        photoView.setBackgroundResource(android.R.color.black);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onImgClick(position);
                }
            }
        });


        PhotoViewRelativeLayout v2 = new PhotoViewRelativeLayout(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        v2.setLayoutParams(params);
        // Order of adding sets the drawing order: the progress bar is on top, then the loading
        // layout, then the photo.
        v2.addView(photoView);
        v2.addView(loadingView);
        v2.addView(progressBar);


        container.addView(v2, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return v2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    public void setImgClickListener(onImgClickListener listener) {
        this.listener = listener;
    }

    public interface onImgClickListener {
        void onImgClick(int position);
    }
}
