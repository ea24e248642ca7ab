/*
 * Shows a floating, draggable badge for the current voice room, with the room name and owner
 * avatar, only when the user is logged in and VoiceRoomHelper.isExitVoiceRoom() is true. While
 * dragging, onTouchEvent moves the view with layout(), keeps it on screen and below the status
 * bar, and saves the position as a Rect in VoiceRoomHelper. On lift, setData turns that Rect into
 * layout margins, so the position survives later layout passes. A tap on the rightmost 44dp asks
 * to quit the room, and any other tap opens VoiceRoomActivity. The avatar's rotation angle is
 * stored in VoiceRoomHelper on pause and restored on resume.
 */
package com.syroria.app.widget;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.indexEntry.voiceRoom.VoiceRoomRotateImageView;
import com.syroria.app.activity.voiceRoom.VoiceRoomActivity;
import com.syroria.app.activity.voiceRoom.VoiceRoomInfoBean;
import com.syroria.app.helper.VoiceRoomHelper;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.manager.ActivityManager;
import com.syroria.app.utils.CommonUtil;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.UiUtil;
import com.syroria.app.utils.UserUtil;

public class VoiceRoomSteerView extends BaseCustomViewGroup implements LifecycleObserver {

	@BindView(R.id.steer_img)
	ImageView steerImg;
	@BindView(R.id.name_txt)
	TextView nameTxt;
	@BindView(R.id.head_img)
	VoiceRoomRotateImageView headImg;

	/**
	 * Margins of this view in a RelativeLayout parent; setData writes the cached position into
	 * them, so the parent must be a RelativeLayout.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	//view最大能移动的水平和垂直距离
	private int screenHeight;
	private int screenWidth;
	//开始触摸的横纵坐标
	private float downX;
	private float downY;
	//view的宽和高
	private int width;
	/**
	 * Measured size, refreshed in onMeasure and used to keep the dragged box the same size while
	 * it is clamped.
	 */
	private int height;
	/**
	 * Set once a move passes the 10px threshold and reset on each down, so the click listener
	 * ignores the tap that ends a drag.
	 */
	private boolean isDrag = false;
	/**
	 * Last event passed to onTouchEvent; the click listener reads the tap's x from it to pick the
	 * exit zone.
	 */
	private MotionEvent motionEvent;

	public VoiceRoomSteerView(Context context) {
		super(context);
	}

	public VoiceRoomSteerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VoiceRoomSteerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The context must be an AppCompatActivity, because the view registers itself there as a
	 * lifecycle observer; the click listener also casts it to Activity.
	 */
	@Override
	protected void init() {
		//注册生命周期观察者，随界面暂停和恢复头像旋转
		((AppCompatActivity) getContext()).getLifecycle().addObserver(this);
		if (VoiceRoomHelper.getHelper().isExitVoiceRoom()) {
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isDrag)
					return;

				// The exit zone is the rightmost 44dp: at width 300px and density 3, exitX = 300 -
				// 132 = 168, so a tap at x 200 asks to quit and a tap at x 100 opens the room.
				int exitX = width - UiUtil.dp2Px(44.0F);

				if (motionEvent == null)
					return;
				LogUtil.i(TAG, "范围：" + width + ",exit:" + exitX + ",x:" + motionEvent.getX() + "left:" + getLeft());

				//触发退出，其他交给帮助类
				if (motionEvent.getX() > exitX) {
					VoiceRoomHelper.getHelper().requestQuitWithDialog((Activity) getContext(), new VoiceRoomHelper.OnRequestQuitListener() {
						@Override
						public void onRequestQuitSuccessListener() {
							// After a successful quit, setData reruns its checks so the badge
							// matches the new room state.
							setData(null);
						}
					});
				} else {
					// Does not start the room screen again when it is already the top activity.
					if (ActivityManager.getTopActivity(CommonUtil.getTopActivity()) instanceof VoiceRoomActivity)
						return;
					VoiceRoomActivity.start(getContext(), VoiceRoomHelper.getHelper().getTribeId());
				}
			}
		});
	}

	@Override
	public void setData(Object data) {
		// The argument is ignored; all state comes from the login flag and VoiceRoomHelper.
		if (!UserUtil.getLogin()) {
			setVisibility(GONE);
			return;
		}

		if (!VoiceRoomHelper.getHelper().isExitVoiceRoom()) {
			setVisibility(GONE);
			return;
		}
		VoiceRoomInfoBean voiceRoomInfoBean = VoiceRoomHelper.getHelper().getInfoBean();
		if (voiceRoomInfoBean != null) {
			ImageHelper.getInstance().loadCirImage(voiceRoomInfoBean.getOwner_sit_bean().getHead_pic(), headImg);
		}
		nameTxt.setText(VoiceRoomHelper.getHelper().getInfoBean().getTribe_name() + "");
		setVisibility(VISIBLE);
		//根据缓存的位置移动到视图中
		Rect rect = VoiceRoomHelper.getHelper().getRectPosition();
		layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
		layoutParams.setMargins(0, rect.top, rect.right, 0);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.custom_view_voice_room_steer;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		width = getMeasuredWidth();
		height = getMeasuredHeight();
		screenWidth = UiUtil.getDeviceWidth();
		screenHeight = UiUtil.getDeviceHeight();
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The super call keeps View's press and click detection, which fires the listener set in
		// init; returning true for each enabled event keeps the whole gesture here.
		super.onTouchEvent(event);
		if (!isEnabled()) {
			return false;
		}
		motionEvent = event;

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isDrag = false;
				//获取按下的横纵坐标
				downX = event.getX();
				downY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				LogUtil.i("kid", "ACTION_MOVE");
				// getX is relative to this view, which moves with each layout call, so delta is
				// the finger's offset from the grab point, and adding it to getLeft keeps that
				// point under the finger.
				float deltaX = event.getX() - downX;
				float deltaY = event.getY() - downY;
				// Moves of at most 10px on both axes are not a drag, so slight jitter still counts
				// as a tap.
				boolean isClick = (Math.abs(deltaX) > 10) || (Math.abs(deltaY) > 10);
				if (isClick) {
					LogUtil.i("kid", "Drag");
					isDrag = true;
					int left = (int) (getLeft() + deltaX);
					int right = width + left;
					int top = (int) (getTop() + deltaY);
					int bottom = height + top;

					// Example: screenWidth 1080, width 200, computed left 900 gives right 1100 >
					// 1080, so right becomes 1080 and left 880.
					if (left < 0) {
						left = 0;
						right = left + width;
					} else if (right > screenWidth) {
						right = screenWidth;
						left = right - width;
					}
					if (top < getStatusBarHeight()) {
						top = getStatusBarHeight();
						bottom = top + height;
					} else if (bottom > screenHeight) {
						bottom = screenHeight;
						top = bottom - UiUtil.dp2Px(45.0F);
					}
					layout(left, top, right, bottom);
					LogUtil.i(TAG, "xy========== onTouchEvent l:" + left + ",t:" + top + ",r:" + right + ",b:" + bottom);
					// Saved as left, top below the status bar, gap to the right edge and gap to
					// the bottom; after the clamp above, a right gap of 0 puts the badge flush
					// with the edge.
					VoiceRoomHelper.getHelper().setRectPosition(left, top - getStatusBarHeight(), screenWidth - right, screenHeight - getStatusBarHeight() - bottom);
				}
				break;
			// No break, so lifting is handled like a cancel: setData turns the saved Rect into
			// margins, so the next layout pass keeps the dragged position.
			case MotionEvent.ACTION_UP:

			case MotionEvent.ACTION_CANCEL:
				setData(null);
				this.setPressed(false);
				break;
		}
		return true;
	}

	/**
	 * Reads the platform dimen status_bar_height, falling back to 24dp converted with the system
	 * display metrics when it is not found.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getContext().getResources().getDimensionPixelSize(resourceId);
		} else {
			result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
		}
		return result;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
	public void onResume() {
		LogUtil.i(TAG, this.hashCode() + "onResume()");
		// Restarts the rotation from the angle saved at the last pause, so the avatar turns on
		// from where it stopped.
		headImg.startAnim(VoiceRoomHelper.getHelper().getSteerRotation());
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
	public void onPause() {
		LogUtil.i(TAG, this.hashCode() + "onPause()");
		//暂停旋转并保存当前角度
		VoiceRoomHelper.getHelper().setSteerRotation(headImg.pauseAnim());
	}

}
