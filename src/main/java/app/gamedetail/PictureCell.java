/*
 * Shows an activity entry as a title plus a cover image. The constructor fixes the image height
 * once from the device width. bindView sets the title and hands the image URL to ImageLoader with
 * a colour resource.
 */
package app.gamedetail;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroria.lib_image.ImageLoader;
import com.syroria.module_virtualApp.R;
import com.framework.utils.DensityUtils;
import com.framework.utils.DeviceUtils;

public class PictureCell extends ContextViewHolder {

    TextView mTvTitle;
    ImageView coverImage;

    public PictureCell(Context context, View itemView) {
        super(context, itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        coverImage = (ImageView) itemView.findViewById(R.id.ivPic);
        // picture height follows the screen width minus the side margins
        int width = DeviceUtils.getDeviceWidthPixelsAbs(context) - DensityUtils.dip2px(context, 32f);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        // Height is 43% of the usable width; e.g. 1080 px width at density 3 gives 1080 - 96 =
        // 984, so the height is (int)(984 * 0.43) = 423 px.
        params.height = (int) (width * 0.43);
        coverImage.setLayoutParams(params);
    }

    public void bindView(ActivityModel model) {
        mTvTitle.setText(model.getTitle());
        ImageLoader.getInstance().loadImage(model.getImg(), R.color.yw_f3f3f7, coverImage);
    }
}
