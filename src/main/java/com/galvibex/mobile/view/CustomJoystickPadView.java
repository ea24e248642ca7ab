/*
 * Lays out a full-screen on-screen gamepad, places its controls at computed default positions, and
 * lets the user reset, restore or save those positions. Positions live in the "joystick_config"
 * preferences as six colon-separated integers per control, under a key made of a tag ("defatule"
 * or "change") followed by the view id. initView builds everything in a fixed order: preferences
 * and the id list, inflation, screen size, view lookup, computed defaults, then any saved "change"
 * layout laid over them. While attached, each global layout pass snapshots positions under
 * "defatule", and the edit button's popup reads and writes these entries.
 */
package com.galvibex.mobile.view;

import a.a.a.c.LogUtil;
import a.a.a.c.NotchUtil;
import a.a.a.c.StringUtil;
import a.a.a.c.DimenUtil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvibex.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * gamepad版本的自定义布局
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CustomJoystickPadView extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Host activity; it supplies preferences, the inflater, display metrics and the popup's
     * window.
     */
    private Activity mGontext;
    private GloudLeftInDialog_test dialog;
    private View rootView; //布局对象
    private ImageView isShowButton;//编辑按钮
    private ImageView close_btn;       //关闭按钮
    private CustomConfigDialog popWindow;


    //自定view对象

    private CustomView btn_LT;
    private CustomView btn_RT;
    private CustomView btn_LB;
    private CustomView btn_RB;
    private CustomView btn_BACK;
    private CustomView btn_START;
    private CustomView btn_L_JOY;
    private CustomView btn_R_JOY;

    /**
     * Face buttons; each gets the shared edit button through setEditBtn in findView.
     */
    private CustomView btn_A;
    private CustomView btn_B;
    private CustomView btn_X;
    private CustomView btn_Y;

    /**
     * Looked up and given the edit button, but its id is not in listView, so no position is saved
     * or restored for it.
     */
    private CustomView btn_MENU;
    private CustomView btn_LS;
    private CustomView btn_RS;
    private CustomView btn_SHIZI;

    //存储布局信息
    private SharedPreferences preferences;

    //屏幕的宽高
    private int screen_W;
    /**
     * Reference screen size in pixels; init places controls against it and saveParams derives the
     * right and bottom margins from it.
     */
    private int screen_H;
    /**
     * Ids of the controls whose positions are persisted, in the order addView adds them;
     * updateView, saveParams and deleteChangeViewInfo all walk this list.
     */
    private List<Integer> listView;

    /**
     * Must run before updateView or saveParams, which do nothing while the list is empty. START is
     * added first, so it is the first id saveParams("defatule") checks before it can return early.
     */
    private void addView() {
        listView.add(R.id.welink_cloudgame_button_START);
        listView.add(R.id.welink_cloudgame_button_X);
        listView.add(R.id.welink_cloudgame_button_B);
        listView.add(R.id.welink_cloudgame_button_Y);
        listView.add(R.id.welink_cloudgame_button_A);

        listView.add(R.id.welink_cloudgame_button_LS);
        listView.add(R.id.welink_cloudgame_button_RS);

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
     * Clears saved "change" positions so that only the default snapshot remains for updateView to
     * use.
     */
    private void deleteChangeViewInfo() {
        for (int ids : listView) {
            // Only keys that StringUtil.b accepts are removed; commit writes each removal
            // synchronously before the next id is checked.
            if (StringUtil.b(preferences.getString("change" + ids, ""))) {
                preferences.edit().remove("change" + ids).commit();
            }
        }

    }

    /**
     * Every field assigned here is dereferenced in init, so this has to run first; a missing id in
     * the inflated layout would make the setEditBtn call throw.
     */
    private void findView() {
        btn_LT = findViewById(R.id.welink_cloudgame_button_LT);
        btn_LT.setEditBtn(isShowButton);
        btn_RT = findViewById(R.id.welink_cloudgame_button_RT);
        btn_RT.setEditBtn(isShowButton);
        btn_LB = findViewById(R.id.welink_cloudgame_button_LB);
        btn_LB.setEditBtn(isShowButton);
        btn_RB = findViewById(R.id.welink_cloudgame_button_RB);
        btn_RB.setEditBtn(isShowButton);
        btn_BACK = findViewById(R.id.welink_cloudgame_button_SELECT);
        btn_BACK.setEditBtn(isShowButton);
        btn_START = findViewById(R.id.welink_cloudgame_button_START);
        btn_START.setEditBtn(isShowButton);
        btn_L_JOY = findViewById(R.id.welink_cloudgame_button_left_yaogan);
        btn_L_JOY.setEditBtn(isShowButton);
        btn_R_JOY = findViewById(R.id.welink_cloudgame_button_right_yaogan);
        btn_R_JOY.setEditBtn(isShowButton);

        btn_A = findViewById(R.id.welink_cloudgame_button_A);
        btn_A.setEditBtn(isShowButton);
        btn_B = findViewById(R.id.welink_cloudgame_button_B);
        btn_B.setEditBtn(isShowButton);
        btn_X = findViewById(R.id.welink_cloudgame_button_X);
        btn_X.setEditBtn(isShowButton);
        btn_Y = findViewById(R.id.welink_cloudgame_button_Y);
        btn_Y.setEditBtn(isShowButton);

        btn_LS = findViewById(R.id.welink_cloudgame_button_LS);
        btn_LS.setEditBtn(isShowButton);
        btn_RS = findViewById(R.id.welink_cloudgame_button_RS);
        btn_RS.setEditBtn(isShowButton);
        btn_SHIZI = findViewById(R.id.welink_cloudgame_button_shizi);
        btn_SHIZI.setEditBtn(isShowButton);

        btn_MENU = findViewById(R.id.welink_cloudgame_button_menu);
        btn_MENU.setEditBtn(isShowButton);
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getWindowWidht() {
        // Reads the full physical display size, status and navigation bars included, because
        // getRealSize is used rather than getSize.
        Display defaultDisplay = ((WindowManager) mGontext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        Point point = new Point();

        defaultDisplay.getRealSize(point);
        //状态栏的高度
        int statusBarHeight = getStatusBarHeight(mGontext);
        screen_W = point.x;
        screen_H = point.y;
        // When either notch check passes, only the width is reduced: by NotchUtil.c's value, or by
        // the status bar height when that value is 0. For example, a width of 2340 with a value of
        // 80 gives screen_W 2260, and screen_H keeps the real height.
        if (NotchUtil.b(mGontext) || NotchUtil.a(mGontext)) {
            //头顶刘海的高度
            int notchHeight = NotchUtil.c(mGontext);
            if (notchHeight == 0) {
                screen_W = point.x - statusBarHeight;
            } else {
                screen_W = point.x - notchHeight;
            }
            LogUtil.a("自定义手柄 ===实际", "宽==" + screen_W + "  高==" + screen_H + " notchHeight=" + notchHeight);
        }

        LogUtil.a("自定义手柄 ===实际", "宽==" + screen_W + "  高==" + screen_H);
    }


    /**
     * Computes default margins for every persisted control from screen_W and screen_H; the
     * right-side controls are anchored by subtracting their own width from the screen width.
     */
    private void init() {
        //手柄按钮
        RelativeLayout.LayoutParams btn_LT_params = (RelativeLayout.LayoutParams) btn_LT.getLayoutParams();
        btn_LT_params.topMargin = DimenUtil.a(mGontext, 15);
        btn_LT_params.leftMargin = DimenUtil.a(mGontext, 25);
        btn_LT.setLayoutParams(btn_LT_params);
        btn_LT.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_LB_params = (RelativeLayout.LayoutParams) btn_LB.getLayoutParams();
        // LB sits below LT: LT's top plus a gap plus LB's own height. If LT's top is 45, the gap
        // is 30 and LB's height is 120, LB's topMargin becomes 195.
        btn_LB_params.topMargin = btn_LT_params.topMargin + DimenUtil.a(mGontext, 10) + btn_LB_params.height;
        btn_LB_params.leftMargin = DimenUtil.a(mGontext, 25);
        btn_LB.setLayoutParams(btn_LB_params);
        btn_LB.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_RT_params = (RelativeLayout.LayoutParams) btn_RT.getLayoutParams();
        btn_RT_params.topMargin = btn_LT_params.topMargin;
        // Anchors RT to the right edge. With screen_W 2340, a DimenUtil.a result of 75 and a width
        // of 150, leftMargin is 2115, so the right edge lands at 2265, 75 px from the screen edge.
        btn_RT_params.leftMargin = screen_W - DimenUtil.a(mGontext, 25) - btn_RT_params.width;
        btn_RT_params.rightMargin = DimenUtil.a(mGontext, 25);
        btn_RT.setLayoutParams(btn_RT_params);
        btn_RT.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_RB_params = (RelativeLayout.LayoutParams) btn_RB.getLayoutParams();
        btn_RB_params.topMargin = btn_RT_params.topMargin + DimenUtil.a(mGontext, 10) + btn_RB_params.height;
        btn_RB_params.leftMargin = btn_RT_params.leftMargin;
        btn_RB.setLayoutParams(btn_RB_params);
        btn_RB.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_SELECT_params = (RelativeLayout.LayoutParams) btn_BACK.getLayoutParams();
        btn_SELECT_params.topMargin = DimenUtil.a(mGontext, 15);
        btn_SELECT_params.leftMargin = DimenUtil.a(mGontext, 219);
        btn_BACK.setLayoutParams(btn_SELECT_params);
        btn_BACK.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_START_params = (RelativeLayout.LayoutParams) btn_START.getLayoutParams();
        btn_START_params.topMargin = DimenUtil.a(mGontext, 15);
        btn_START_params.leftMargin = screen_W - DimenUtil.a(mGontext, 219) - btn_START_params.width;
        btn_START.setLayoutParams(btn_START_params);
        btn_START.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_LEFT_params = (RelativeLayout.LayoutParams) btn_L_JOY.getLayoutParams();
        // Bottom-anchored: the top is the screen height minus a gap minus the view's own height.
        btn_LEFT_params.topMargin = screen_H - DimenUtil.a(mGontext, 13) - btn_LEFT_params.height;
        btn_LEFT_params.leftMargin = DimenUtil.a(mGontext, 17);
        btn_L_JOY.setLayoutParams(btn_LEFT_params);
        btn_L_JOY.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_RIGHT_params = (RelativeLayout.LayoutParams) btn_R_JOY.getLayoutParams();
        btn_RIGHT_params.topMargin = screen_H - DimenUtil.a(mGontext, 16) - btn_RIGHT_params.height;
        btn_RIGHT_params.leftMargin = screen_W - DimenUtil.a(mGontext, 182) - btn_RIGHT_params.width;
        btn_R_JOY.setLayoutParams(btn_RIGHT_params);
        // The right stick starts hidden; only a "defatule" entry with a non-zero size makes
        // updateView show it again.
        btn_R_JOY.setVisibility(View.GONE);

        RelativeLayout.LayoutParams btn_L3_params = (RelativeLayout.LayoutParams) btn_LS.getLayoutParams();
        // L3 and R3 are both stacked directly above the left stick, using its topMargin minus
        // their own height.
        btn_L3_params.topMargin = btn_LEFT_params.topMargin - btn_L3_params.height;
        btn_L3_params.leftMargin = DimenUtil.a(mGontext, 21);
        btn_LS.setLayoutParams(btn_L3_params);
        btn_LS.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_R3_params = (RelativeLayout.LayoutParams) btn_RS.getLayoutParams();
        btn_R3_params.topMargin = btn_LEFT_params.topMargin - btn_R3_params.height;
        btn_R3_params.leftMargin = screen_W - DimenUtil.a(mGontext, 21) - btn_R3_params.width;
        btn_RS.setLayoutParams(btn_R3_params);
        btn_RS.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_shiSH_params = (RelativeLayout.LayoutParams) btn_SHIZI.getLayoutParams();
        btn_shiSH_params.topMargin = screen_H - DimenUtil.a(mGontext, 16) - btn_shiSH_params.height;
        // The cross pad is placed to the right of the left stick: the stick's left margin plus its
        // width plus a gap.
        btn_shiSH_params.leftMargin = btn_LEFT_params.leftMargin + btn_LEFT_params.width + DimenUtil.a(mGontext, 38);
        btn_SHIZI.setLayoutParams(btn_shiSH_params);
        btn_SHIZI.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_B_params = (RelativeLayout.LayoutParams) btn_B.getLayoutParams();
        btn_B_params.topMargin = screen_H - DimenUtil.a(mGontext, 58) - btn_B_params.height;
        btn_B_params.leftMargin = screen_W - DimenUtil.a(mGontext, 20) - btn_B_params.width;
        btn_B.setLayoutParams(btn_B_params);
        btn_B.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_Y_params = (RelativeLayout.LayoutParams) btn_Y.getLayoutParams();
        btn_Y_params.topMargin = screen_H - DimenUtil.a(mGontext, 99) - btn_Y_params.height;
        btn_Y_params.leftMargin = screen_W - DimenUtil.a(mGontext, 61) - btn_Y_params.width;
        btn_Y.setLayoutParams(btn_Y_params);
        btn_Y.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_X_params = (RelativeLayout.LayoutParams) btn_X.getLayoutParams();
        btn_X_params.topMargin = btn_B_params.topMargin;
        btn_X_params.leftMargin = screen_W - DimenUtil.a(mGontext, 103) - btn_X_params.width;
        btn_X.setLayoutParams(btn_X_params);
        btn_X.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams btn_A_params = (RelativeLayout.LayoutParams) btn_A.getLayoutParams();
        btn_A_params.topMargin = screen_H - DimenUtil.a(mGontext, 16) - btn_A_params.height;
        btn_A_params.leftMargin = screen_W - DimenUtil.a(mGontext, 61) - btn_A_params.width;
        btn_A.setLayoutParams(btn_A_params);
        btn_A.setVisibility(View.VISIBLE);
    }


    /**
     * Every constructor sets mGontext, which initView dereferences on its first line.
     */
    public CustomJoystickPadView(Activity mGontext, GloudLeftInDialog_test dialog) {
        super(mGontext);
        this.mGontext = mGontext;
        this.dialog = dialog;
        initView();
    }

    public CustomJoystickPadView(Activity mGontext) {
        super(mGontext);
        this.mGontext = mGontext;
        initView();
    }

    /**
     * <p>上下文和属性构造函数</p>
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public CustomJoystickPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // View inflation can pass a wrapped context, so the hosting Activity is unwrapped before
        // initView dereferences it.
        this.mGontext = findActivity(context);
        initView();
    }


    /**
     * <p>上下文构造函数</p>
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 默认样式
     */
    public CustomJoystickPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mGontext = findActivity(context);
        initView();
    }

    /**
     * Walks the getBaseContext chain and returns the first Activity it meets. If none is found, it
     * casts the original context, which throws ClassCastException when that context is not an
     * Activity.
     */
    private static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return (Activity) context;
    }

    private void initView() {
        // Preferences and listView must exist before inflation, because the later steps read both.
        preferences = mGontext.getSharedPreferences("joystick_config", Context.MODE_PRIVATE);
        listView = new ArrayList<>();
        rootView = LayoutInflater.from(mGontext).inflate(R.layout.welink_cloudgame_view_custom_gamejoystick_gamepad, this, true);

        isShowButton = (ImageView) this.findViewById(R.id.welink_cloudgame_isShowButton);
        close_btn = (ImageView) this.findViewById(R.id.welink_cloudgame_close_btn);

        // Screen size is taken from CloudGameJoystickViewTest's static fields first; the display
        // is measured only when either of them is 0.
        this.screen_W = CloudGameJoystickViewTest.screen_W;
        this.screen_H = CloudGameJoystickViewTest.screen_H;
        if (screen_W == 0 || screen_H == 0) {
            getWindowWidht();
        }
        // The order matters: findView fills the fields init uses, and addView fills the list
        // updateView walks. updateView("change") then overrides the computed defaults with any
        // saved user layout.
        findView();
        addView();
        init();
        updateView("change");

        isShowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();

            }
        });

        close_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no dialog set through setiGamePadDialog, the close button does nothing.
                if (iGamePadDialog != null) {
                    iGamePadDialog.closeDialog();
                }
            }
        });

    }

    /**
     * The three listeners map, in order, to the default, cancel and save buttons of
     * CustomConfigDialog's pad settings popup. Each one dismisses the popup after it acts.
     */
    private void showPopupWindow() {
        popWindow = new CustomConfigDialog(mGontext);
        popWindow.customPadSettingDialog(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset: applies the default snapshot first, then deletes the user layout, so the
                // removed keys read back as "" afterwards.
                updateView("defatule");
                deleteChangeViewInfo();
                popWindow.dismiss();
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel: START's "change" entry stands in for the whole user layout. If
                // StringUtil.b accepts it, the saved user layout is reapplied; otherwise the
                // defaults are.
                if (StringUtil.b(preferences.getString("change" + R.id.welink_cloudgame_button_START, ""))) {
                    updateView("change");
                } else {
                    updateView("defatule");
                }
                popWindow.dismiss();
            }
        }, new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save: records each control's current bounds as the user layout.
                saveParams("change");
                popWindow.dismiss();
            }
        });

        popWindow.show();
    }


    /**
     * Applies stored margins and size for each id under the given tag. The entry format is
     * left:top:right:bottom:width:height; for example, "100:200:40:60:150:150" sets leftMargin
     * 100, topMargin 200, rightMargin 40, bottomMargin 60 and a 150 by 150 size.
     */
    private void updateView(String tag) {
        for (int ids : listView) {
            try {
                // The params object is edited in place and assigned back only on the visible path;
                // a hidden entry still overwrites the margins and size on it.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(ids).getLayoutParams();
                String param = preferences.getString(tag + ids, "");
                // Entries that StringUtil.a flags are skipped, leaving the margins that init
                // computed.
                if (StringUtil.a(param)) {
                    continue;
                }
                // A missing view, fewer than six fields or a non-numeric field throws; the catch
                // below logs the id and moves on to the next control.
                String[] lays = param.split(":");
                params.leftMargin = Integer.parseInt(lays[0]);
                params.topMargin = Integer.parseInt(lays[1]);
                params.rightMargin = Integer.parseInt(lays[2]);
                params.bottomMargin = Integer.parseInt(lays[3]);
                params.width = Integer.parseInt(lays[4]);
                params.height = Integer.parseInt(lays[5]);
                //宽高都为0表示该view已隐藏
                if (params.width == 0 && params.height == 0) {
                    // "0:0:0:0:0:0", written by saveParams for a GONE view, hides the control
                    // again.
                    findViewById(ids).setVisibility(GONE);
                } else {
                    // Only the default tag makes a hidden control visible again, so restoring
                    // "change" leaves visibility as it is unless the entry is all zeros.
                    if (tag.contains("defatule")) {
                        if (findViewById(ids).getVisibility() == GONE) {
                            findViewById(ids).setVisibility(VISIBLE);
                        }
                    }
                    findViewById(ids).setLayoutParams(params);
                }
            } catch (Exception e) {
                LogUtil.a("自定义手柄 ===报错ID：", "" + ids);
            }

        }
    }


    /**
     * Looks up the platform's "status_bar_height" dimension; returns 0 when the resource id is not
     * found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.a("自定义手柄 ===状态栏高度", "**getStatusBarHeight**" + result);
        return result;
    }


    public IGamePadDialog getiGamePadDialog() {
        return iGamePadDialog;
    }

    /**
     * Outer dialog that the close button asks to close; it stays null until setiGamePadDialog is
     * called.
     */
    private IGamePadDialog iGamePadDialog;   //最外层的dialog

    public void setiGamePadDialog(IGamePadDialog iGamePadDialog) {
        this.iGamePadDialog = iGamePadDialog;
    }



    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered only while attached and is removed on detach, so layout
        // passes after detaching no longer write preferences.
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }


    @Override
    public void onGlobalLayout() {
        // Runs after every layout pass, so the "defatule" snapshot reflects the bounds laid out
        // from init's computed margins, plus any user layout that updateView has already applied.
        saveParams("defatule");
    }

    /**
     * 存储view的位置变化
     *
     * @param tag
     */
    public void saveParams(String tag) {
        // Writes one entry per id in listView. Positions come from the laid-out view bounds, not
        // from the LayoutParams.
        for (int ids : listView) {
            if (tag.contains("defatule")) {
                // For the default tag, the first id whose stored entry StringUtil.b accepts stops
                // the whole loop. Since START comes first, an accepted START entry means no entry
                // is rewritten on later passes.
                if (StringUtil.b(preferences.getString(tag + ids, ""))) {
                    return;
                }
            }
            // The cast requires every listed view to be an ImageView; a GONE control is stored as
            // all zeros, which updateView reads as hidden.
            if (((ImageView) findViewById(ids)).getVisibility() == GONE) {
                preferences.edit().putString(tag + ids, "0:0:0:0:0:0").commit();
                LogUtil.a("自定义手柄 ===各个view的位置：：：", tag + "  ids==" + ids + "    " + "0:0:0:0:0:0");
            } else {

                int marginLeft = findViewById(ids).getLeft();
                int marginTop = findViewById(ids).getTop();
                // The right and bottom margins are measured from the reference screen size. For
                // example, getRight 2265 with screen_W 2340 gives 75.
                int marginRight = screen_W - findViewById(ids).getRight();
                int marginBottom = screen_H - findViewById(ids).getBottom();

                int width = findViewById(ids).getWidth();
                int height = findViewById(ids).getHeight();
                // commit writes synchronously on the calling thread, which here is the UI thread
                // during layout.
                preferences.edit().putString(tag + ids, marginLeft + ":" + marginTop + ":" + marginRight + ":" + marginBottom + ":" + width + ":" + height).commit();
                LogUtil.a("自定义手柄 ===各个view的位置：：：", tag + "  ids==" + ids + "    " + marginLeft + ":" + marginTop + ":" + marginRight + ":" + marginBottom + ":" + width + ":" + height);
            }


        }
    }

    /**
     * Implemented by the owner of the outer dialog; it is called when the close button is tapped.
     */
    public interface IGamePadDialog {
        void closeDialog();
    }
}
