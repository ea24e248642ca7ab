/*
 * Keeps a content view and an emoji keyboard inside one vertical LinearLayout at complementary
 * heights. The constructor registers a layout listener that records the keyboard's parent and that
 * parent's measured height. lockContentHeight then pins the parent's first child to that height
 * minus the keyboard and its toolbar, and unlockContentHeight hands the space back to weight. Both
 * lock methods depend on the listener having run with a non-zero height first.
 */
package com.syroria.app.widget;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;

public class KeyBoardAttach{
    private String TAG = "KeyBoardAttach";
    private RelativeLayout customLayout;
    private LinearLayout keyboardParent;
    private int globalHeight;
    private int contentHeight;
    private BaseActivity activity;
    private EmojiKeyBoardView keyBoardView;
    /**
     * @param activity 事件上下文
     */
    public KeyBoardAttach(BaseActivity activity,EmojiKeyBoardView keyBoardView) {
        this.activity = activity;
        this.keyBoardView = keyBoardView;
        customLayout = activity.getCustomLayout();
        // The listener stays attached through layouts where the parent still measures zero and
        // detaches itself once a real height is recorded, so globalHeight comes from the first
        // layout with a non-zero height.
        customLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewParent parent = keyBoardView.getParent();
                if (parent instanceof LinearLayout) {
                    keyboardParent = (LinearLayout) parent;
                }else {
                    // When the keyboard's parent is not a LinearLayout, the listener removes
                    // itself, shows a toast saying a LinearLayout parent is required, and only
                    // logs the exception, leaving keyboardParent null.
                    try {
                        customLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        ToastUtil.show("emoji 键盘必须使用LinearLayout 父容器");
                        throw new IllegalAccessException("emoji 键盘必须使用LinearLayout 父容器");
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                globalHeight = keyboardParent.getHeight();
                if (globalHeight == 0) {
                    return ;
                }
                LogUtil.i(TAG,"globalHeight height:"+globalHeight);
                customLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    /**
     * 锁定窗口大小
     * 让 emoji 键盘跟工具bar 一起在contentview 下面
     */
    public void lockContentHeight() {
        final int keyboardHeight = UiUtil.dp2Px(220);
        int toolbarHeight = keyBoardView.getEmojiBarLayout().getHeight();
        int totalHeight = keyboardHeight + toolbarHeight;
        // Example: with globalHeight 1600, dp2Px(220) giving 660 and a 120 px toolbar, the total
        // is 780 and the content gets 820.
        int contentHeight = globalHeight -totalHeight;
        LogUtil.i(TAG,"键盘应该需要的高:"+totalHeight+" 内容区域:"+contentHeight);
        View content = keyboardParent.getChildAt(0);
        LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        layoutParams.height = contentHeight;
        // Weight is zeroed so the fixed height is used as given rather than grown into spare
        // space.
        layoutParams.weight = 0;
        content.setLayoutParams(layoutParams);
    }

    public void unlockContentHeight() {
        View content = keyboardParent.getChildAt(0);
        LinearLayout.LayoutParams  layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        // Height 0 with weight 1 lets the content again fill whatever its siblings leave, undoing
        // lockContentHeight.
        layoutParams.height = 0;
        layoutParams.weight = 1;
        content.setLayoutParams(layoutParams);
    }
}
