// Stand-in for cn.m4399.operate.controller.OpeHostActivity of the maker's private "operate" account
// SDK (its login/register host screen), which no public repository serves. Sign-in is not rebuilt:
// this plain stand-in opens, reports nothing (the user stays not signed in) and closes at once.
package cn.m4399.operate.controller;

import android.app.Activity;
import android.os.Bundle;

public class OpeHostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
