/*
 * Builds the header of the voice list: a banner carousel filled from a list of banner entries, and
 * a three-tab row (find, hot, new) whose selected tab is kept in voiceSort. A tab click first
 * restyles the tabs, then updates voiceSort, then notifies the optional onTabChangeListener, so a
 * listener that calls getVoiceSort sees the new value. There are two sets of tab views. The
 * holder_beautiful_voice_head_* labels are restyled by typeface and indicator background color,
 * and the find_tv/hot_tv/new_tv row by setTabCheck. onResume and onPause start and stop the
 * banner's automatic paging.
 */
package com.syroria.app.activity.indexEntry.goodVoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.syroria.app.R;
import com.syroria.app.entity.BannerEntity;
import com.syroria.app.fragment.index.mine.LocalImageHolderView;
import com.syroria.app.holder.BaseHolder;
import com.syroria.app.utils.UiUtil;

import java.util.List;

public class BeautifulVoiceListHeadHolder extends BaseHolder<List<BannerEntity.DataBean.ListBean>, IBeautifulVoiceListPresenter> {

    @BindView(R.id.holder_beautiful_voice_banner)
    ConvenientBanner holderBeautifulVoiceBanner;
    @BindView(R.id.banner_ll)
    LinearLayout bannerLl;
    @BindView(R.id.sup_head_ll)
    LinearLayout supHeadLl;
    @BindView(R.id.holder_beautiful_voice_head_hot_tv)
    TextView holderBeautifulVoiceHeadHotTv;
    @BindView(R.id.holder_beautiful_voice_head_new_tv)
    TextView holderBeautifulVoiceHeadNewTv;
    @BindView(R.id.holder_beautiful_voice_head_hot_iv)
    ImageView holderBeautifulVoiceHeadHotIv;
    @BindView(R.id.holder_beautiful_voice_head_new_iv)
    ImageView holderBeautifulVoiceHeadNewIv;
    @BindView(R.id.holder_beautiful_voice_head_find_tv)
    TextView holderBeautifulVoiceHeadFindTv;
    @BindView(R.id.holder_beautiful_voice_head_find_iv)
    ImageView holderBeautifulVoiceHeadFindIv;
    @BindView(R.id.find_tv)
    TextView findTv;
    @BindView(R.id.find_line)
    View findLine;
    @BindView(R.id.hot_tv)
    TextView hotTv;
    @BindView(R.id.hot_line)
    View hotLine;
    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.new_line)
    View newLine;
    @BindView(R.id.sup_rl)
    RelativeLayout supRl;

    /**
     * Sort keys returned by getVoiceSort; each tab click stores one of them.
     */
    private static final String FIND="commond";
    private static final String HOT="hot";
    private static final String NEW="new";
    /**
     * Starts as FIND, matching init, which marks the find tab as selected.
     */
    private String voiceSort=FIND;

    public BeautifulVoiceListHeadHolder(Context context, IBeautifulVoiceListPresenter presenter) {
        super(context, presenter);

        //防止点击穿透
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.holder_beautiful_voice_list;
    }

    /**
     * Shows the banner only when mData has entries: a single entry is shown without looping, and
     * two or more loop with a page indicator built from the two drawables. The height is then set
     * to a fifth of the screen width minus dp2Px(20). For example, with a 1080 px wide screen and
     * dp2Px(20) giving 60, the height is (1080 - 60) * 0.2 = 204 px. Paging restarts on every call
     * with a 5000 ms interval.
     */
    @Override
    public void refreshView(List<BannerEntity.DataBean.ListBean> mData) {
        //轮播图
        if (mData.size() == 0) {
            //没有数据不显示
            bannerLl.setVisibility(View.GONE);
        } else {
            bannerLl.setVisibility(View.VISIBLE);
            holderBeautifulVoiceBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                @Override
                public LocalImageHolderView createHolder() {
                    return new LocalImageHolderView();
                }
            }, mData);
            if (mData.size() == 1) {
                holderBeautifulVoiceBanner.setCanLoop(false);
            } else {
                holderBeautifulVoiceBanner.setCanLoop(true);
                //设置指示器
                holderBeautifulVoiceBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
            }
        }

        //banner的高度
        holderBeautifulVoiceBanner.getLayoutParams().height = (int) ((UiUtil.getDeviceWidth() - UiUtil.dp2Px(20.0f)) * 0.2f);

        //轮播图
        holderBeautifulVoiceBanner.startTurning(5000);
    }

    /**
     * Selects the hot tab of the holder_beautiful_voice_head_* set. The hot label gets bold text
     * in the selected color and the other two get normal text in the unselected color, and only
     * the hot indicator image gets a black background.
     */
    @Deprecated
    @OnClick(R.id.holder_beautiful_voice_head_hot_tv)
    public void onHolderBeautifulVoiceHeadHotTvClicked() {

        holderBeautifulVoiceHeadHotTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        holderBeautifulVoiceHeadHotTv.setTextColor(Color.parseColor("#34353a"));
        holderBeautifulVoiceHeadNewTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        holderBeautifulVoiceHeadNewTv.setTextColor(Color.parseColor("#a4a7ae"));
        holderBeautifulVoiceHeadFindTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        holderBeautifulVoiceHeadFindTv.setTextColor(Color.parseColor("#a4a7ae"));

        holderBeautifulVoiceHeadHotIv.setBackgroundColor(Color.BLACK);
        holderBeautifulVoiceHeadNewIv.setBackgroundColor(Color.WHITE);
        holderBeautifulVoiceHeadFindIv.setBackgroundColor(Color.WHITE);

        voiceSort = HOT;
        if(listener!=null)
            listener.onHotClick();
    }

    /**
     * Same restyling as the hot handler with the new tab selected; reports through onNewCLick.
     */
    @Deprecated
    @OnClick(R.id.holder_beautiful_voice_head_new_tv)
    public void onHolderBeautifulVoiceHeadNewTvClicked() {

        holderBeautifulVoiceHeadHotTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        holderBeautifulVoiceHeadHotTv.setTextColor(Color.parseColor("#a4a7ae"));
        holderBeautifulVoiceHeadNewTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        holderBeautifulVoiceHeadNewTv.setTextColor(Color.parseColor("#34353a"));
        holderBeautifulVoiceHeadFindTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        holderBeautifulVoiceHeadFindTv.setTextColor(Color.parseColor("#a4a7ae"));

        holderBeautifulVoiceHeadHotIv.setBackgroundColor(Color.WHITE);
        holderBeautifulVoiceHeadNewIv.setBackgroundColor(Color.BLACK);
        holderBeautifulVoiceHeadFindIv.setBackgroundColor(Color.WHITE);

        voiceSort = NEW;
        if(listener!=null)
            listener.onNewCLick();
    }

    /**
     * Same pattern with the find tab selected, restoring the initial FIND sort.
     */
    @Deprecated
    @OnClick(R.id.holder_beautiful_voice_head_find_tv)
    public void onHolderBeautifulVoiceHeadFindTvClicked() {

        holderBeautifulVoiceHeadFindTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        holderBeautifulVoiceHeadFindTv.setTextColor(Color.parseColor("#34353a"));
        holderBeautifulVoiceHeadHotTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        holderBeautifulVoiceHeadHotTv.setTextColor(Color.parseColor("#a4a7ae"));
        holderBeautifulVoiceHeadNewTv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        holderBeautifulVoiceHeadNewTv.setTextColor(Color.parseColor("#a4a7ae"));

        holderBeautifulVoiceHeadHotIv.setBackgroundColor(Color.WHITE);
        holderBeautifulVoiceHeadNewIv.setBackgroundColor(Color.WHITE);
        holderBeautifulVoiceHeadFindIv.setBackgroundColor(Color.BLACK);

        voiceSort = FIND;
        if(listener!=null)
            listener.onFindClick();
    }

    public String getVoiceSort(){
        return voiceSort;
    }

    /**
     * Restarts automatic paging with the same 5000 ms interval that refreshView uses.
     */
    @Override
    public void onResume() {
        holderBeautifulVoiceBanner.startTurning(5000);
    }

    /**
     * Stops paging so the banner does not keep scrolling while the holder is paused.
     */
    @Override
    public void onPause() {
        holderBeautifulVoiceBanner.stopTurning();
    }

    /**
     * Each method maps to one tab; the hot handlers of both tab sets call onHotClick, and the new
     * and find handlers likewise.
     */
    public interface onTabChangeListener{
        void onNewCLick();
        void onHotClick();
        void onFindClick();
    }

    /**
     * Null until setOnTabChangeListener is called; clicks before that still restyle the tabs and
     * change voiceSort but notify no one.
     */
    private onTabChangeListener listener;

    /**
     * Restyles the find_tv row with find selected without touching voiceSort or the listener,
     * which lets a caller sync this row to a selection made elsewhere without triggering a
     * callback.
     */
    public void findClick() {
        setTabCheck(true, findTv, findLine);
        setTabCheck(false, hotTv, hotLine);
        setTabCheck(false, newTv, newLine);
    }

    public void hotClick() {
        setTabCheck(false, findTv, findLine);
        setTabCheck(true, hotTv, hotLine);
        setTabCheck(false, newTv, newLine);
    }

    public void newClick() {
        setTabCheck(false, findTv, findLine);
        setTabCheck(false, hotTv, hotLine);
        setTabCheck(true, newTv, newLine);
    }

    /**
     * Returns the measured height of the tab row container, which is 0 until it has been laid out.
     */
    public int getTabHeight(){
        return supRl.getHeight();
    }

    /**
     * Full tab switch for the find_tv row: restyle through findClick, store FIND, then notify.
     */
    @OnClick(R.id.find_tv)
    public void onFindTvClick() {
        findClick();
        voiceSort = FIND;
        if(listener!=null)
            listener.onFindClick();
    }

    @OnClick(R.id.hot_tv)
    public void onHotTvClick() {
        hotClick();
        voiceSort = HOT;
        if(listener!=null)
            listener.onHotClick();
    }

    @OnClick(R.id.new_tv)
    public void onNewTvClick() {
        newClick();
        voiceSort = NEW;
        if(listener!=null)
            listener.onNewCLick();
    }

    /**
     * Applies the selected or unselected look to one tab: text color, fake bold on the text paint,
     * and the underline's visibility. An unselected underline is GONE, so it takes no space.
     */
    private void setTabCheck(boolean isCheck,TextView tab,View line){
        if(isCheck){
            tab.setTextColor(Color.parseColor("#34353a"));
            tab.getPaint().setFakeBoldText(true);
            line.setVisibility(View.VISIBLE);
            // Changing the paint's bold flag does not by itself redraw the view, so a redraw is
            // requested.
            tab.postInvalidate();
        }else {
            tab.setTextColor(Color.parseColor("#a4a7ae"));
            tab.getPaint().setFakeBoldText(false);
            line.setVisibility(View.GONE);
            tab.postInvalidate();
        }
    }

    /**
     * Measured height of the supHeadLl container, 0 before layout.
     */
    public int getHeadSupHeight() {
        return supHeadLl.getHeight();
    }

    /**
     * Only marks the find tab selected; hot and new keep whatever look the layout gave them.
     */
    public void init() {
        setTabCheck(true, findTv, findLine);
    }

    public void setOnTabChangeListener(onTabChangeListener listener) {
        this.listener = listener;
    }
}
