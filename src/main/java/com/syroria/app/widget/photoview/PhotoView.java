package com.syroria.app.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.syroria.lib_widget.image.ZoomImageView;

/**
 * 可双指/双击缩放、拖动的图片 (预览大图), 单击走 OnClickListener.
 */
public class PhotoView extends ZoomImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
