/*
 * Shows a player's evaluation tags and routes taps to the comment screen for that player. setData
 * stores the entity and hides the whole view when the evaluation list is empty. Otherwise it
 * rebuilds the tag container with at most six "name  num" tags. Taps on the view itself, on the
 * inner evaluation layout and on any tag each start CommentActivity with the entity's uid, so
 * setData must have run before any of them fire.
 */
package com.syroria.app.activity.playHome.ver241;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.syroria.app.R;
import com.syroria.app.activity.comment.CommentActivity;
import com.syroria.app.entity.PlayerHomeEntity;
import com.syroria.app.widget.BaseCustomViewGroup;

import java.util.List;

public class PlayerEvaluateView extends BaseCustomViewGroup<PlayerHomeEntity> {

    @BindView(R.id.tag_layout)
    TagContainerLayout tagLayout;
    @BindView(R.id.player_evaluate_ll)
    LinearLayout playerEvaluateLl;


    /**
     * Set by setData and read by every click handler to get the uid passed to CommentActivity.
     */
    private PlayerHomeEntity entity;

    public PlayerEvaluateView(Context context) {
        super(context);
    }

    public PlayerEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerEvaluateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.custom_view_player_evaluate;
    }


    @Override
    protected void init() {


        // The listener reads entity when a click happens, not when it is registered, so the most
        // recent setData value is used.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(CommentActivity.USER_ID, entity.getData().getUid());
                CommentActivity.start(mContext, intent, CommentActivity.class);
            }
        });
    }

    @Override
    public void setData(PlayerHomeEntity entity) {

        this.entity = entity;

        List<PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean> list = entity.getData().getEvaluate().getList();
        if (list.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Caps the tags at six: a 9-item list keeps only indices 0 to 5.
            if (list.size() > 6){
                list = list.subList(0, 6);
            }
            // Clears the tags from an earlier setData so that repeated calls don't pile up
            // duplicates.
            tagLayout.removeAllTags();
            for (int i = 0; i < list.size(); i++) {
                PlayerHomeEntity.DataBean.EvaluateBean.EvaluateListBean evaluateListBean = list.get(i);
                String name = evaluateListBean.getName();
                String num = evaluateListBean.getNum();
                // Two spaces separate name and count; for example, name "A" and num "3" give the
                // tag "A  3".
                String show = name + "  " + num;
                tagLayout.addTag(show);
            }
        }

        tagLayout.setEnabled(false);
        // Tag clicks open the same comment screen as a tap on the view; long clicks do nothing.
        tagLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                Intent intent = new Intent();
                intent.putExtra(CommentActivity.USER_ID, entity.getData().getUid());
                CommentActivity.start(mContext, intent, CommentActivity.class);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }
        });
    }

    @OnClick(R.id.player_evaluate_ll)
    public void onViewClicked() {

        Intent intent = new Intent();
        intent.putExtra(CommentActivity.USER_ID, entity.getData().getUid());
        CommentActivity.start(mContext, intent, CommentActivity.class);
    }
}
