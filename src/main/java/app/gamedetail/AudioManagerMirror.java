/*
 * Declares static fields for AudioManager: TYPE loaded by b.load, a getService method field and an
 * sService field typed IInterface.
 */
package app.gamedetail;

import android.media.AudioManager;
import android.os.IInterface;

import mirror.b;
import mirror.k;
import mirror.l;

public class AudioManagerMirror {
    public static Class<?> TYPE = b.load(AudioManagerMirror.class, AudioManager.class);

    public static k getService;
    public static l<IInterface> sService;
}
