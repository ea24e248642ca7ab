// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing, not served): the camera scan
// screen. This host has no camera, so it shows an empty dark preview and never reports a scan;
// pictures are read through CodeUtils.analyzeBitmap instead.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uuzuche.lib_zxing.DisplayUtil;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DisplayUtil.initDisplayOpinion(getActivity());
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }

    /** Scanning starts again after a result; without a camera there is nothing to restart. */
    public void onReStart() {
    }
}
