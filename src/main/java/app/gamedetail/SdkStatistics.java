package app.gamedetail;

import java.util.Map;

/**
 * The account SDK's error reports (e.g. a web page that failed to load): each report's fields go to the SDK's
 * log, one line a report.
 */
public class SdkStatistics {

    public void report(Map<String, String> params) {
        DebugLog.i("report " + params);
    }
}
