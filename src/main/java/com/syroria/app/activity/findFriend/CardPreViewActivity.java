/*
 * Full-screen preview of one card's photos. init parses the card JSON passed under IMG_JSON_FLAG,
 * pages its image list in a PhotoViewPager and keeps the toolbar title at "current / total".
 * Tapping a photo, pressing back, or choosing like or no-like all end in onBackPressed, which
 * closes with a scale animation; the like buttons first post a BaseEvent on the default EventBus.
 */
package com.syroria.app.activity.findFriend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.FindFriendEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.presenter.IBasePresenter;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.PhotoViewPager;
import com.syroria.app.widget.SteepToolBar;
import com.syroria.app.widget.ToolBar;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @Description: 卡片预览
 */
public class CardPreViewActivity extends BaseActivity {

    /**
     * Intent extra key; its value must be the JSON of a single FindFriendEntity.DataBean.ListBean.
     */
    public static final String IMG_JSON_FLAG = "img_json_flag";
    @BindView(R.id.find_friend_no_like_iv)
    ImageView findFriendNoLikeIv;
    @BindView(R.id.find_friend_like_iv)
    ImageView findFriendLikeIv;
    @BindView(R.id.like_or_no_ll)
    LinearLayout likeOrNoLl;
    @BindView(R.id.pic_preview_viewpager)
    PhotoViewPager picPreviewViewpager;
    /**
     * Created in init and used for the page-counter title.
     */
    private SteepToolBar steepToolBar;

    //region Overrides
    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_preview;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected ToolBar.ToolBarConfig getToolBarConfig() {

        return new ToolBar.ToolBarConfig()
                .setSteepToolBar(steepToolBar).setHasSteepTheme(true);
    }

    @Override
    protected void beforeInit() {
        setBarMargin(false);
    }

    @Override
    protected void init() {

        steepToolBar = new SteepToolBar(self);
        steepToolBar.setTitleColor(getResources().getColor(R.color.white));
        // INVISIBLE hides the back button but still reserves its space in the toolbar.
        steepToolBar.getBackButton().setVisibility(View.INVISIBLE);
        //解析传入的卡片数据，取出图片列表
        FindFriendEntity.DataBean.ListBean listBean =
                JsonParser.getObject(FindFriendEntity.DataBean.ListBean.class,
                        getIntent().getStringExtra(IMG_JSON_FLAG));
        final List img = listBean.getImg();

        PreViewImgAdapter adapter = new PreViewImgAdapter(self, img);
        // Any photo tap closes the preview, whatever its position.
        adapter.setImgClickListener(new PreViewImgAdapter.onImgClickListener() {
            @Override
            public void onImgClick(int position) {
                onBackPressed();
            }
        });
        picPreviewViewpager.setAdapter(adapter);
        picPreviewViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second of five pages (position 1) shows "2 / 5".
                steepToolBar.setTitle((position + 1) + " / " + img.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sets the first page's title, since onPageSelected runs only when another page is
        // selected.
        steepToolBar.setTitle("1" + " / " + img.size());
    }
    //endregion

    public static void start(Context context, Intent intent, Class cls) {
        // The caller's intent is reused with its extras; context must be an Activity, or the cast
        // below throws ClassCastException.
        intent.setClass(context, cls);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.scale_big_in,
                R.anim.scale_big_out);
    }


    @Override
    public void onBackPressed() {
        // If the default back handling throws, the error is logged and finish closes the activity
        // without the custom animation.
        try {

            super.onBackPressed();
            // Runs right after super.onBackPressed finishes the activity, which is when
            // overridePendingTransition replaces the default close transition.
            overridePendingTransition(R.anim.scale_in, R.anim.scale_out);

        } catch (Exception e) {
            LogUtil.i(TAG, "关闭异常");
            finish();
        }
    }

    @Override
    public void finishActivity() {
        // Routed through onBackPressed so button closes get the same animation and fallback.
        onBackPressed();
    }

    @OnClick(R.id.find_friend_no_like_iv)
    public void onFindFriendNoLikeIvClicked() {

        // The event carries only the string find_no_like and is posted before closing; find_like
        // below follows the same flow.
        EventBus.getDefault().post(new BaseEvent<>("find_no_like"));
        finishActivity();
    }

    @OnClick(R.id.find_friend_like_iv)
    public void onFindFriendLikeIvClicked() {
        EventBus.getDefault().post(new BaseEvent<>("find_like"));
        finishActivity();
    }
}
