/*
 * Declares TYPE fields for android.view.IGraphicsStats and its nested Stub class, plus the Stub's
 * static asInterface method, which takes an IBinder and returns IInterface.
 */
package app.gamedetail;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;
import mirror.b;
import mirror.k;

public class GraphicsStatsMirror {
    public static Class<?> TYPE = b.load(GraphicsStatsMirror.class, "android.view.IGraphicsStats");

    public static class GraphicsStatsStubMirror {
        public static Class<?> TYPE = b.load(GraphicsStatsStubMirror.class, "android.view.IGraphicsStats$Stub");
        @MethodParams({IBinder.class})
        public static k<IInterface> asInterface;
    }
}
