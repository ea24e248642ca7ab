package com.download.tr.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.download.DownloadModel;
import com.download.tr.aidl.DownloadRequestInfo;
import com.download.tr.aidl.IDownloadOperator;
import com.download.tr.aidl.IDownloadStatusChange;
import com.framework.utils.AH;
import com.syroria.app.host.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 177: the download process's operator service, bound the way ARDownloadRequest binds it, drives the native
 * engine (DownloadNativeApi); the engine's answer reaches the status service through DownloadRequestWrapper. No
 * engine can be had here: it hands a begun task back with code 25 (download it over OkHttp).
 */
public class DownloadOperatorServiceTest extends AppTestBase {

    @Test
    public void beginDownloadReachesEngineAndItsAnswerComesBackToStatusService() throws Exception {
        Application app = AH.getApplication();
        // the main process's status receiver, at the component DownloadOperatorService binds
        List<String> status = new CopyOnWriteArrayList<>();
        IDownloadStatusChange.Stub receiver = new IDownloadStatusChange.Stub() {
            public void onSuccess(String pkg, String file) { status.add("success:" + pkg); }
            public void onFailure(String pkg, int code) { status.add("failure:" + pkg + ":" + code); }
            public void notifyProgessChanged(String pkg, long bytes) { status.add("progress:" + bytes); }
            public String[] lookup(String pkg, String host) { return new String[0]; }
            public DownloadRequestInfo deploy(String pkg) { return null; }
            public void log(String pkg, int type, String json) { }
            public void writeFileLog(String pkg, String msg) { status.add("log:" + msg); }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, "com.m4399.gamecenter.service.DownloadStatusChangeWrapperService"), receiver);

        Intent bind = new Intent().setClassName(app, "com.m4399.gamecenter.service.DownloadOperatorWrapperService");
        DownloadOperatorService service = Robolectric.buildService(DownloadOperatorService.class, bind).create().get();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the status service connects
        IBinder binder = service.onBind(bind);
        IDownloadOperator operator = IDownloadOperator.Stub.asInterface(binder);

        DownloadModel model = new DownloadModel();
        model.setPackageName("com.example.snake");
        model.setDownloadUrl(backend.url() + "/files/snake.apk");
        assertEquals(0, operator.downloadInit(app.getFilesDir() + "/tr"));
        assertEquals(25, operator.beginDownload(new DownloadRequestInfo(model)));

        assertTrue(status.toString(), status.contains("failure:com.example.snake:25"));
        assertTrue(status.toString(), status.stream().anyMatch(s -> s.startsWith("log:") && s.contains("beginDownload")));
        assertEquals(android.os.Process.myPid(), operator.getPid());
    }
}
