/*
 * Binds a comment row, showing the title only for the first comment and formatting the nick and
 * content through the str_comment resource as HTML. The result goes into an expandable text view.
 * The constructor looks up the views once and sets the more-mode and mask margin. bindView keeps
 * the last bound Spanned so the expandable view is rebound only for new text, then restyles its
 * inner EclipseTextView on every bind.
 */
package app.gamedetail;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syroria.lib_widget.text.EclipseTextView;
import com.syroria.module_virtualApp.R;
import com.syroria.module_virtualApp.business.gamedetail.view.GameExpandableTextView;
import com.framework.utils.DensityUtils;

public class CommentCell extends ContextViewHolder {

    GameExpandableTextView contentView;
    /**
     * Starts empty, so the first bindView always binds; afterwards it holds the Spanned from the
     * previous bind.
     */
    private CharSequence lastText = "";
    TextView mTvTitle;

    public CommentCell(Context context, View itemView) {
        super(context, itemView);
        contentView = (GameExpandableTextView) itemView.findViewById(R.id.tv_content);
        contentView.setMoreMode(2);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        contentView.setViewMaskRightMargin(DensityUtils.dip2px(getContext(), 30f));
    }

    public void bindView(CommentModel model) {
        mTvTitle.setVisibility(model.isFirstComment() ? View.VISIBLE : View.GONE);
        final Spanned spanned = Html.fromHtml(getContext().getString(R.string.str_comment, model.getNick(), model.getContent()));
        // only rebind the expandable text when the content changed
        if (TextUtils.isEmpty(lastText) || !lastText.equals(spanned)) {
            contentView.bindView(spanned, null);
            lastText = spanned;
        }

        // Styling runs on every bind, even when the text was not rebound, so it also reaches the
        // inner view after a fresh bindView.
        EclipseTextView textView = contentView.getTextView();
        textView.setTextSize(13f);
        textView.setTextColor(getContext().getResources().getColor(R.color.yw_34353a));
        textView.setLineSpacing(DensityUtils.dip2px(getContext(), 10f), 1.0f);
        textView.setIncludeFontPadding(false);
        // Text is cut at 5 lines, with an eclipse padding of 30.
        textView.setEclipseLine(5);
        textView.setEclipsePadding(30f);

        contentView.setViewMaskRightMargin(DensityUtils.dip2px(getContext(), 30f));
    }
}
