// Stand-in for the VirtualApp engine's LogInvocation annotation (not served): when a hooked call is
// logged. Only its Condition is used (app.gamedetail.ProxyHook).
package com.lody.virtual.client.hook.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LogInvocation {

    enum Condition {
        /** Never logged: no log level. */
        NEVER;

        /** The log level of a call (hooked or not, failed or not); negative for none. */
        public int getLogLevel(boolean isHooked, boolean isError) {
            return -1;
        }
    }
}
