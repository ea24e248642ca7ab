package com.framework.helpers;

import android.os.Build;
import android.text.TextUtils;

/**
 * 设备 CPU 架构
 */
public class CPUArchAnalzyHelper {

    /**
     * 设备支持的 ABI，按优先顺序以 "," 连接，例如 "arm64-v8a,armeabi-v7a,armeabi"
     */
    public static String analyze() {
        String[] abis;
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS != null) {
            abis = Build.SUPPORTED_ABIS;
        } else {
            abis = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        StringBuilder builder = new StringBuilder();
        for (String abi : abis) {
            if (TextUtils.isEmpty(abi)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(abi);
        }
        return builder.toString();
    }
}
