/*
 * Shows a horizontally scrolling strip of game screenshots from a GalleryModel. bindView does
 * nothing when the URL list is unchanged, hides the strip when the list is empty, and otherwise
 * rebuilds one thumbnail per non-empty URL. Each thumbnail's frame is first sized from the model's
 * direction, then resized from the loaded bitmap's aspect ratio. Tapping a thumbnail opens the
 * picture route with the whole URL list and that thumbnail's index.
 */
package com.syroria.module_virtualApp.business.gamedetail.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.gamedetail.GalleryModel;
import app.gamedetail.Router;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syroria.lib_image.ImageLoader;
import com.syroria.lib_widget.ExtendHorizontalScrollView;
import com.syroria.lib_widget.image.SelectorImageView;
import com.syroria.module_virtualApp.R;
import com.framework.utils.DensityUtils;

import java.util.ArrayList;

public class GameDetailGallery extends ExtendHorizontalScrollView {


    private int mDirection;
    private ArrayList<String> imageUrls;
    private LinearLayout imageContainer;

    public GameDetailGallery(Context context) {
        super(context);
        initView();
    }

    public GameDetailGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.WHITE);
        setClipToPadding(false);
        inflate(getContext(), R.layout.va_gamedetail_layout_image, this);
        imageContainer = (LinearLayout) findViewById(R.id.ll_gallery_view);
        mEnableHScrollDispatch = false;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void bindView(GalleryModel galleryModel) {
        mDirection = galleryModel.getDirection();
        ArrayList<String> images = galleryModel.getImages();

        // List equality compares element by element; on the first bind imageUrls is null, so this
        // check fails and binding proceeds.
        if(images.equals(imageUrls))return;

        // Copied so the stored list used for this comparison does not change if the model's list
        // does.
        imageUrls = new ArrayList<>(images);

        if(imageUrls.isEmpty()){
            setVisibility(View.GONE);
            return;
        }

        imageContainer.removeAllViews();
        setVisibility(View.VISIBLE);

        // The loop index is kept even when an empty URL is skipped, so each click position matches
        // the URL's index in imageUrls, the list sent to the picture route.
        for (int i = 0; i < imageUrls.size(); i ++){
            String url = imageUrls.get(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            } else {
                addImage(url, i);
            }
        }
    }

    private void addImage(String imgUrl, int position) {

        View holder = getImageView();

        imageContainer.addView(holder);

        SelectorImageView selectorImageView = (SelectorImageView) holder.findViewById(R.id.iv_image);
        selectorImageView.setShowClickEffect(true);
        loadImage2(selectorImageView, imgUrl);
        PositionClickListener positionClickListener = new PositionClickListener();
        positionClickListener.setPosition(position);
        selectorImageView.setOnClickListener(positionClickListener);
    }

    /**
     * Direction 0 or 1 gives a landscape frame of 305×183 dp; any other value gives a portrait
     * frame of 162×270.5 dp.
     */
    private View getImageView() {
        View imgView = LayoutInflater.from(getContext()).inflate(R.layout.va_gamedetail_view_gallery_image, imageContainer, false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) imgView.getLayoutParams();
        // 方向为0或1时按横图尺寸显示
        if (mDirection == 0 || mDirection == 1) {
            layoutParams.width = DensityUtils.dip2px(getContext(), 305f);
            layoutParams.height = DensityUtils.dip2px(getContext(), 183f);


        } else {
            layoutParams.width = DensityUtils.dip2px(getContext(), 162f);
            layoutParams.height = DensityUtils.dip2px(getContext(), 270.5f);
        }
        return imgView;
    }

    private void loadImage2(final ImageView imageView, String path) {

        if(TextUtils.isEmpty(path))return;

        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The f3f3f7 colour resource is passed along with the URL, presumably as the placeholder
        // while loading.
        ImageLoader.getInstance().loadImage(path, R.color.yw_f3f3f7, imageView, new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Returning true tells Glide not to set the resource itself, since the bitmap is
                // set here. The frame is resized to match the image: a 1920×1080 bitmap gets
                // 305×183 dp, and a square one gets the portrait size because its height is not
                // less than its width.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                imageView.setImageBitmap(bitmap);
                ViewGroup parent = (ViewGroup) imageView.getParent();
                if (bitmap.getHeight() < bitmap.getWidth()) {

                    parent.getLayoutParams().width = DensityUtils.dip2px(getContext(), 305f);
                    parent.getLayoutParams().height = DensityUtils.dip2px(getContext(), 183f);
                } else {
                    parent.getLayoutParams().width = DensityUtils.dip2px(getContext(), 162f);
                    parent.getLayoutParams().height = DensityUtils.dip2px(getContext(), 270.5f);
                }
                return true;
            }
        });

    }

    /**
     * Each thumbnail has its own listener instance holding its index.
     */
    private class PositionClickListener implements OnClickListener {

        private int mPosition;

        public void setPosition(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Reads the imageUrls field when the tap happens, so it sends the most recently bound
            // list.
            Router.getInstance().build("/image/picture").withStringArrayList("pictureJson", imageUrls)
                    .withInt("picturePosition", mPosition).navigation();

        }
    }
}
