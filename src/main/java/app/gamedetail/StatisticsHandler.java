package app.gamedetail;

import android.content.Context;
import android.text.TextUtils;

import com.talrabex.model.UEKV;
import com.talrabex.model.UError;

import java.util.Map;

public class StatisticsHandler implements AppCrashListener {
    private EventTracker eventReporter;
    private CacheServiceProxy cacheService;
    private PageTracker pageTracker;
    private Context mAppContext = null;

    //used to handle app crash events
    private CrashReporter crashMonitor = new CrashReporter();

    //used to handle session manager.
    private SessionTracker sessionManager = new SessionTracker();

    private boolean initialized = false;

    private StatisticsAgent.ErrorIdListener errorIdListener;

    private void init(Context context) {
        if (!initialized) {
            mAppContext = context.getApplicationContext();
            eventReporter = new EventTracker(mAppContext);
            cacheService = CacheServiceProxy.getCacheService(mAppContext);
            pageTracker = new PageTracker(mAppContext);
            initialized = true;
        }
    }

    StatisticsHandler() {
        crashMonitor.setOnAppCrashHandler(this);
    }

    public void setOnGenerateErrorIdListener(StatisticsAgent.ErrorIdListener listener) {
        this.errorIdListener = listener;
    }

    /**
     * called when onResume is called by any one of the activities
     */
    void onResume(final Context context) {
        if (context == null) {
            Logger3.error("unexpected null context in onRun");
            return;
        }

        try {
            if (!initialized) {
                init(context);
            }
            if (Config2.ACTIVITY_DURATION_OPEN) {
                pageTracker.onPageStart(context.getClass().getName());
            }

            TaskExecutor.submit(new Task() {
                @Override
                public void runTask() {
                    sendDataOnResume(context.getApplicationContext());
                }
            });
        } catch (Exception e) {
            Logger3.error("Exception occurred in StatisticsHandler.onResume(). ", e);
        }
    }

    /**
     * called when onPause is called by any one of the activities
     */
    void onPause(final Context context) {
        if (context == null) {
            Logger3.error("unexpected null context in onPause");
            return;
        }

        try {
            if (!initialized) {
                init(context);
            }
            if (Config2.ACTIVITY_DURATION_OPEN) {
                pageTracker.onPageEnd(context.getClass().getName());
            }

            TaskExecutor.submit(new Task() {
                @Override
                public void runTask() {
                    persistOnPause(context.getApplicationContext());
                }
            });
        } catch (Exception e) {
            Logger3.error("Exception occurred in StatisticsHandler.onPause(). ", e);
        }
    }

    void onPageStart(final String activity) {
        if (Config2.ACTIVITY_DURATION_OPEN) return;
        try {
            pageTracker.onPageStart(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void onPageEnd(final String activity) {
        if (Config2.ACTIVITY_DURATION_OPEN) return;
        try {
            pageTracker.onPageEnd(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendDataManual(final Context context) {
        if (context == null) {
            Logger3.error("unexpected null context in onPause");
            return;
        }

        try {
            if (!initialized) {
                init(context);
            }

            TaskExecutor.submit(new Task() {
                @Override
                public void runTask() {
                    cacheService.cacheHandler(null, true, 0);
                }
            });
        } catch (Exception e) {
            Logger3.error("Exception occurred in StatisticsHandler.onPause(). ", e);
        }
    }

    /**
     * This method is used to send pending data on resume.
     */
    private void sendDataOnResume(Context context) {
        sessionManager.sendDataOnResume(context);
    }

    /**
     * Closes the session and caches the collected data locally.
     */
    private void persistOnPause(Context context) {
        sessionManager.closeSessionOnPause(context);// Update the session end time.

        // Cache data locally.
        cacheService.cacheDataLocally();
    }

    public void onEvent(Context context, String eventId, String label, long du, int acc, boolean bloc) {
        try {
            if (!initialized) {
                init(context);
            }
            eventReporter.onEvent(eventId, label, du, acc, bloc);
        } catch (Exception e) {
            Logger3.error(e);
        }
    }

    void onEventKV(Context context, String eventId, Map<String, Object> map, long du, boolean bloc) {
        try {
            if (!initialized) {
                init(context);
            }

            eventReporter.onEventKV(eventId, map, du, bloc, 0);
        } catch (Exception e) {
            Logger3.error(e);
        }

    }

    void onEventKVSampled(Context context, String eventId, Map<String, Object> map, long ratio) {
        try {
            if (!initialized) {
                init(context);
            }

            eventReporter.onEventKV(eventId, map, ratio, false, 1);
        } catch (Exception e) {
            Logger3.error(e);
        }

    }

    void onKillProcess(Context context) {
        try {
            persistOnPause(context);

            // force SP to commit
            PreferenceUtil.getSharedPreferences(context).edit().apply();

            // shutdown all the task executors.
            TaskExecutor.shutdownAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * called when application encounters crash
     */
    @Override
    public void handleAppCrash(Throwable t) {
        if (mAppContext != null) {
            if (t != null) {
                reportThrowable(mAppContext, t, true, false);
            }
            persistOnPause(mAppContext);
            // force SP to commit
            PreferenceUtil.getSharedPreferences(mAppContext).edit().apply();
            // shutdown all the task executors.
            TaskExecutor.shutdownAll();
        }
    }

    void reportError(Context context, String errTitle, String content, boolean bloc) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (context == null) {
            Logger3.error("unexpected null context in reportError");
            return;
        }

        try {
            if (!initialized) {
                init(context);
            }

            // event params
            Map<String, Object> params = DeviceInfo2.getBaseInfo(mAppContext);

            // the content is cut to its first 700 lines
            String[] lines = content.split("\n");
            if (lines.length <= 0x2bc) {
                params.put("content", content);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 0x2bc; i++) {
                    sb.append(lines[i]);
                    sb.append("\n");
                }
                params.put("content", sb.toString());
            }

            // to distinguish custom string, value 1 means that custom string
            params.put("custom_error", 1);

            // the page trace
            params.put("globe_page_trace", Config2.getCurrentPageTrace());

            // error id for custom errors thrown by the caller
            String errId = !TextUtils.isEmpty(errTitle) ? ErrorUtil.getMD5(errTitle) : ErrorUtil.getErrorId(content, 1);
            params.put("err_id", errId);
            // error title for custom errors thrown by the caller
            params.put("err_title", TextUtils.isEmpty(errTitle) ? ErrorUtil.getErrorTitle(content) : errTitle);

            // generate event immediately or send event to cache service
            if (bloc) {
                // generate event immediately
                eventReporter.onEventKV("error_report", params, -1L, bloc, 0);
            } else {
                // persists to cache service
                cacheService.cacheDataInMemo(new UEKV("error_report", params, -1L, 1));
            }
        } catch (Exception e) {
            Logger3.error(e);
        }

    }

    void reportError(Context context, String content, boolean bloc) {
        reportError(context, null, content, bloc);
    }

    void reportThrowable(Context context, Throwable t, boolean bloc, boolean isError) {
        if (context == null || t == null) {
            return;
        }

        try {
            if (!initialized) {
                init(context);
            }

            // event params
            Map<String, Object> params = DeviceInfo2.getBaseInfo(mAppContext);

            // the content is cut to its first 700 lines
            String content = UError.getErrorContextFromThrowable(t);
            String[] lines = content.split("\n");
            if (lines.length <= 0x2bc) {
                params.put("content", content);
            } else {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 0x2bc; i++) {
                    sb.append(lines[i]);
                    sb.append("\n");
                }
                params.put("content", sb.toString());
            }

            // to distinguish custom string, value 1 means that custom string
            if (isError) {
                params.put("custom_error", 1);
            }

            // the page trace
            params.put("globe_page_trace", Config2.getCurrentPageTrace());

            // error id for custom errors thrown by the caller
            String errId = isError ? ErrorUtil.getErrorId(content, 1) : ErrorUtil.getErrorId(content);
            params.put("err_id", errId);
            // error title for custom errors thrown by the caller
            params.put("err_title", ErrorUtil.getErrorTitle(content));

            if (errorIdListener != null && !isError) {
                errorIdListener.onGenerateErrorId(errId);
            }

            // generate event immediately or send event to cache service
            if (bloc) {
                // generate event immediately
                eventReporter.onEventKV("error_report", params, -1L, bloc, 0);
            } else {
                // persists to cache service
                cacheService.cacheDataInMemo(new UEKV("error_report", params, -1L, 1));
            }
        } catch (Exception e) {
            Logger3.error(e);
        }
    }
}
