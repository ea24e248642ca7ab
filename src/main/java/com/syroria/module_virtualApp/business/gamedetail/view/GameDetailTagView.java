/*
 * Shows up to eight game tags as clickable text chips in a flow layout; it stays hidden until data
 * is bound. bindView clears any earlier chips, makes the view visible and builds one chip per tag.
 * Each chip logs an analytics event and navigates to the game tab screen when tapped. A tag name
 * containing "#" is drawn as left text plus a coloured " #..." suffix; any other name is shortened
 * to a width budget of 12.
 */
package com.syroria.module_virtualApp.business.gamedetail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gamedetail.Router;
import app.gamedetail.TagModel;
import com.syroria.lib_widget.BaseTextView;
import com.syroria.lib_widget.layout.FlowLayout;
import com.syroria.module_virtualApp.R;
import com.framework.utils.UMengEventUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 游戏详情.标签
 */

public class GameDetailTagView extends LinearLayout implements View.OnClickListener {
    /**
     * Upper bound passed to addTagViews; tags beyond this index are ignored.
     */
    public static final int NUM_MAX_ITEM_TO_SHOW = 8; //最大显示的item个数

    private FlowLayout tagLayout;

    public GameDetailTagView(Context context) {
        super(context);
        initView();
    }

    public GameDetailTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GameDetailTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GameDetailTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Stays GONE until bindView is called, so an unbound section takes no space.
        setVisibility(GONE);
        inflate(getContext(), R.layout.va_gamedetail_layout_tag_section, this);
        tagLayout = (FlowLayout) findViewById(R.id.tag_view);
    }

    public void bindView(List<TagModel> data) {
        // Clearing first keeps repeated binds from piling up chips.
        tagLayout.removeAllViews();
        setVisibility(VISIBLE);

        addTagViews(data, NUM_MAX_ITEM_TO_SHOW);
    }

    private void addTagViews(List<TagModel> data, int max) {
        // Equals min(size, max), e.g. 11 tags with max 8 gives 8 chips; data must be non-null.
        int dataSize = data.size() > max ? max : data.size();
        for (int i = 0; i < dataSize; i++) {
            addTagView(data.get(i));
        }
    }

    private void addTagView(final TagModel tag) {
        final TextView textView = getTextView();
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the event and the route extras come from the tag captured by this chip, so
                // each chip reports and opens its own tag.
                UMengEventUtils.onEvent("category_exposure", "category_name", tag.getTagName(), "source", "游戏详情页-标签");
                Router.getInstance().build("/virtualApp/gameTab")
                    .withInt("gameTabId", tag.getTagId())
                    .withString("gameTabName", tag.getTagName())
                    .navigation();
            }
        });

        int color = R.color.yw_2bb0f8;
        textView.setTextColor(getContext().getResources().getColor(color));

        String tagText = tag.getTagName();

        // Examples: "A#B" splits into ["A","B"] for the two-part style. "#B" gives ["","B"], so
        // only " #B" is shown. "A#" gives just ["A"], which falls to the ellipsize branch with the
        // full "A#" text.
        String[] split = tagText.split("#");
        if (split.length > 1) { //本地文案配置是左文右色
            if (!TextUtils.isEmpty(split[0])) {
                textView.setText(split[0]);
            }
            // The suffix is appended after the left part, with the same colour span over the whole
            // " #" + right part.
            if (!TextUtils.isEmpty(split[1])) {
                String content = " #" + split[1];
                SpannableString spannableString = new SpannableString(content);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.yw_2bb0f8));
                spannableString.setSpan(colorSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.append(spannableString);
            }
        } else {
            // Plain names pass through the width-based shortening, on top of the TextView's own
            // end ellipsizing.
            textView.setText(ellipsizeByWidth(tagText, 12));
        }

        tagLayout.addView(textView);
    }

    /**
     * Builds a fresh single-line, centred chip whose right and bottom margins both equal the base
     * padding, which spaces chips on each row of the flow layout; text size 11 uses the TextView
     * default unit, sp.
     */
    private TextView getTextView() {
        BaseTextView mTextView = new BaseTextView(getContext());
        mTextView.setClickable(true);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setSingleLine(true);
        mTextView.setEllipsize(TextUtils.TruncateAt.END);

        FlowLayout.MarginLayoutParams layoutParams = new FlowLayout.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int rightMargin = (int) getResources().getDimension(R.dimen.md_base_padding);

        layoutParams.rightMargin = rightMargin;
        layoutParams.bottomMargin = rightMargin;
        mTextView.setBold(0.01f);
        mTextView.setLayoutParams(layoutParams);
        mTextView.setTextSize(11);
        mTextView.setBackgroundResource(R.drawable.va_gamedetail_xml_selector_tag_tv);

        return mTextView;
    }

    @Override
    public void onClick(View v) {

    }

    // 中文字符计2，字母数字计1，超过maxWidth时截断并补上省略号
    private static String ellipsizeByWidth(String text, int maxWidth) {
        int width = 0;
        String ellipsis = "...";
        // Width is counted per character, and the text is cut just before the first character that
        // pushes the total over maxWidth. Example with maxWidth 12 and seven CJK characters:
        // widths run 2, 4 … 12, and at i=6 the total reaches 14, so the first six characters plus
        // "..." are returned.
        for (int i = 0; i < text.length(); i++) {
            String subText = String.valueOf(text.charAt(i));
            Pattern pCh = Pattern.compile("[\\u4e00-\\u9fa5]+");
            Pattern pAl = Pattern.compile("[a-zA-Z|0-9]+");
            Matcher mCh = pCh.matcher(subText);
            Matcher mAl = pAl.matcher(subText);
            // CJK ideographs add 2 and ASCII letters or digits add 1; any other character (spaces,
            // '#', punctuation) adds 0 and never by itself causes a cut.
            if (mCh.find()) {
                width += 2;
            } else if (mAl.find()) {
                width += 1;
            }
            if (width > maxWidth) {
                return text.substring(0, i) +ellipsis;
            }
        }
        return text;
    }
}
