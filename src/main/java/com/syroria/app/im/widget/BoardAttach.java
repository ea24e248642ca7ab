/*
 * Keeps the chat content area from jumping when the emoji panel and the system keyboard swap
 * places. A global layout listener on the activity's custom layout finds the LinearLayout that
 * holds IMKeyBoard and records its height. The lock methods then give that parent's IMBoardLayout
 * child a fixed pixel height, and unlockContentHeight returns it to filling the remaining space.
 * The listener must have found the parent before any lock or unlock call, since keyboardParent is
 * set only there.
 */
package com.syroria.app.im.widget;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syroria.app.activity.BaseActivity;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.syroria.app.utils.UiUtil;

public class BoardAttach {
     private RelativeLayout customLayout;
     private int contentHeight;
     /**
      * Height in pixels of the keyboard's LinearLayout parent, taken from the first layout pass
      * where it is non-zero; it stays 0 until then.
      */
     private int globalHeight;
     private IMKeyBoard keyBoardView;
     private BaseActivity activity;
     private LinearLayout keyboardParent;
     private String TAG="KeyBoardAttach";
     /**
      * True between a lock call and unlockContentHeight; callers read it through getLocked.
      */
     private boolean locked=false;

    public BoardAttach(BaseActivity activity, final IMKeyBoard keyBoardView){
        this.activity = activity;
        this.keyBoardView = keyBoardView;

        customLayout = activity.getCustomLayout();
        customLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.
                OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This listener can run several times. While the parent still reports
                        // height 0 it stays registered and tries again on the next layout pass.
                        ViewParent parent = keyBoardView.getParent();
                        if(parent instanceof LinearLayout){
                            keyboardParent = (LinearLayout) parent;
                            globalHeight = keyboardParent.getHeight();
                            if(globalHeight!=0){
                                LogUtil.i(TAG, "globalHeight height:"+globalHeight);
                                BoardAttach.this.customLayout.getViewTreeObserver().removeGlobalOnLayoutListener( this );
                            }
                        }else{
                            // With a wrong parent type the listener is removed first, so the toast
                            // (saying the emoji keyboard needs a LinearLayout parent) appears only
                            // once. The exception is caught at once, so layout carries on and
                            // keyboardParent stays null.
                            try {
                                //防止多次监听
                                BoardAttach.this.customLayout.getViewTreeObserver().removeGlobalOnLayoutListener( this );
                                ToastUtil.show( "emoji 键盘必须使用LinearLayout 父容器" );
                                throw new IllegalAccessException( "emoji 键盘必须使用LinearLayout 父容器" );
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } );

    }




    public LinearLayout getKeyboardParent() {
        return keyboardParent;
    }

    public int getGlobalHeight() {
        return globalHeight;
    }

    /**
     * Fixes the content height for when the system keyboard opens. Without a saved value the
     * height is globalHeight minus the bar height and 218dp: for example, globalHeight 1600, bar
     * 120 and 218dp = 654px give 826. With a saved open_system_board_up_content_height value of
     * 900, only the bar is subtracted, giving 780.
     */
    public void lockSystemBoard() {
        //锁定position
        int mynero = this.globalHeight-(keyBoardView.getBarHeight()+ UiUtil.dp2Px(218)   );

        View contentView ;
        contentView=  getContentView();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        int savedHeight = SPUtil.getInt("open_system_board_up_content_height",0);
        // 没有保存的高度时使用计算出的高度
        int lockHeight;
        if (savedHeight == 0) {
            lockHeight = mynero;
        } else {
            lockHeight = savedHeight - keyBoardView.getBarHeight();
        }
        LogUtil.i(TAG, "lockHeight:" + lockHeight + "content_height" + mynero);
        layoutParams.height = lockHeight;
        // Weight 0 makes the LinearLayout honour the fixed height instead of sharing leftover
        // space, so the content stays put while the keyboard area changes.
        layoutParams.weight = 0;
        contentView.setLayoutParams(layoutParams);

        locked=true;
    }


    /**
     * Returns the first IMBoardLayout child of the keyboard's parent, or null when there is none.
     */
    public View getContentView() {
        for (int i = 0; i < this.keyboardParent.getChildCount(); i++) {
            View view = keyboardParent.getChildAt( i );
            if( view instanceof IMBoardLayout){
                return view;
            }
        }
        return null;
    }

    /**
     * Uses the same formula as lockSystemBoard's fallback but ignores any saved height. It fails
     * fast with a NullPointerException when the parent has no IMBoardLayout child.
     */
    public void lockContentHeight() {
        //锁定position
        int mynero = this.globalHeight-(keyBoardView.getBarHeight()+ UiUtil.dp2Px(218)   );

        View contentView = getContentView();
        if(contentView==null){
            throw new NullPointerException(" contentView is Null please check the view");
        }
        //固定大小的 内容:键盘高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        SPUtil.getInt("open_system_board_up_content_height",0);
        LogUtil.i(TAG, "lockHeight:" + mynero + "content_height" + mynero);
        layoutParams.height = mynero;
        layoutParams.weight = 0;
        contentView.setLayoutParams(layoutParams);

        locked=true;
    }

    /**
     * Height 0 with weight 1 lets the content take all the space the other children leave, which
     * undoes either lock.
     */
    public void unlockContentHeight(){
        View contentView = getContentView();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentView
                .getLayoutParams();
        //0 占满剩余部分
        layoutParams.height = 0;
        layoutParams.weight = 1;
        contentView.setLayoutParams(layoutParams);

        locked=false;
    }

    public boolean getLocked() {
        return locked;
    }
}
