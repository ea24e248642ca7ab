/*
 * Reports a voice message's duration and flag to the server through the shared HTTP helper,
 * passing no callbacks.
 */
package com.syroria.app.helper.voice;

import com.syroria.app.helper.HttpHelper;
import com.syroria.app.manager.APIManager;

/**
 * 语音统计
 */

public class GVoiceStatisticsUtil {
    public static void msgTimerStatistics(long voiceLong, String flag) {
        HttpHelper.getInstance().loadServer(APIManager.MsgVoiceStatistics(voiceLong, flag), null, null);
    }
}
