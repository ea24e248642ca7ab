/*
 * A toolbar built on BaseCustomViewGroup from custom_actionbar_layout_steep, with a title, a back
 * button that finishes the host activity and up to three right-side image buttons, all reached
 * through ButterKnife-bound fields and getters. Callers can link it to a list:
 * setOnListScrollColor and setOnListScrollTitle make the background and title start fully
 * transparent, then each onScroll call sets their alpha and switches the button icons between
 * white and dark sets according to how far the list has scrolled.
 */
package com.syroria.app.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;

public class SteepToolBar extends BaseCustomViewGroup {
    private int backgroundColor;


    public View getCustom_actionbar_divided_line() {
        return custom_actionbar_divided_line;
    }

    public SteepToolBar(Context context) {
        super(context);
    }

    public SteepToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SteepToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static boolean isMore21Version() {
        return Build.VERSION.SDK_INT >= 21;
    }


    public RelativeLayout getCustomActionbarParent() {
        return customActionbarParent;
    }

    public TextView getCustomActionbarTitle() {
        return customActionbarTitle;
    }

    /**
     * Reads customActionbarParent, so the bound views must already be in place when this runs.
     */
    @Override
    protected void init() {
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // On API 21 and above the parent layout is set to 68 dp tall; below that the layout's own
        // height stands.
        if (isMore21Version())//只针对5.0及以上做沉浸式处理
        {
            ViewGroup.LayoutParams params = customActionbarParent.getLayoutParams();
            params.height = UiUtil.dp2Px(68);
            customActionbarParent.setLayoutParams(params);
        }


        // Setting a listener makes the bar clickable, so taps on it are consumed instead of
        // falling through to views behind it.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_actionbar_layout_steep;
    }

    @Override
    public void setData(Object data) {

    }

    @BindView(R.id.nav_titlelayout)
    LinearLayout navTitlelayout;
    @BindView(R.id.custom_actionbar_title)
    TextView customActionbarTitle;
    @BindView(R.id.custom_actionbar_back_btn)
    ImageButton customActionbarBackBtn;
    @BindView(R.id.custom_actionbar_right_btn)
    ImageButton customActionbarRightBtn;
    @BindView(R.id.custom_actionbar_right_text)
    TextView customActionbarRightText;
    @BindView(R.id.custom_actionbar_parent)
    RelativeLayout customActionbarParent;
    @BindView(R.id.custom_actionbar_divided_line)
    View custom_actionbar_divided_line;

    public ImageButton getBackButton() {
        return customActionbarBackBtn;
    }

    public void setRightImageBtnVisibility(int visibility) {
        this.customActionbarRightBtn.setVisibility(visibility);
    }

    /**
     * Returns this for chaining; the resource-id overload returns nothing.
     */
    public SteepToolBar setTitle(String title) {
        customActionbarTitle.setText(title);
        return this;
    }

    public void setTitle(int resID) {
        customActionbarTitle.setText(resID);
    }

    /**
     * Reads the laid-out height, which is 0 before layout and would then make the onScroll divisor
     * just the cover height.
     */
    public int getActionBarHeight() {
        return getHeight();
    }

    /**
     * 设置滚动透明时的一些参数
     *
     * @param coverHeightScale 幻灯片的闲窗口占的屏幕比，一半就传0.5f,没有幻灯片就传1
     */
    public void onScroll(AbsListView view, int firstVisibleItem, float coverHeightScale) {
        LogUtil.i(TAG, "firstVisibleItem:" + firstVisibleItem);
        //当滚动的时候
        if (firstVisibleItem == 0) {
            // While the first row is at the top, however far it is scrolled, the bar is fully
            // transparent, the title hidden and both icons white.
            customActionbarParent.getBackground().setAlpha(0);
            customActionbarTitle.setAlpha(0);
            getBackButton().setImageResource(R.mipmap.back_white);
            getRightImageBtn().setImageResource(R.mipmap.more_white);

        } else {
            // The first visible child is the row at firstVisibleItem, so only that row's offset
            // drives the fade.
            View c = view.getChildAt(0);
            if (firstVisibleItem == 1) {
                double top = Math.abs(c.getTop());
                LogUtil.i(TAG, "top:" + top + " height:" + c.getHeight());
                // Fraction of the fade distance scrolled: the row's top offset over its cover
                // height less the bar height. Example: top -40, height 600, scale 0.5, bar 200
                // gives 40 / (300 - 200) = 0.4, so background alpha 102, white icons (0.4 is not
                // above 0.4) and title alpha 0.4.
                float i = (float) ((top) / (c.getHeight() * coverHeightScale - getActionBarHeight()));
                LogUtil.i(TAG, "i:" + i);

                if (i < 1) {
                    customActionbarParent.getBackground().setAlpha((int) (255 * i));
                    if (i > 0.4) {
                        getBackButton().setImageResource(R.mipmap.back);
                        getRightImageBtn().setImageResource(R.mipmap.icon_more);
                    } else {
                        getBackButton().setImageResource(R.mipmap.back_white);
                        getRightImageBtn().setImageResource(R.mipmap.more_white);
                    }


                } else {
                    // From 1 on, the background is opaque and the icons dark.
                    customActionbarParent.getBackground().setAlpha(255);
                    getBackButton().setImageResource(R.mipmap.back);
                    getRightImageBtn().setImageResource(R.mipmap.icon_more);


                }
                // Title alpha is clamped to 1 because View alpha is a 0 to 1 fraction.
                float alpha = i > 1 ? 1 : i;
                customActionbarTitle.setAlpha(alpha);


            } else {
                // Past row 1 the bar is fully opaque with dark icons and a visible title.
                getBackButton().setImageResource(R.mipmap.back);
                getRightImageBtn().setImageResource(R.mipmap.icon_more);

                customActionbarParent.getBackground().setAlpha(255);
                customActionbarTitle.setAlpha(1);
            }
        }

    }

    /**
     * 设置Listview滚动关联actionbar的背景颜色，alpha值的加载在滚动的时候
     */
    public void setOnListScrollColor(int color) {
        // Installs a solid color background, then hides it so the bar starts transparent; onScroll
        // relies on this background being present to set its alpha.
        backgroundColor = color;
        customActionbarParent.setBackgroundColor(color);
        customActionbarParent.getBackground().setAlpha(0);
    }

    /**
     * 设置Listview滚动关联actionbar的标题，alpha值的加载在滚动的时候
     */
    public void setOnListScrollTitle(String title, int color) {
        setTitle(title);
        // A color of 0 keeps the current text color.
        if (color != 0) {
            customActionbarTitle.setTextColor(color);
        }
        // Starts hidden; onScroll reveals it.
        customActionbarTitle.setAlpha(0);
    }

    /**
     * 设置Listview滚动关联actionbar的标题，alpha值的加载在滚动的时候
     */
    public void setOnListScrollTitle(String title) {
        setOnListScrollTitle(title, 0);
    }

    /**
     * Bound to the back button; the cast requires the view's context to be a BaseActivity.
     */
    @OnClick(R.id.custom_actionbar_back_btn)
    public void onViewClicked() {
        ((BaseActivity) mContext).finish();
    }


    /**
     * 右边按钮设置图片,和点击事件
     */
    public void setRightImageBtn(int resID, View.OnClickListener listener) {
        // Replaces both image and listener; a null listener leaves the button with no click
        // action.
        this.customActionbarRightBtn.setImageResource(resID);
        this.customActionbarRightBtn.setOnClickListener(listener);
    }

    /**
     * 右边二级按钮设置图片,和点击事件
     */
    public void setRightSecImageBtn(int resID, View.OnClickListener listener) {
        this.secBtn.setImageResource(resID);
        this.secBtn.setOnClickListener(listener);
    }

    public ImageButton getSecBtn() {
        return secBtn;
    }

    /**
     * 右边第三个按钮设置图片,和点击事件
     */
    public void setThirdImageBtn(int resID, View.OnClickListener listener) {
        this.thirdBtn.setImageResource(resID);
        this.thirdBtn.setOnClickListener(listener);
    }

    public ImageButton getThirdBtn() {
        return thirdBtn;
    }


    @BindView(R.id.custom_actionbar_right_sec_btn)
    ImageButton secBtn;

    @BindView(R.id.custom_actionbar_right_third_btn)
    ImageButton thirdBtn;


    public ImageButton getRightImageBtn() {
        return customActionbarRightBtn;
    }


    public TextView getCustomActionbarRightText() {
        return customActionbarRightText;
    }

    public LinearLayout getcustomActionbarRight2Layout() {
        return customActionbarRight2Layout;
    }

    public void setTitleColor(int color) {
        customActionbarTitle.setTextColor(color);
    }

    @BindView(R.id.custom_actionbar_right2_layout)
    LinearLayout customActionbarRight2Layout;

    public LinearLayout getCustomActionbarRightImageLayout() {
        return customActionbarRightImageLayout;
    }

    @BindView(R.id.custom_actionbar_right_image_layout)
    LinearLayout customActionbarRightImageLayout;

    private String title;
}
