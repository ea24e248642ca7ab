/*
 * Holds only TYPE, loaded by b.load for android.content.IClipboard.
 */
package app.gamedetail;

import mirror.b;

public class ClipboardMirror {

    public static Class<?> TYPE = b.load(ClipboardMirror.class, "android.content.IClipboard");
}
