/*
 * Shows a game's description section: a collapsible intro text under a title, optional note,
 * language, developer and publisher rows, the version, the update time and a feedback link.
 * bindUIWithData makes the view visible and fills every part from a GameDescModel, hiding each
 * optional row whose field is empty. The intro is rebound only when its text changes, and each
 * rebind resets the toggle to collapsed. openDescribe flips between expanded and collapsed, but
 * only while canExpand, which the text view's callback sets, is true.
 */
package com.syroria.module_virtualApp.business.gamedetail.view;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gamedetail.GameDescModel;
import app.gamedetail.Router;

import com.syroria.lib_widget.html.HtmlTagHandler;
import com.syroria.lib_widget.text.EclipseTextView;
import com.syroria.module_virtualApp.R;
import com.framework.utils.DateUtils;
import com.framework.utils.DensityUtils;
import com.framework.utils.UMengEventUtils;

import java.util.HashMap;

public class GameDetailDescribeView extends LinearLayout implements View.OnClickListener{

    private ViewGroup gameNoteLayout;
    private RelativeLayout languageLayout;
    private RelativeLayout developerLayout;
    private RelativeLayout publisherLayout;
    private TextView gameNoteText;
    private TextView titleText;
    private TextView languageText;
    private TextView developerText;
    private TextView publisherText;
    private GameExpandableTextView describeExpandableText;
    private TextView versionText;
    private TextView updateTimeText;

    /**
     * expanded tracks the toggle state; canExpand comes from the text view callback in
     * bindDescribe and blocks toggling when it is false.
     */
    private boolean expanded = false;
    private boolean canExpand = true;

    public GameDetailDescribeView(Context context) {
        super(context);
        init();
    }

    public GameDetailDescribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The intro text view is set to cut off at three lines. Only the feedback link gets its click
     * listener here; the title and intro listeners are attached in bindDescribe.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        setLayoutParams(params);
        inflate(getContext(), R.layout.va_gamedetail_view_describe, this);
        titleText = (TextView) findViewById(R.id.tv_introduce_title1);
        describeExpandableText = (GameExpandableTextView) findViewById(R.id.tv_introduce1);
        EclipseTextView eclipseTextView = describeExpandableText.getTextView();
        eclipseTextView.setTextSize(14);
        eclipseTextView.setTextColor(getContext().getResources().getColor(R.color.yw_de000000));
        eclipseTextView.setLineSpacing(DensityUtils.dip2px(getContext(), 4), 1.0f);
        eclipseTextView.setIncludeFontPadding(false);
        eclipseTextView.setEclipseLine(3);
        eclipseTextView.setEclipsePadding(16);


        gameNoteText = (TextView) findViewById(R.id.gameDetailNote);
        gameNoteLayout = (ViewGroup) findViewById(R.id.ll_gameDetailNote);

        languageText = (TextView) findViewById(R.id.tv_language);
        languageLayout = (RelativeLayout) findViewById(R.id.rl_language);

        developerText = (TextView) findViewById(R.id.tv_developer);
        developerLayout = (RelativeLayout) findViewById(R.id.rl_dev);

        publisherText = (TextView) findViewById(R.id.tv_publisher);
        publisherLayout = (RelativeLayout) findViewById(R.id.rl_publisher);

        versionText = (TextView) findViewById(R.id.tv_game_version);
        updateTimeText = (TextView) findViewById(R.id.tv_game_update_time);

        findViewById(R.id.tv_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The title, the intro container, its inner text view and its more icon all act as one
        // toggle. Clicks from these arrive only after a description has been bound.
        if(v == describeExpandableText || v == describeExpandableText.getTextView()
                || v == describeExpandableText.getMoreIconView() || v == titleText){
            openDescribe();
        }else if(v.getId() == R.id.tv_feedback){
            //跳转意见反馈
            Router.getInstance().build("/app/feedback")
                    .navigation();
            // Records an analytics event with source "detail" after opening the feedback route.
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("source", "detail");
            UMengEventUtils.onEvent("exposure_feedback", eventParams);

        }

    }

    public void bindUIWithData(GameDescModel gameDesc) {
        setVisibility(View.VISIBLE);

        setGameDetailDescribe(gameDesc);
    }

    private String describeText;
    private void setGameDetailDescribe(GameDescModel gameDesc) {

        String title = getContext().getResources().getString(R.string.game_detail_desc_title);

        describeText = null;
        // Html.fromHtml followed by toString drops all markup, so the intro shows plain text,
        // while the note further down keeps its spans.
        if (!TextUtils.isEmpty(gameDesc.getAppInfo())) {
            Spanned spanned = Html.fromHtml(gameDesc.getAppInfo());
            describeText = spanned.toString();
        }

        // When the description is empty or missing, the title and intro are hidden and
        // bindDescribe is skipped, so the old boundDescribe is kept.
        if (TextUtils.isEmpty(describeText)) {
            setFirstSectionVisible(false);
        } else {
            setFirstSectionVisible(true);
            bindDescribe(title, describeText);
        }

        if (!TextUtils.isEmpty(gameDesc.getGameNote())) {
            gameNoteLayout.setVisibility(View.VISIBLE);
            gameNoteText.setText(Html.fromHtml(gameDesc.getGameNote()));
        } else {
            gameNoteLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(gameDesc.getLanguage())) {
            languageLayout.setVisibility(View.VISIBLE);
            languageText.setText(gameDesc.getLanguage());
        } else {
            languageLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(gameDesc.getDeveloper())) {
            developerLayout.setVisibility(View.VISIBLE);
            developerText.setText(gameDesc.getDeveloper());
        } else {
            developerLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(gameDesc.getPublisher())) {
            publisherLayout.setVisibility(View.VISIBLE);
            publisherText.setText(gameDesc.getPublisher());
        } else {
            publisherLayout.setVisibility(View.GONE);
        }

        // The version is set without an empty check, so this row is always shown.
        versionText.setText(gameDesc.getVersion());

        // The update time is parsed to a long, formatted, and given the suffix "更新".
        long updateTime = DateUtils.converDatetime(gameDesc.getUpdateTime());
        String datetime = app.gamedetail.DateUtils.formatDate2StringByInfo(getContext(), updateTime, false);
        updateTimeText.setText(datetime + "更新");
        DensityUtils.dip2px(getContext(), 1);
    }

    private String boundDescribe = "";//记录已经绑定过的介绍，防止修改多次

    /**
     * 绑定游戏介绍
     * @param title
     * @param describe
     */
    private void bindDescribe(String title, String describe){
        titleText.setText(Html.fromHtml(title, null, new HtmlTagHandler()));

        // Binding the same text again does nothing, so an expanded intro stays expanded across
        // repeated binds of unchanged data.
        if(TextUtils.isEmpty(boundDescribe) || !boundDescribe.equals(describe)){
            // The callback reports whether the more icon is shown, and that value becomes
            // canExpand, which gates openDescribe.
            describeExpandableText.bindView(describe, true, false, new EclipseTextView.EclipseCallback() {
                @Override
                public void isShowMoreIcon(boolean showMore) {
                    canExpand = showMore;
                }
            });

            titleText.setOnClickListener(this);
            describeExpandableText.setListener(this);
            boundDescribe = describe;
            // A fresh bind resets the toggle state to collapsed.
            expanded = false;
        }
    }




    /**
     * Toggles the intro state. Does nothing when the text callback reported no more icon.
     */
    public void openDescribe() {
        if(!canExpand)return;

        if(expanded){
            expanded = false;
            describeExpandableText.collapse();
        }else{
            expanded = true;
            // Passes whether the text actually exceeds its three-line limit.
            describeExpandableText.expand(describeExpandableText.getTextView().isMoreThanEclipseLine());
        }

    }

    /**
     * The title and intro text are shown or hidden together.
     */
    private void setFirstSectionVisible(boolean visible) {
        titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        describeExpandableText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
