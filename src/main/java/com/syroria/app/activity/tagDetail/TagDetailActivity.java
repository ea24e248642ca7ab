/*
 * A deprecated screen that shows a titled list above an emoji keyboard. init reads the title from
 * the "tag_title" intent extra, listens to list scrolling and logs when the keyboard shows or
 * hides. Clicks on an avatar area or on content open PlayerPostDetailActivity with the item as
 * JSON, and onAvatarClick opens PlayerHomePageActivity. The remaining item callbacks have empty
 * bodies. Scrolling the list by touch dismisses the keyboard, and onDestroy releases the keyboard
 * view before the base teardown.
 */
package com.syroria.app.activity.tagDetail;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.activity.playHome.PlayerHomePageActivity;
import com.syroria.app.activity.playerPostDetail.PlayerPostDetailActivity;
import com.syroria.app.adapter.FriendCircleListAdapter;
import com.syroria.app.entity.FriendCircleEntity;
import com.syroria.app.entity.TrendsCommentEntity;
import com.syroria.app.entity.TrendsRoleEntity;
import com.syroria.app.helper.EmojiKeyboardStatusHelper;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.widget.EmojiKeyBoardView;
import com.syroria.app.widget.PullRefreshListView4MVP;

import java.util.List;

@Deprecated
public class TagDetailActivity extends BaseActivity<ITagDetailPresenter> implements ITagDetailView, PullRefreshListView4MVP.pullListMVPScrollListener{
    @BindView(R.id.tag_detail_list_view)
    PullRefreshListView4MVP tagDetailListView;
    @BindView(R.id.tag_detail_root_view)
    LinearLayout tagDetailRootView;
    @BindView(R.id.tag_detail_emoji_keyboard)
    EmojiKeyBoardView tagDetailEmojiKeyboard;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_detail;
    }

    @Override
    protected void init() {
        // A missing "tag_title" extra makes getStringExtra return null, and that null is what goes
        // to setNavTitle.
        setNavTitle(getIntent().getStringExtra("tag_title"));
        tagDetailListView.setPullListMVPScrollListener(this);
        // Send clicks are ignored. Show and hide changes are only written to the log.
        tagDetailEmojiKeyboard.setEmojiKeyboardListener(new EmojiKeyBoardView.KeyboardListener() {
            @Override
            public void onSendClick() {
            }

            @Override
            public void onKeyboardShowOrHide(boolean show) {
                LogUtil.i(TAG,"show:"+show);
            }
        });
    }

    @Override
    protected ITagDetailPresenter getPresenter() {
        return new TagDetailPresenterImpl(this);
    }

    public void onMsgItemTagClick(int tag_click_position, String position, TrendsCommentEntity.ListBean reply_user_id, int i, int msg_list_position, int list_position) {

    }

    public void onMsgItemTagLongClick(TrendsCommentEntity.ListBean entity, int i, int position) {

    }

    /**
     * This handler and onItemContentClick build the same intent and open the same screen. The
     * position argument is unused in both.
     */
    public void onAvatarRlClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean entity) {
        Intent intent = new Intent();
        // The whole list item travels as a JSON string under the "item_json" key, not as an
        // object.
        intent.putExtra("item_json", JsonParser.objectToString(entity));
        PlayerPostDetailActivity.start(self,intent, PlayerPostDetailActivity.class);
    }

    public void onItemContentClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean entity) {
        Intent intent = new Intent();
        intent.putExtra("item_json", JsonParser.objectToString(entity));
        PlayerPostDetailActivity.start(self,intent,PlayerPostDetailActivity.class);
    }

    public void onAvatarClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean entity) {
        // This intent carries no extras, so neither the clicked item nor its position reaches the
        // home page.
        Intent intent1 = new Intent();
        PlayerHomePageActivity.start(self, intent1, PlayerHomePageActivity.class);
    }

    public void onImageClick(String imgUrl, int position, List<String> contentImgUrls, List<String> imagesUrls) {

    }

    public void onTrendsLikeClick(String moment_id, int position) {

    }

    public void onCommentClick(TrendsRoleEntity entity, int position) {

    }

    public void onDeleteTrendsClick(String moment_id, int position) {

    }

    public void onAddFriendClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {

    }

    public void onNickNameClick(int position, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {

    }

    public void onLabelClick(int pos, FriendCircleEntity.DataBean.DynamicBean.ListBean item) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll reacts. If the soft keyboard is visible, the text input is
        // hidden first (delay argument 50) and then the emoji panel (200). The else branch covers
        // the case where only the emoji panel is on screen, and it uses the no-argument hide.
        if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL&&EmojiKeyboardStatusHelper.getKeyBoardIsVisible(self)){
            CommonUtil.hideSoftInput(self,tagDetailEmojiKeyboard.getEditText(),50);
            tagDetailEmojiKeyboard.hide(200);
        }else if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL&&tagDetailEmojiKeyboard!=null&&tagDetailEmojiKeyboard.getVisibility()== View.VISIBLE) {
            tagDetailEmojiKeyboard.hide();
        }

    }



    @Override
    protected void onDestroy() {
        // The null check covers the case where unbind has already cleared the bound field. The
        // keyboard view is released before super.onDestroy runs.
        if (tagDetailEmojiKeyboard != null) {
            tagDetailEmojiKeyboard.onDestroy();
        }//EmojiKeyBoardView销毁
        super.onDestroy();
    }
}
