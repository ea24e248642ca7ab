// Stand-in for cn.m4399.operate.controller.OpeHostActivity of the maker's private "operate" account SDK (its
// login/register host screen), which no public repository serves. Sign-in is not rebuilt: this host shows the
// SDK's login fragments (app.gamedetail) and signs in no one by itself. Its "schema" extra names the first page:
// a HostSchema 1 (login) or 3 (register) opens the loading page that fetches the game centre config, a
// FragmentSchema 5 the foreign-user page (its extras are that page's arguments).
package cn.m4399.operate.controller;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.Serializable;

import app.gamedetail.BaseDialogFragment;
import app.gamedetail.ForeignUserFragment;
import app.gamedetail.LoginLoadingFragment;

public class OpeHostActivity extends FragmentActivity {
    private Fragment current;
    private Fragment previous;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras();
        Serializable schema = extras == null ? null : extras.getSerializable("schema");
        Fragment first = null;
        if (schema instanceof HostSchema) {
            int type = ((HostSchema) schema).getType();
            if (type == 1 || type == 3) {
                Bundle args = new Bundle();
                args.putSerializable("schema", new FragmentSchema(type));
                first = new LoginLoadingFragment();
                first.setArguments(args);
            }
        } else if (schema instanceof FragmentSchema && ((FragmentSchema) schema).getType() == 5) {
            first = new ForeignUserFragment();
            first.setArguments(extras);
        }
        if (first == null) {
            finish();
            return;
        }
        showFragment(first, 0);
    }

    /** Puts fragment in place of the page shown; anim 0 is no animation. */
    public void showFragment(Fragment fragment, int anim) {
        previous = current;
        current = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commitAllowingStateLoss();
    }

    /** The obfuscated name of showFragment. */
    public void a(Fragment fragment, int anim) {
        showFragment(fragment, anim);
    }

    /** Closes the host (the flow ends). */
    public void a() {
        finish();
    }

    /** The page shown before the current one, or null. */
    public Fragment getPreviousFragment() {
        return previous;
    }

    /** Back leaves the SDK: the page shown reports the user's cancel, then the host closes. */
    @Override
    public void onBackPressed() {
        if (current instanceof BaseDialogFragment) {
            ((BaseDialogFragment) current).onUserCancel();
        }
        finish();
    }
}
