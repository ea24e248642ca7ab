// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached here, so it
// keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.aop.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.fundamental.widget.RecordButton;

/** Chat page UI customisation; the defaults mean "use the SDK's own" (0, null or false). */
public class IMChattingPageUI extends BaseAdvice {
    public IMChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    public void onActivityCreated(Bundle savedInstanceState, Fragment fragment, YWConversation conversation) {
    }

    public View getCustomTitleView(Fragment fragment, Context context, LayoutInflater inflater, YWConversation conversation) {
        return null;
    }

    public void onDestroy(Fragment fragment, YWConversation conversation) {
    }

    public int getMsgBackgroundResId(YWConversation conversation, YWMessage msg, boolean self) {
        return 0;
    }

    public boolean needRoundChattingImage() {
        return true;
    }

    public Bitmap processBitmapOfLeftImageMsg(Bitmap src) {
        return src;
    }

    public Bitmap processBitmapOfRightImageMsg(Bitmap src) {
        return src;
    }

    public int getCustomTextColor(YWConversation conversation, boolean isLeftMsg, int textType) {
        return 0;
    }

    public int getFaceViewBgResId() {
        return 0;
    }

    public boolean needHideFaceView() {
        return false;
    }

    public int getCustomChattingInputEditTextHeight() {
        return 0;
    }

    public void onCustomDrawRecordButton(Canvas c, RecordButton organButton) {
    }

    public void onInitFinished(IMChattingBizService bizService) {
    }

    public void modifyLeftItemParentViewAfterSetValue(YWMessage msg, RelativeLayout leftItemParentView, Fragment fragment, YWConversation conversation) {
    }

    public void modifyRightItemParentViewAfterSetValue(YWMessage msg, RelativeLayout rightItemParentView, Fragment fragment, YWConversation conversation) {
    }
}
