/*
 * Drives long-press drag reordering of user cards. Cards whose id is "camera", and unresolved
 * positions, can't be dragged or used as drop targets. Valid moves go to the listener's
 * onItemMove. Entering drag mode vibrates for 50 ms. When any interaction ends, a BaseEvent
 * "user_info_change_card" is posted on EventBus.
 */
package com.syroria.app.activity.userInfo;

import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.syroria.app.Application;
import com.syroria.app.entity.UserInfoEntity;
import com.syroria.app.event.BaseEvent;
import com.syroria.app.utils.LogUtil;

import de.greenrobot.event.EventBus;

public class UserCardItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private UserCardItemTouchHelperListener mAdapter;
    private Vibrator mVibrator;

    public UserCardItemTouchHelperCallback(UserCardItemTouchHelperListener adapter) {
        mAdapter = adapter;

        // The vibrator is looked up once from the application context, so the callback holds no
        // activity reference.
        mVibrator = (Vibrator) Application.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isAdd(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        } else {
            // All four directions are allowed, so cards can move across a grid as well as along a
            // list.
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing moves that involve a fixed entry stops other cards from swapping into or past
        // it.
        if (isAdd(source.getAdapterPosition()) || isAdd(target.getAdapterPosition())) {
            return false;
        }
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // dragged view.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    private boolean isAdd(int adapterPosition) {
        // An unknown position is treated like the "camera" entry, so it cannot be moved.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return true;
        }
        // Requires the card id to be non-null, otherwise this throws.
        UserInfoEntity.DataBean.UserCardBean userCardBean =
                mAdapter.getList().get(adapterPosition);
        // Fixed entries are matched by the literal id "camera".
        return userCardBean.getId().equals("camera");
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.i("UserCardItemTouchHelperCallback", "onSwiped");
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // clearView runs at the end of every drag, even one that changed nothing, so listeners can
        // receive this event with an unchanged order.
        EventBus.getDefault().post(new BaseEvent<>("user_info_change_card"));
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The haptic cue fires only when a drag starts, not on idle or swipe states.
            mVibrator.vibrate(50);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe flags are always 0, so no swipe direction is ever enabled, and onSwiped only logs.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
