/*
 * Spacer row between sections: bindView sets the row height from the model's dp value, converted
 * to pixels for this screen, and applies a background only when the model gives a resource id.
 */
package app.gamedetail;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.syroria.module_virtualApp.R;
import com.framework.utils.DensityUtils;

public class PaddingHolder extends ContextViewHolder {
    private ConstraintLayout paddingLayout;
    public PaddingHolder(Context context, View itemView) {
        super(context, itemView);
        paddingLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_padding);
    }

    public void bindView(PaddingModel paddingModel) {
        paddingLayout.getLayoutParams().height = DensityUtils.dip2px(getContext(), paddingModel.getDpValue());
        // A colorId of 0 or less leaves the background as it was, including one set by an earlier
        // bind.
        if(paddingModel.getColorId()>0){
            paddingLayout.setBackgroundResource(paddingModel.getColorId());
        }
    }
}
