/*
 * Section title row: the constructor caches the title TextView once, and bindView sets its text to
 * the given string on each bind.
 */
package app.gamedetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syroria.module_virtualApp.R;

public class TitleHolder extends ContextViewHolder {
    private TextView mTvTitle;
    public TitleHolder(Context context, View itemView) {
        super(context, itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public void bindView(String title) {
        mTvTitle.setText(title);
    }
}
