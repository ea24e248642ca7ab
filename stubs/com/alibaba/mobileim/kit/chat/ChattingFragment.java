// Stand-in for the IM SDK (com.alibaba.mobileim), not served by any registry; no IM server can be reached
// here, so it keeps its state in memory and every server call answers an error.
package com.alibaba.mobileim.kit.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.mobileim.ui.common.clipboard.ClipboardEditText;

/**
 * The SDK's chat screen fragment: an (empty, no server) message area over the input bar. The input
 * bar carries the app's ids "chat_inputtext" (the text field) and "appiont_play_iv" (the game
 * button the app adds to it), looked up by name in the host app's resources.
 */
public class ChattingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new FrameLayout(context), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        ClipboardEditText input = new ClipboardEditText(context);
        input.setId(appId(context, "chat_inputtext"));
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView play = new ImageView(context);
        play.setId(appId(context, "appiont_play_iv"));
        bar.addView(play, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static int appId(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    /** @return true when the fragment handled back itself (e.g. closed a panel); it has none. */
    public boolean onBackPressed() {
        return false;
    }
}
