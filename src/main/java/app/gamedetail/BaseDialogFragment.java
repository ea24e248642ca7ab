package app.gamedetail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.m4399.operate.controller.OpeHostActivity;

/**
 * Base of the login SDK's pages, shown one at a time in the SDK's host activity. The arguments are read in
 * onCreate (initArguments, which by default hands on to loadArguments). Back in the host reports the user's
 * cancel through onUserCancel, which by default hands on to onCancel.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected View rootView;
    /** The host while attached, else null. */
    protected OpeHostActivity hostActivity;
    /** The same host: a() closes it, a(fragment, anim) shows another page, onBackPressed() leaves. */
    protected OpeHostActivity callback;
    /** The page the host showed before this one, or null. */
    protected Fragment previous;
    protected Bundle args;
    protected Bundle arguments;
    protected int fragmentType;
    protected int loginType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OpeHostActivity) {
            hostActivity = (OpeHostActivity) context;
            callback = hostActivity;
            previous = hostActivity.getPreviousFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
        callback = null;
    }

    protected void initArguments() {
        loadArguments();
    }

    protected void loadArguments() {
    }

    /** The user left the SDK from this page. */
    public void onUserCancel() {
        onCancel();
    }

    public void onCancel() {
    }
}
