/*
 * Builds an on-screen virtual gamepad in a RelativeLayout and turns touches on it into key and
 * stick calls on listioner. The constructors inflate the layout and wire the touch listeners and
 * the stick and cross callbacks. Attaching to a window measures the screen, then places the
 * controls from SharedPreferences entries (the "change" set first, then "defatule") or from
 * computed defaults. Button touches go through onTouch, which maps view ids to internal codes, to
 * onkeyMethod, which sends 0 on ACTION_DOWN and 1 on ACTION_UP; the triggers instead set LB/RB and
 * resend the last left-stick state. The right-side area is a floating stick handled by
 * right_joy_Method with getAngle and getDirection, and the cross view's directions pass through
 * getShiZhiKeyStr, which tracks the held d-pad key.
 */
package com.galvibex.mobile.view;

import a.a.a.c.DisplayUtils;
import a.a.a.c.LogUtils;
import a.a.a.c.StringUtils;
import a.a.a.c.DimenUtils;

import android.app.Instrumentation;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvibex.mobile.R;
import com.galvibex.mobile.game.GameSdkBaseView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 虚拟手柄点击页面
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CloudGameJoystickViewTest extends GameSdkBaseView
		implements View.OnTouchListener, View.OnClickListener {

	/**
	 * Holds what inflate returns with attachToRoot true, which is this view itself, so
	 * rootView.findViewById and findViewById search the same tree.
	 */
	private View rootView;
	private ImageView btn_A, btn_B, btn_X, btn_Y, btn_START, btn_BACK, button_menu;
	private ImageView btn_LB, btn_RB;
	private ImageView btn_LS, btn_RS;
	private ImageView btn_LT, btn_RT;
	private ImageView btn_MENU;
	/**
	 * Left stick; its move callback copies its values into the left_* fields before forwarding
	 * them.
	 */
	private JoystickView_nothread button_yaogan;
	private ImageView welink_cloudgame_view_right;
	/**
	 * Ids of the controls whose saved positions updateView restores; filled once by addView. The
	 * right touch area is not in it, so it is never repositioned from preferences.
	 */
	private List<Integer> listView;
	/**
	 * Keys are a prefix ("change" or "defatule") joined to a view id's decimal value; each value
	 * is a colon-separated margin and size record read by updateView.
	 */
	private SharedPreferences preferences;
	private ShiZiView_nothread btn_SHIZI;
	private JoystickView_nothread button_right_yaogan;


	/**
	 * Trigger values sent with every stick update: 255 while LT or RT is held, 0 otherwise, set in
	 * onkeyMethod.
	 */
	private int LB = 0, RB = 0;
	/**
	 * Last left-stick report, kept so that a trigger change can resend the stick state unchanged
	 * alongside the new LB/RB.
	 */
	private int left_lastangle = 0, left_power = 0, left_direction = 0;

	/**
	 * D-pad direction currently held through the cross view (1, 3, 5 or 7), or -1 when none is
	 * held.
	 */
	private int keynum = -1;

	/**
	 * Set by each constructor before initView runs, because initView opens preferences through it.
	 */
	private Context context;
	/**
	 * Static, so all instances share one pair; getWindowWidht overwrites them on each attach and
	 * init reads them.
	 */
	public static int screen_W, screen_H;

	private void initHandler() {
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Caches the control views; it must run after inflation, because findViewById finds nothing
	 * before the layout is inflated.
	 */
	private void findView() {
		btn_LT = findViewById(R.id.welink_cloudgame_button_LT);
		btn_RT = findViewById(R.id.welink_cloudgame_button_RT);
		btn_LB = findViewById(R.id.welink_cloudgame_button_LB);
		btn_RB = findViewById(R.id.welink_cloudgame_button_RB);
		btn_BACK = findViewById(R.id.welink_cloudgame_button_SELECT);
		btn_START = findViewById(R.id.welink_cloudgame_button_START);
		button_yaogan = findViewById(R.id.welink_cloudgame_button_left_yaogan);
		button_right_yaogan = findViewById(R.id.welink_cloudgame_button_right_yaogan);
		btn_A = findViewById(R.id.welink_cloudgame_button_A);
		btn_B = findViewById(R.id.welink_cloudgame_button_B);
		btn_X = findViewById(R.id.welink_cloudgame_button_X);
		btn_Y = findViewById(R.id.welink_cloudgame_button_Y);
		btn_SHIZI = findViewById(R.id.welink_cloudgame_button_shizi);
		btn_MENU = findViewById(R.id.welink_cloudgame_button_menu);
        btn_LS = findViewById(R.id.welink_cloudgame_button_LS);
        btn_RS = findViewById(R.id.welink_cloudgame_button_RS);
	}



	/**
	 * Order here does not matter; updateView handles each id on its own.
	 */
	private void addView() {
		listView.add(R.id.welink_cloudgame_button_START);
		listView.add(R.id.welink_cloudgame_button_X);
		listView.add(R.id.welink_cloudgame_button_B);
		listView.add(R.id.welink_cloudgame_button_Y);
		listView.add(R.id.welink_cloudgame_button_A);

		listView.add(R.id.welink_cloudgame_button_RS);
		listView.add(R.id.welink_cloudgame_button_LS);

		listView.add(R.id.welink_cloudgame_button_SELECT);

		listView.add(R.id.welink_cloudgame_button_LB);
		listView.add(R.id.welink_cloudgame_button_RB);
		listView.add(R.id.welink_cloudgame_button_LT);
		listView.add(R.id.welink_cloudgame_button_RT);

		listView.add(R.id.welink_cloudgame_button_left_yaogan);
		listView.add(R.id.welink_cloudgame_button_right_yaogan);
		listView.add(R.id.welink_cloudgame_button_shizi);
	}


	/**
	 * getWindowWidht must run first, because init places the right- and bottom-aligned controls
	 * from screen_W and screen_H.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		getWindowWidht();
		initGamePad();
	}



	/**
	 * Sets up everything that does not depend on screen size; positioning waits for
	 * onAttachedToWindow.
	 */
	private void initView() {
		initHandler();
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.welink_cloudgame_view_gamejoystick_gamepad, this, true);

		listView = new ArrayList<>();
		// Opened before findView and addView so that every later read in initGamePad and
		// updateView has a preferences object.
		preferences = context.getSharedPreferences("joystick_config", Context.MODE_PRIVATE);

		findView();
		addView();
		// These views all share onTouch, which tells them apart by id; the menu button, the sticks
		// and the cross use their own listeners instead.
		rootView.findViewById(R.id.welink_cloudgame_button_START).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_X).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_LS).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_RS).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_B).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_Y).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_A).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_SELECT).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_LB).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_RB).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_LT).setOnTouchListener(this);
		rootView.findViewById(R.id.welink_cloudgame_button_RT).setOnTouchListener(this);
		// Touches on this area go to right_joy_Method, which acts as the right stick.
		rootView.findViewById(R.id.welink_cloudgame_view_right).setOnTouchListener(this);
		button_menu = findViewById(R.id.welink_cloudgame_button_menu);
		button_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends value 1 and then value 0 for code 82 right away, so one click yields one
				// complete pair.
				listioner.xuni_shoubing(82,1);
				listioner.xuni_shoubing(82,0);
			}
		});

		button_yaogan = (JoystickView_nothread) rootView.findViewById(R.id.welink_cloudgame_button_left_yaogan);
		button_yaogan.setOnJoystickMoveListener(new JoystickView_nothread.OnJoystickMoveListener() {
			@Override
			public void onValueChanged(int angle, int power, int direction) {
				// Stored before forwarding so that onkeyMethod can resend them when a trigger
				// changes.
				left_lastangle = angle;
				left_power = power;
				left_direction = direction;
				listioner.onValueChanged(left_lastangle,left_power,left_direction,LB,RB);
			}

			@Override
			public void onBarClick(int status) {
				// A press on the stick itself is forwarded as the left thumb button with the
				// status the stick view supplies.
				listioner.onBarClick(KeyEvent.KEYCODE_BUTTON_THUMBL,status);
			}
		},120);



		// This view reports through onValueChangedRight too, but it is set GONE here and again in
		// init, so the right area drives the right-stick reports.
		button_right_yaogan = (JoystickView_nothread) rootView.findViewById(R.id.welink_cloudgame_button_right_yaogan);
		button_right_yaogan.setOnJoystickMoveListener(new JoystickView_nothread.OnJoystickMoveListener() {
			@Override
			public void onValueChanged(int angle, int power, int direction) {
				int right_lastangle = angle;
				int right_power = power;
				int right_direction = direction;

				listioner.onValueChangedRight(right_lastangle,right_power,right_direction,LB,RB);

			}
			@Override
			public void onBarClick(int status) {
				listioner.onBarClick(KeyEvent.KEYCODE_BUTTON_THUMBR,status);
			}
		},120);
		button_right_yaogan.setVisibility(GONE);


		btn_SHIZI = (ShiZiView_nothread) findViewById(R.id.welink_cloudgame_button_shizi);

		// Only the direction is used; angle and power from the cross view are ignored.
		btn_SHIZI.setOnJoystickMoveListener(new ShiZiView_nothread.OnJoystickMoveListener() {
			@Override
			public void onValueChanged(int angle, int power, int direction) {
				getShiZhiKeyStr(direction);
			}
		},100);



	}




	/**
	 * Resends a left-stick report; onkeyMethod calls it with the stored left_* values whenever LB
	 * or RB changes.
	 */
	protected void left_valueChange(int angle,int power,int direction,int lb,int rb) {

		listioner.onValueChanged(angle,power,direction,lb,rb);

	}

	/**
	 * Turns cross-view directions into d-pad calls while keeping at most one d-pad key held,
	 * tracked in keynum. Direction 1 maps to DPAD_RIGHT, 3 to UP, 5 to LEFT and 7 to DOWN, with
	 * the same 0/1 values onkeyMethod sends on ACTION_DOWN and ACTION_UP. Trace: keynum -1 and 3
	 * gives UP 0 and keynum 3; then 1 gives UP 1, RIGHT 0 and keynum 1; then 0 gives RIGHT 1 and
	 * keynum -1. Repeating the held direction falls to default and sends nothing.
	 */
	protected void getShiZhiKeyStr(int angle){

		switch (angle){
			// Direction 0 sends the closing value 1 for whichever key is held and clears keynum;
			// with nothing held it sends nothing.
			case 0:

				switch (keynum){
					case 1:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,1);
						break;
					case 3:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,1);
						break;
					case 5:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,1);
						break;
					case 7:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,1);
						break;
					default:
						break;
				}
				keynum=-1;
				break;
			case 1:

				// Switching from another held direction first sends 1 for the old key, then 0 for
				// the new one, so two d-pad keys are never open at once.
				switch (keynum){
					case -1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,0);
						break;
					case 3:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,0);
						break;
					case 5:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,0);
						break;
					case 7:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,0);
						break;
					default:
						break;
				}
				break;

			// Even directions (2, 4, 6, 8) send nothing and leave keynum unchanged, so a key held
			// before them stays held.
			case 2:
				break;

			case 3:

				switch (keynum){
					case -1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,0);
						break;
					case 1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,0);
						break;
					case 5:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,0);
						break;
					case 7:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,0);
						break;
					default:
						break;
				}
				break;

			case 4:
				break;

			case 5:

				switch (keynum){
					case -1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,0);
						break;
					case 1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,0);
						break;
					case 3:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,0);
						break;
					case 7:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,0);
						break;
					default:
						break;
				}
				break;

			case 6:
				break;

			case 7:

				switch (keynum){
					case -1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,0);
						break;
					case 1:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,0);
						break;
					case 3:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,0);
						break;
					case 5:
						keynum = angle;
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT,1);
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN,0);
						break;
					default:
						break;
				}
				break;

			default:

				break;
		}
	}


	private RelativeLayout welink_cloudgame_root_layout;

	/**
	 * Reads status_bar_height by reflection from the internal dimen class and only logs its pixel
	 * size; any failure is caught and printed.
	 */
	private void getStateBar2() {
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			LogUtils.a("状态栏高度","**getStatusBarHeight2**" + getResources().getDimensionPixelSize(x));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Fills screen_W and screen_H from the display's real size, which includes system decorations,
	 * then may narrow screen_W.
	 */
	private void getWindowWidht() {

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		Point outSize = new Point();
		display.getRealSize(outSize);

		int height = getStatusBarHeight(context);

		screen_W = outSize.x;
		screen_H = outSize.y;

		// When either DisplayUtils check passes, screen_W is cut by DisplayUtils.c's value, or by
		// the status bar height when that value is 0. Example: real width 2340 with c returning 0
		// and a status bar of 80 gives screen_W 2260.
		if (DisplayUtils.b(context)||DisplayUtils.a(context)) {
			int screenCout = DisplayUtils.c(context);
			if (screenCout == 0) {
				screen_W = outSize.x - height;
			}else {
				screen_W = outSize.x - screenCout;
			}

		}
	}

	/**
	 * getIdentifier returns 0 when the platform has no such dimen, and the method then returns 0.
	 */
	public int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		LogUtils.a("状态栏高度","**getStatusBarHeight**" + result);
		return result;
	}


	/**
	 * Chooses one layout source using the START entry as the marker for a saved set: the "change"
	 * set, else the "defatule" set, else the computed default from init. The choice depends on
	 * StringUtils.b.
	 */
	private void initGamePad() {
		String v = preferences.getString("change" + R.id.welink_cloudgame_button_START, "");
		if (StringUtils.b(v)) {
			updateView("change");
		} else {
			String defatule = preferences.getString("defatule" + R.id.welink_cloudgame_button_START, "");
			if(StringUtils.b(defatule)){
				updateView("defatule");
			}else {
				init();
			}
		}
	}

	/**
	 * Places every control by absolute margins in the RelativeLayout. Each distance is passed
	 * through DimenUtils.a first. Right- and bottom-aligned items subtract an inset and their own
	 * size from screen_W or screen_H, so these sizes must already be set in the layout params.
	 */
	private void init() {

		RelativeLayout.LayoutParams layoutParams;
		int top_view_distance = 15 ; //上边距
		int left_view_distance = 25 ; //左边距
		int top_interval_view_distance = 10 ; //间隔上边距

		layoutParams = (RelativeLayout.LayoutParams) btn_LT.getLayoutParams();
		layoutParams.topMargin = DimenUtils.a(context,top_view_distance);
		layoutParams.leftMargin = DimenUtils.a(context,left_view_distance);
		btn_LT.setLayoutParams(layoutParams);
		btn_LT.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_LB.getLayoutParams();
		// Stacks LB under LT: LT's top, plus the gap, plus LB's own height.
		layoutParams.topMargin = ((RelativeLayout.LayoutParams) btn_LT.getLayoutParams()).topMargin + DimenUtils.a(context,top_interval_view_distance) + layoutParams.height;
		layoutParams.leftMargin = DimenUtils.a(context,left_view_distance);
		btn_LB.setLayoutParams(layoutParams);
		btn_LB.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_RT.getLayoutParams();
		layoutParams.topMargin = DimenUtils.a(context,top_view_distance);
		// Right-aligned: if DimenUtils.a(context,25) gives 50 and the width is 100 on a 2000-wide
		// screen, leftMargin is 2000 - 50 - 100 = 1850.
		layoutParams.leftMargin = screen_W - DimenUtils.a(context,left_view_distance) - layoutParams.width;
		layoutParams.rightMargin = DimenUtils.a(context,left_view_distance);
		btn_RT.setLayoutParams(layoutParams);
		btn_RT.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_RB.getLayoutParams();
		layoutParams.topMargin = ((RelativeLayout.LayoutParams) btn_RT.getLayoutParams()).topMargin + DimenUtils.a(context,top_interval_view_distance) + layoutParams.height;
		// RB reuses RT's computed leftMargin, so the two stay in one column.
		layoutParams.leftMargin = ((RelativeLayout.LayoutParams) btn_RT.getLayoutParams()).leftMargin;
		btn_RB.setLayoutParams(layoutParams);
		btn_RB.setVisibility(VISIBLE);


		layoutParams = (RelativeLayout.LayoutParams) btn_BACK.getLayoutParams();
		layoutParams.topMargin = DimenUtils.a(context,top_view_distance);
		// BACK and START use the same inset of 219, from the left and from the right, so they
		// mirror each other about the centre.
		layoutParams.leftMargin = DimenUtils.a(context,219);
		btn_BACK.setLayoutParams(layoutParams);
		btn_BACK.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_START.getLayoutParams();
		layoutParams.topMargin = DimenUtils.a(context,top_view_distance);
		layoutParams.leftMargin = screen_W - DimenUtils.a(context,219) - layoutParams.width;
		btn_START.setLayoutParams(layoutParams);
		btn_START.setVisibility(VISIBLE);


		RelativeLayout.LayoutParams button_yaogan_Layout = (RelativeLayout.LayoutParams) button_yaogan.getLayoutParams();
		// Bottom-aligned: the stick's bottom edge sits the given inset above screen_H.
		button_yaogan_Layout.topMargin = screen_H - DimenUtils.a(context,13) - button_yaogan_Layout.height;
		button_yaogan_Layout.leftMargin = DimenUtils.a(context,17);
		button_yaogan.setLayoutParams(button_yaogan_Layout);
		button_yaogan.setVisibility(VISIBLE);


		RelativeLayout.LayoutParams button_yaogan_Layout__right = (RelativeLayout.LayoutParams) button_right_yaogan.getLayoutParams();
		button_yaogan_Layout__right.topMargin = screen_H - DimenUtils.a(context,16) - button_yaogan_Layout__right.height;
		button_yaogan_Layout__right.leftMargin = screen_W - DimenUtils.a(context,182) - button_yaogan_Layout__right.width;
        button_right_yaogan.setLayoutParams(button_yaogan_Layout__right);
        // Placed, but kept hidden like in initView; the right touch area takes its role.
        button_right_yaogan.setVisibility(GONE);


		RelativeLayout.LayoutParams LS = (RelativeLayout.LayoutParams) btn_LS.getLayoutParams();
		// LS sits directly on top of the left stick, with its bottom edge at the stick's top.
		LS.topMargin  = button_yaogan_Layout.topMargin - LS.height;
		LS.leftMargin = DimenUtils.a(context,21);
		btn_LS.setLayoutParams(LS);
		btn_LS.setVisibility(VISIBLE);

		RelativeLayout.LayoutParams RS = (RelativeLayout.LayoutParams) btn_RS.getLayoutParams();
		// RS takes its top from the left stick too, so LS and RS share one row at opposite sides.
		RS.topMargin  = button_yaogan_Layout.topMargin - RS.height;
		RS.leftMargin = screen_W - DimenUtils.a(context,21) - RS.width;
		btn_RS.setLayoutParams(RS);
		btn_RS.setVisibility(VISIBLE);



		RelativeLayout.LayoutParams shizi_layoutParams = (RelativeLayout.LayoutParams) btn_SHIZI.getLayoutParams();
		shizi_layoutParams.topMargin = screen_H - DimenUtils.a(context,16) - shizi_layoutParams.height;
		// The cross goes to the right of the left stick: stick left, plus stick width, plus a gap.
		shizi_layoutParams.leftMargin = button_yaogan_Layout.leftMargin + button_yaogan_Layout.width + DimenUtils.a(context,38);
		btn_SHIZI.setLayoutParams(shizi_layoutParams);
		btn_SHIZI.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_B.getLayoutParams();
		// The face buttons form a diamond: B nearest the right edge, Y above, X on B's row further
		// left, and A at the bottom. Y and A share the 61 inset.
		layoutParams.topMargin = screen_H - DimenUtils.a(context,58) - layoutParams.height;
		layoutParams.leftMargin = screen_W - DimenUtils.a(context,20) - layoutParams.width;
		btn_B.setLayoutParams(layoutParams);
		btn_B.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_Y.getLayoutParams();
		layoutParams.topMargin = screen_H - DimenUtils.a(context,99) - layoutParams.height;
		layoutParams.leftMargin = screen_W - DimenUtils.a(context,61) - layoutParams.width;
		btn_Y.setLayoutParams(layoutParams);
		btn_Y.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_X.getLayoutParams();
		layoutParams.topMargin = ((RelativeLayout.LayoutParams) btn_B.getLayoutParams()).topMargin;
		layoutParams.leftMargin = screen_W - DimenUtils.a(context,103) - layoutParams.width;
		btn_X.setLayoutParams(layoutParams);
		btn_X.setVisibility(VISIBLE);

		layoutParams = (RelativeLayout.LayoutParams) btn_A.getLayoutParams();
		layoutParams.topMargin = screen_H - DimenUtils.a(context,16) - layoutParams.height;
		layoutParams.leftMargin = screen_W - DimenUtils.a(context,61) - layoutParams.width;
		btn_A.setLayoutParams(layoutParams);
		btn_A.setVisibility(VISIBLE);

	}


	/**
	 * 触摸手柄按钮
	 */
	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		Message msg = new Message();
		Instrumentation m_Instrumentation = new Instrumentation();
		int action = ev.getAction();
		str = "";
		// Maps the touched view's id to an internal code in str (START 5, X 6, B 7, Y 8, A 9,
		// SELECT 10, LB 20, RB 30, LT 40, RT 50, LS 60, RS 70) for onkeyMethod.
		int vid = v.getId();

		if(vid == R.id.welink_cloudgame_button_START){
			str = 5+"";
		}else if(vid == R.id.welink_cloudgame_button_X){
			str = 6+"";

		}else if(vid == R.id.welink_cloudgame_button_B){
			str = 7+"";

		}else if(vid == R.id.welink_cloudgame_button_Y){
			str = 8+"";

		}else if(vid == R.id.welink_cloudgame_button_A){
			str = 9+"";

		}else if(vid == R.id.welink_cloudgame_button_SELECT){
			str = 10+"";

		}else if(vid == R.id.welink_cloudgame_button_LB){
			str = 20+"";

		}else if(vid == R.id.welink_cloudgame_button_RB){
			str = 30+"";

		}else if(vid == R.id.welink_cloudgame_button_LT){
			str = 40+"";

		}else if(vid == R.id.welink_cloudgame_button_RT){
			str = 50+"";

		}else if(vid == R.id.welink_cloudgame_button_LS){
			str = 60+"";

		}else if(vid == R.id.welink_cloudgame_button_RS){
			str = 70+"";

		}
		else if(vid == R.id.welink_cloudgame_view_right){

			// The right area consumes its events by returning true, so it keeps getting the MOVE
			// and UP events right_joy_Method needs.
			right_joy_Method(ev);

			return true;
		}
		// str stays empty for an id that matched no branch; StringUtils.b decides whether a code
		// is sent.
		if (!StringUtils.b(str)){
			return false;
		}
		switch (v.getId()) {
			default:
				// The switch has only a default, so every mapped code reaches onkeyMethod with the
				// raw, unmasked action.
				onkeyMethod(action,Integer.parseInt(str));
				break;
		}
		return false;
	}
	/**
	 * When run, it sets cancleMove and stops if both differences it checks are below 5; otherwise
	 * it reposts itself on handler every 200 ms.
	 */
	private Runnable sendKeyRunnable = new Runnable() {
		@Override
		public void run() {
			if (( xPosition- lastMotionY < 5 &&  yPosition- lastMotionY < 5 )) {
				cancleMove = true;
				return;
			}
			handler.postDelayed(this, 200);
		}
	};
	/**
	 * Touch coordinates in the right area's own space, as MotionEvent.getX/getY report them;
	 * centerX/centerY mark where the floating stick is anchored.
	 */
	private int xPosition = 0;
	private int yPosition = 0;

	private double centerX = 0;
	private double centerY = 0;

	/**
	 * Distance in pixels that getPower treats as 100 percent.
	 */
	private int joystickRadius = 80;

	/**
	 * getAngle writes lastAngle and getDirection reads it, so getAngle must run first; getAngle
	 * also reads it to pick -180 or 180.
	 */
	private int lastAngle = 0;
	private int lastPower = 0;

	/**
	 * Degrees per radian (180/π).
	 */
	private final double RAD = 57.2957795;

	/**
	 * Returns degrees with 0 pointing up and increasing clockwise to 180 at the bottom, negative
	 * on the left side. Screen y grows downward, so dx=10, dy=-10 gives atan(-1) = -45, plus 90 =
	 * 45; dx=-10, dy=-10 gives atan(1) = 45, minus 90 = -45.
	 */
	private int getAngle() {
		if (xPosition > centerX) {
			if (yPosition < centerY) {
				return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD + 90);
			} else if (yPosition > centerY) {
				return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD) + 90;
			} else {
				return lastAngle = 90;
			}
		} else if (xPosition < centerX) {
			if (yPosition < centerY) {
				return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD - 90);
			} else if (yPosition > centerY) {
				return lastAngle = (int) (Math.atan((yPosition - centerY) / (xPosition - centerX)) * RAD) - 90;
			} else {
				return lastAngle = -90;
			}
		} else {
			// Straight up or no offset gives 0; straight down keeps the sign of the previous
			// angle, so the value does not flip between 180 and -180.
			if (yPosition <= centerY) {
				return lastAngle = 0;
			} else {
				if (lastAngle < 0) {
					return lastAngle = -180;
				} else {
					return lastAngle = 180;
				}
			}
		}
	}


	// 方向
	private int getDirection() {
		// While both lastPower and lastAngle are 0 the result is 0.
		if (lastPower == 0 && lastAngle == 0) {
			return 0;
		}
		int tmpAngle;
		// Converts to a counterclockwise angle from the right: 90 becomes 0, 0 becomes 90, -90
		// becomes 180 and 180 becomes 270.
		if (lastAngle <= 0) {
			tmpAngle = 90 + (lastAngle * -1);
		} else {
			if (lastAngle <= 90) {
				tmpAngle = 90 - lastAngle;
			} else {
				tmpAngle = 360 - (lastAngle - 90);
			}
		}

		// Adding 22 centres each 45-degree sector on its direction: right gives 22/45+1 = 1, up
		// 112/45+1 = 3, left 202/45+1 = 5, down 292/45+1 = 7, with the diagonals on even numbers.
		tmpAngle = tmpAngle + 22;
		int direction = (tmpAngle / 45) + 1;
		// Angles just below 360 spill to 9; for example lastAngle 100 gives 350+22 = 372, 372/45+1
		// = 9, which wraps to 1 (right).
		if (direction <= 8) {
			return direction;
		} else {
			return 1;
		}
	}

	// 获取每次移动摇杆所在位置的百分比
	private int getPower() {
		int distance = 0;
		// Distance from the centre as a percent of joystickRadius: dx=30, dy=40 gives 50*100/80 =
		// 62; anything at 80 or beyond is capped at 100.
		distance = (int) ((Math.sqrt(Math.pow((xPosition - centerX), 2) + Math.pow((yPosition - centerY), 2)) * 100) / joystickRadius);
		if (distance >= 100) {
			return 100;
		} else {
			return distance;
		}
	}

	/**
	 * Created during construction, so it posts to the Looper of the thread that builds the view.
	 */
	private Handler handler = new Handler();
	/**
	 * Set once a move has been processed, so ACTION_UP sends a reset only after the stick was
	 * used.
	 */
	boolean rightjoy = false;
	float lastMotionX;
	float lastMotionY;

	/**
	 * True between a second finger going down and it lifting; while true, moves report zero
	 * instead of a direction.
	 */
	boolean cancleMove = false;


	public void right_joy_Method(MotionEvent ev) {
		// Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match their cases
		// for any finger.
		int action = ev.getAction() & 0xff;

		switch (action) {
			case MotionEvent.ACTION_UP:
				// Clears the anchor and motion history and reports a centred stick, so the next
				// touch starts fresh.
				if (rightjoy) {
					rightjoy = false;
					centerX = 0;
					centerY = 0;
					xPosition = 0;
					yPosition = 0;
					lastMotionX = 0;
					lastMotionY = 0;
					listioner.onValueChangedRight(0,0,0,LB,RB);
				}

				break;
			case MotionEvent.ACTION_DOWN:
				// The stick floats: wherever the finger lands becomes its centre.
				centerX = ev.getX();
				centerY = ev.getY();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				cancleMove = true;
				break;
			case MotionEvent.ACTION_MOVE:

				if(!cancleMove) {
					xPosition = (int) ev.getX();
					yPosition = (int) ev.getY();
					rightjoy = true;
					// A move of under 3 px on both axes since the last event reports zero and
					// re-anchors on the finger. A resting finger therefore centres the stick, and
					// the next motion is measured from there.
					if (Math.abs(xPosition - lastMotionX) < 3 && Math.abs(yPosition - lastMotionY) < 3) {
						listioner.onValueChangedRight(0,0,0,LB,RB);
						centerX = xPosition;
						centerY = yPosition;
					} else {
						// Java evaluates arguments left to right, so getAngle updates lastAngle
						// before getDirection reads it; power is always sent as 100 here.
						listioner.onValueChangedRight(getAngle(), 100, getDirection(),LB,RB);
					}
				}else{
					listioner.onValueChangedRight(0, 0, 0,LB,RB);
				}
				// Updated even on the cancelled path; xPosition and yPosition then hold their
				// previous values.
				lastMotionX = xPosition;
				lastMotionY = yPosition;

				break;
			case MotionEvent.ACTION_POINTER_UP:
				cancleMove = false;
				break;
		}
	}

	/**
	 * Shared field written on each onTouch call and read in the same call.
	 */
	private String str;

	/** 带手动发送键值 */
	public void onkeyMethod(int keyAction, int keyEventCode) {
		// Turns an internal button code into listioner calls: 0 on ACTION_DOWN and 1 on ACTION_UP
		// for ordinary buttons. Codes 40 and 50 are handled as analog triggers through LB/RB and
		// left_valueChange. Unknown codes send nothing.
		switch (keyAction) {
			case MotionEvent.ACTION_DOWN:
				switch (keyEventCode) {
					case 1:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT  ,0 );
						break;
					case 2:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT  ,0 );
						break;
					case 3:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP  ,0 );
						break;
					case 4:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN  ,0 );
						break;
					case 5:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_START  ,0 );

						break;
					case 6:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_X  ,0 );
						break;
					case 7:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_B  ,0 );

						break;
					case 8:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_Y  ,0 );

						break;
					case 9:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_A  ,0 );
						break;
					case 10:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_SELECT  ,0 );
						break;
					case 20://LB
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_L1  ,0 );
						break;
					case 30://RB
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_R1  ,0 );
						break;
					// Holding a trigger does not send a key; it raises LB or RB to 255 and resends
					// the last left-stick report carrying the new value.
					case 40://L2
						LB = 255;
						left_valueChange(left_lastangle,left_power,left_direction,LB,RB);
						break;
					case 50://R2
						RB = 255;
						left_valueChange(left_lastangle,left_power,left_direction,LB,RB);
						break;
					case 60://左摇杆键

						// LS and RS send raw numeric codes rather than KeyEvent constants, with
						// the same 0/1 values.
						listioner.xuni_shoubing(106,0 );
						break;
					case 70://右摇杆键

						listioner.xuni_shoubing(107,0 );
						break;
					default:

						break;
				}
			break;
			case MotionEvent.ACTION_UP:
				switch (keyEventCode) {
					case 1:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_LEFT  ,1 );
						break;
					case 2:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_RIGHT  ,1 );
						break;
					case 3:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_UP  ,1 );
						break;
					case 4:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_DPAD_DOWN  ,1 );
						break;
					case 5:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_START  ,1 );

						break;
					case 6:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_X  ,1 );
						break;
					case 7:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_B  ,1 );

						break;
					case 8:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_Y  ,1 );

						break;
					case 9:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_A  ,1 );
						break;
					case 10:
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_SELECT  ,1 );

						break;
					case 20://LB
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_L1  ,1 );
						break;
					case 30://RB
						listioner.xuni_shoubing(KeyEvent.KEYCODE_BUTTON_R1  ,1 );
						break;
					case 40://L2
						LB = 0;
						left_valueChange(left_lastangle,left_power,left_direction,LB,RB);
						break;
					case 50://R2
						RB = 0;
						left_valueChange(left_lastangle,left_power,left_direction,LB,RB);
						break;
					case 60://左摇杆键
						listioner.xuni_shoubing(106,1 );

						break;
					case 70://右摇杆键

						listioner.xuni_shoubing(107,1 );
						break;
					default:

						break;
				}
				break;
			// During moves, triggers reassert 255, and codes 6–9 send other raw numbers with 0 on
			// every move event; other codes send nothing.
			case MotionEvent.ACTION_MOVE:
				switch (keyEventCode) {
					case 40://L2
						LB = 255;
						left_valueChange(left_lastangle,left_power,left_direction,LB,RB);
						break;
					case 50://R2
						RB = 255;
						left_valueChange(left_lastangle,left_power,left_direction,LB,RB);

						break;
					case 6:
						listioner.xuni_shoubing(99 ,0 );

						break;
					case 7:
						listioner.xuni_shoubing(97 ,0 );
						break;
					case 8:
						listioner.xuni_shoubing(100 ,0 );
						break;
					case 9:
						listioner.xuni_shoubing(96 ,0 );
						break;
					default:
						break;
				}
				break;
			// Nothing is sent on ACTION_CANCEL, so LB/RB and held buttons keep their last state
			// until a later ACTION_UP.
			case MotionEvent.ACTION_CANCEL:

				break;

			default:
		}
	}

	/**
	 * Picks the "change" set when StringUtils.b accepts its START entry, otherwise "defatule";
	 * unlike initGamePad it never falls back to init.
	 */
	public void updateView() {
		String CHANGE = preferences.getString("change" + R.id.welink_cloudgame_button_START, "");
		if (StringUtils.b(CHANGE)) {
			updateView("change");
		}else {
			updateView("defatule");
		}
	}

	/**
	 * Applies one saved set to every id in listView. Ids with no entry accepted by StringUtils.a
	 * keep their current position.
	 */
	public void updateView(String flag) {
		int ids = 0 ;
		for (int i = 0; i < listView.size(); i++) {
			ids = listView.get(i);
			RelativeLayout.LayoutParams layoutParams;
			try{
				layoutParams = (RelativeLayout.LayoutParams) findViewById(ids).getLayoutParams();
				String sss = preferences.getString(flag + ids, "");
				if (!StringUtils.a(sss)) {
					// The record is left:top:right:bottom:width:height; "40:30:0:0:120:120" gives
					// leftMargin 40, topMargin 30, width and height 120.
					String[] split = sss.split(":");

					layoutParams.leftMargin = Integer.parseInt(split[0]);
					layoutParams.topMargin = Integer.parseInt(split[1]);
					layoutParams.rightMargin = Integer.parseInt(split[2]);
					layoutParams.bottomMargin = Integer.parseInt(split[3]);
					layoutParams.width = Integer.parseInt(split[4]);
					layoutParams.height = Integer.parseInt(split[5]);
					// A saved size of 0 by 0 means hidden: the view is set GONE and left
					// unpositioned.
					if (layoutParams.width == 0 && layoutParams.height == 0) {
						LogUtils.a("自定义手柄 ===CloudGameJoy---updateView-=------>", "flag+ids=" + ids + "   " + layoutParams.leftMargin + ":" + layoutParams.topMargin + ":" + layoutParams.rightMargin + ":" + layoutParams.bottomMargin + ":" + layoutParams.width + ":" + layoutParams.height);
						findViewById(ids).setVisibility(GONE);
						continue;
					} else {
						if(findViewById(ids).getVisibility() == GONE){
							findViewById(ids).setVisibility(VISIBLE);
						}
					}
					// Views from the "defatule" set are made visible whatever their prior state.
					if (flag.contains("defatule")) {
						if (findViewById(ids).getVisibility() == GONE) {
							findViewById(ids).setVisibility(VISIBLE);
						}
					}
					LogUtils.a("自定义手柄 ===CloudGameJoy---updateView-=------>", "flag+ids=" + ids + "   " + layoutParams.leftMargin + ":" + layoutParams.topMargin + ":" + layoutParams.rightMargin + ":" + layoutParams.bottomMargin + ":" + layoutParams.width + ":" + layoutParams.height);
					findViewById(ids).setLayoutParams(layoutParams);
				}
			}catch (Exception e){
				e.printStackTrace();
				LogUtils.a("自定义手柄 ===报错ID：",ids + "");
			}
		}
	}

	/**
	 * Each constructor stores context before initView, which reads it for preferences.
	 */
	public CloudGameJoystickViewTest(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	public CloudGameJoystickViewTest(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	public CloudGameJoystickViewTest(Context context) {
		super(context);
		this.context = context;
		initView();
	}
}
