package com.syroria.app.utils;

import com.syroria.app.Application;

public class BrushSimulatorUtil {

    /**
     * Whether the client runs on an emulator.
     */
    public static boolean isClientSimulator() {
        return "1".equals(EmulatorCheckUtil.getSingleInstance().check(Application.context, null));
    }
}
