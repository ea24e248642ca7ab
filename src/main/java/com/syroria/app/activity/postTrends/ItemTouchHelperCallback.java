/*
 * Drag handling for an image grid in a RecyclerView. Any entry can be long-pressed and dragged in
 * all four directions, except the entry whose path is "camera", which stays in its slot. Each
 * accepted move goes to the adapter's onItemMove, and the device vibrates briefly when a drag
 * begins. The vibrator is looked up once, in the constructor, from the application context.
 */
package com.syroria.app.activity.postTrends;

import android.app.Service;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.syroria.app.Application;
import com.syroria.app.entity.ImageFile;

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
	private ItemTouchHelperAdapter mAdapter;
	
	private Vibrator mVibrator;
	
	public ItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
		mAdapter = adapter;
		// Application.context must already be set when this is constructed, since the vibrator
		// service is fetched from it here.
		mVibrator=(Vibrator)Application.context.getSystemService(Service.VIBRATOR_SERVICE);
	}

	// 定义拖拽方向，0表示不挪动
	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// The camera entry and any unknown position get no movement flags, so they can never be
		// picked up.
		if (isAdd(viewHolder.getAdapterPosition())){
			return makeMovementFlags(0,0);
		}
		return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
	}

	// Vibrates for 50 ms when a drag actually starts.
	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);
		if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
			mVibrator.vibrate(50);
		}
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
		// Refusing a move onto the camera entry keeps it in place even when another item is
		// dragged over it.
		if (isAdd(srcViewHolder.getAdapterPosition()) || isAdd(targetViewHolder.getAdapterPosition())){
			return false;
		}
		mAdapter.onItemMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
		return true;

	}

	private boolean isAdd(int position){
		// An unknown position is treated like the add entry, so it cannot be moved.
		if (position == RecyclerView.NO_POSITION) {
			return true;
		}
		// Every listed item needs a non-null path, or this equals call throws; only the path
		// "camera" marks the fixed entry.
		return mAdapter.getList().get(position).getPath().equals("camera");
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return true;
	}

	// 滑动消失
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

}
