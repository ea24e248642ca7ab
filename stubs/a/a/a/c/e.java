// Stand-in for the cloud-game streaming SDK's dialog key filter (obfuscated a.a.a.c.e): the dialogs set it as their
// key listener; it swallows the search key (which would otherwise take the window's focus) and leaves every other
// key to the dialog.
package a.a.a.c;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class e implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH;
    }
}
