/*
 * Runs the app's runtime permission flows from one shared instance. Storage and phone state are
 * treated as necessary: each feature check (location, camera, video, audio, contacts, SIM, SMS)
 * first passes through checkNecessaryPermission and only then asks for its own permissions through
 * checkOptionPermission, except that contacts skips all checks below Android M. The splash flow
 * goes checkSplashPermission, then startAppPermission, then awakePermission, and once both are
 * held it ends in goGrantedALLPermission. Requests made with ActivityCompat return to the
 * activity, which must pass them to onRequestPermissionsResult with the matching request code for
 * the flow to continue, and granting_status marks a splash flow in progress.
 */
package com.syroria.app.helper.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.syroria.app.Application;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.utils.DeviceUtil;
import com.syroria.app.utils.JsonParser;
import com.syroria.app.utils.LogUtil;
import com.syroria.app.utils.SPUtil;
import com.syroria.app.utils.ToastUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Held as a process-wide singleton through getHelper, so granting_status and the notGrantList
 * field are shared by every caller.
 */
public class PermissionHelper {
    private final String TAG = getClass().getSimpleName();

    private static PermissionHelper helper;
    /**
     * Request code given to ActivityCompat.requestPermissions for the storage and phone-state
     * requests; onRequestPermissionsResult branches on it.
     */
    public int STORAGE_LOCATION_REQUEST_CODE = 1001;
    /**
     * Request code for the READ_CONTACTS request in checkContactsPermission; it must differ from
     * STORAGE_LOCATION_REQUEST_CODE because onRequestPermissionsResult picks its branch by code.
     */
    public int READCONTACTS_REQUEST_CODE = 1002;

    private PermissionHelper(){}

    /**
     * Key under which SPUtil keeps the app version code saved at first launch; a stored value of 0
     * or less means the first-launch notice has not been shown yet.
     */
    private String PERMISSION_VER = "cache_permission_ver";
    /**
     * Denied permissions collected by startAppPermission's subscriber; only onCompleted reads it,
     * to decide between success and the denial dialog.
     */
    private List<Permission> notGrantList = new ArrayList<>();
    /**
     * Lazily creates the single instance with double-checked locking; the inner null test stops
     * two threads that both saw null from creating two instances.
     */
    public static PermissionHelper getHelper(){
        if(helper == null) {
            synchronized (PermissionHelper.class) {
                if (helper == null) {
                    helper = new PermissionHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Set true when startAppPermission begins; cleared by goGrantedALLPermission, or when the user
     * cancels the denial dialog and the activity is finished. Read through isGranting_status.
     */
    private boolean granting_status = false;//是否在授权中

    /**检查是否有地图相关权限*/
    public void checkLocationPermission(Activity activity, OnGrantedPermissionListener listener){
        // Location is asked for only after storage and phone state are held; the caller's listener
        // runs once ACCESS_FINE_LOCATION is held too.
        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                checkOptionPermission(activity,listener,
                        Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });
    }

    /**
     * A cached version of 0 or less, which is also the default when nothing is stored, marks first
     * launch. The current version code is stored at once, so later calls take the else branch and
     * request directly, even if the user leaves during the notice.
     */
    public void checkSplashPermission(Activity activity){
        int cacheVer = SPUtil.getInt(PERMISSION_VER, 0);
        int currVer = DeviceUtil.getAppVersionCode();
        if(cacheVer<=0){//首次进入app提示授权公告
            SPUtil.setInt(PERMISSION_VER, currVer);
            // Checked before the notice, so a user who already holds both sees no dialog and
            // success is reported straight away.
            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
             && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED){
                goGrantedALLPermission(activity);
            }else{
                // Labels of the missing permissions for the notice, one or two entries; for
                // example, only storage missing gives just the storage label.
                List<String> contents = new ArrayList<String>();
                if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
                    contents.add("存储空间");
                }
                if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
                    contents.add("设备识别");
                }
                final FirstGrantDialog dialog = new FirstGrantDialog(activity);
                dialog.show(contents);
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The actual request starts only after the user confirms the notice.
                        startAppPermission(activity);
                    }
                });
            }
        }
        else{//不是第一次进入app，申请权限
            startAppPermission(activity);
        }
    }

    /**
     * Requests whichever of storage and phone state are missing through RxPermissions and collects
     * the denials. When the stream completes with no denials, awakePermission confirms and reports
     * success. With denials, a dialog names the missing permissions and lets the user retry or
     * quit.
     */
    public void startAppPermission(final Activity activity){
        granting_status = true;
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED){
            goGrantedALLPermission(activity);
        }else{
            final GrantFailedDialog dialog = new GrantFailedDialog(activity);
            // Reset before subscribing; without it the shared list would keep denials from an
            // earlier round and force the dialog.
            notGrantList.clear();
            rx.Subscriber<com.tbruyelle.rxpermissions.Permission> subscriber = new rx.Subscriber<com.tbruyelle.rxpermissions.Permission>() {

                @Override
                public void onCompleted() {
                    // No denial: awakePermission checks again and, with both held, reaches
                    // goGrantedALLPermission.
                    if(notGrantList.size()<=0){//全部权限都授权了
                        awakePermission(activity);
                    }else{//有授权被拒绝了
                        if(!dialog.isShowing()){
                            // The label is rebuilt from the current permission state, not from
                            // notGrantList. For example, storage held and phone state denied gives
                            // only the device label; both denied gives the storage label followed
                            // by the device label with its joining prefix.
                            final StringBuilder builder = new StringBuilder();
                            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
                                builder.append("存储空间");
                            }
                            if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
                                if(TextUtils.isEmpty(builder.toString())){
                                    builder.append("设备识别");
                                }else{
                                    builder.append("和设备识别");
                                }
                            }
                            String content = "怡玩需要您授权“"+builder.toString()+"”的权限。未授权将无法使用怡玩";
                            dialog.show(content);
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Retry goes through ActivityCompat, so the result arrives at
                                    // the activity under STORAGE_LOCATION_REQUEST_CODE, not back
                                    // in this subscriber.
                                    awakePermission(activity);
                                }
                            });
                            dialog.setCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Declining ends the activity; the flag is cleared here
                                    // because goGrantedALLPermission will not run on this path.
                                    activity.finish();
                                    granting_status = false;
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(com.tbruyelle.rxpermissions.Permission mPermission) {
                    // Each emitted Permission is one result; only denials are kept, and
                    // onCompleted decides after all of them have arrived.
                    if(!mPermission.granted){//授权被拒绝
                        notGrantList.add(mPermission);
                    }
                }
            };

            final RxPermissions rxPermission = new RxPermissions(activity);
            // Only the missing ones are requested: both, storage alone, or phone state alone.
            // These three branches cover every case the outer check leaves open, so a subscription
            // always happens.
            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE).subscribe(subscriber);
            }else if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
                LogUtil.i(TAG,"WRITE_EXTERNAL_STORAGE");
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(subscriber);
            }else if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
                rxPermission.requestEach(Manifest.permission.READ_PHONE_STATE).subscribe(subscriber);
            }
        }
    }

    /**
     * Asks again for whichever of storage and phone state are missing, using the framework call
     * instead of RxPermissions and always under STORAGE_LOCATION_REQUEST_CODE, so the answer must
     * reach onRequestPermissionsResult. If both are already held, it reports success at once.
     */
    public void awakePermission(Activity activity){
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED){
            goGrantedALLPermission(activity);
        }else if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE},
                    STORAGE_LOCATION_REQUEST_CODE );
        }else if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_LOCATION_REQUEST_CODE );
        }else if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{ Manifest.permission.READ_PHONE_STATE },
                    STORAGE_LOCATION_REQUEST_CODE );
        }
    }
    /**
     * Returns without clearing granting_status when the activity is finishing. Only an
     * ExtraBaseActivity is told that all permissions are held; any other activity gets no
     * callback.
     */
    private void goGrantedALLPermission(Activity activity){
        if(activity.isFinishing()) return;
        granting_status = false;
        if(activity instanceof ExtraBaseActivity){
            ((ExtraBaseActivity)activity).grantedALLPerrmission();
        }
    }

    /**检查是否有照相机相关权限*/
    public void checkCameraPermission(Activity activity, OnGrantedPermissionListener listener){
        // Same pattern as the other feature checks: the necessary pair first, then CAMERA through
        // checkOptionPermission, which calls the listener once it is held.
        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                checkOptionPermission(activity,listener, Manifest.permission.CAMERA);
            }
        });
    }
    /**检查是否有视频资源相关权限*/
    public void checkVideoPermission(Activity activity, final OnGrantedPermissionListener listener){
        // Needs both CAMERA and RECORD_AUDIO; checkOptionPermission requests only whichever of the
        // two is still missing.
        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                checkOptionPermission(activity,listener, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            }
        });
    }
    /**检查是否有录音相关权限*/
    public void checkRecordAudioPermission(Activity activity, final OnGrantedPermissionListener listener){
        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                checkOptionPermission(activity,listener, Manifest.permission.RECORD_AUDIO);
            }
        });
    }
    /**检查是否有读取通讯录相关权限（授权结果另外回调）*/
    public void checkContactsPermission(Activity activity, final OnGrantedPermissionListener listener){
        LogUtil.i(TAG,"READ_CONTACTS checkContactsPermission");
        // Before Android M, permissions are granted at install, so the listener runs without any
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onGrantedPermissionListener();
            return;
        }

        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                LogUtil.i(TAG,"READ_CONTACTS checkOptionPermission");
                // Here the listener runs only when READ_CONTACTS is already held. Otherwise the
                // request goes through ActivityCompat under READCONTACTS_REQUEST_CODE, and a grant
                // is reported later through the OnPermissionListener given to
                // onRequestPermissionsResult, not through this listener.
                if(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS)!= PackageManager.PERMISSION_GRANTED){//没有权限
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            READCONTACTS_REQUEST_CODE );
                }
                else
                    listener.onGrantedPermissionListener();
            }
        });
    }
    /**检查是否有SIM相关资源相关权限*/
    public void checkSIMPermission(Activity activity, OnGrantedPermissionListener listener){
        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                // Once checkNecessaryPermission has passed, READ_PHONE_STATE is held, so
                // checkOptionPermission finds nothing to request and calls the listener directly.
                checkOptionPermission(activity,listener, Manifest.permission.READ_PHONE_STATE);
            }
        });
    }
    /**检查是否有发送短信相关资源相关权限*/
    public void checkSendSMSPermission(Activity activity, OnGrantedPermissionListener listener){
        checkNecessaryPermission(activity, new OnGrantedPermissionListener() {
            @Override
            public void onGrantedPermissionListener() {
                checkOptionPermission(activity,listener, Manifest.permission.SEND_SMS);
            }
        });
    }

    /**检查是否有必要的权限（存储卡和设备识别）*/
    public void checkNecessaryPermission(final Activity activity, final OnGrantedPermissionListener listener){
        // The listener, which may be null, runs directly when both storage and phone state are
        // held. Otherwise it runs once the request's results are all in and both are granted; a
        // denial shows the dialog, whose confirm button reruns this check.
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED){
            if(null!=listener)
                listener.onGrantedPermissionListener();
        }else{
            final GrantFailedDialog dialog = new GrantFailedDialog(activity);

            // Called once for each requested permission. A denial shows a dialog with a close
            // button, naming what is still missing from the current state; for example, both
            // denied lists the storage and device labels together.
            Action1<com.tbruyelle.rxpermissions.Permission> action = new Action1<com.tbruyelle.rxpermissions.Permission>() {

                @Override
                public void call(com.tbruyelle.rxpermissions.Permission permission) {
                    LogUtil.i(TAG,"startAppPermission permission:"+permission);
                    if(!permission.granted){//授权被拒绝
                        if(!dialog.isShowing()){//提示弹窗
                            final StringBuilder builder = new StringBuilder();
                            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
                                builder.append("存储空间");
                            }
                            if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
                                if(TextUtils.isEmpty(builder.toString())){
                                    builder.append("设备识别");
                                }else{
                                    builder.append("和设备识别");
                                }
                            }
                            String content = "怡玩需要您授权“"+builder.toString()+"”的权限。未授权将无法使用怡玩";
                            dialog.show(content, "关闭");
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Confirm runs the whole check again with the same listener,
                                    // so the user can retry until both are granted.
                                    checkNecessaryPermission(activity,listener);
                                }
                            });
                            dialog.setCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel only closes the dialog, and the listener is not
                                    // called for this attempt.
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            };

            // Runs once after the last result: if both are now held, the feature goes on.
            Action0 granted = new Action0() {
                @Override
                public void call() {
                    if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)==PackageManager.PERMISSION_GRANTED
                            && null!=listener)
                        listener.onGrantedPermissionListener();
                }
            };

            // As in startAppPermission, only the missing permission or permissions are requested,
            // and doOnCompleted adds the granted check at the end of the stream.
            final RxPermissions rxPermission = new RxPermissions(activity);
            if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){
                // Both missing gives one stream with two results, so action may run twice; the
                // isShowing check avoids opening a second dialog while the first is still up.
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE).doOnCompleted(granted).subscribe(action);
            }else if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
                LogUtil.i(TAG,"WRITE_EXTERNAL_STORAGE");
                rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).doOnCompleted(granted).subscribe(action);
            }else if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
                rxPermission.requestEach(Manifest.permission.READ_PHONE_STATE).doOnCompleted(granted).subscribe(action);
            }
        }
    }

    /**权限检查*/
    public void checkOptionPermission(final Activity activity, final OnGrantedPermissionListener listener, String... permission){
        // Does nothing for a finishing activity, and the listener is then never called.
        if(activity.isFinishing()) return;
        LogUtil.i(TAG,"checkOptionPermission");
        // Only permissions not yet held are requested. The listener must be non-null when all are
        // held, because that path calls it without a null check.
        List<String> list = getNeedGrant(activity,permission);
        if(list.size()<=0){
            listener.onGrantedPermissionListener();
        }else{
            final GrantFailedDialog dialog = new GrantFailedDialog(activity);
            // Local list of denied permission names, separate from the notGrantList field that
            // startAppPermission uses.
            final List notGrantList = new ArrayList<String>();

            Subscriber<Permission> subscriber = new Subscriber<Permission>() {

                @Override
                public void onCompleted() {
                    LogUtil.i(TAG,"onCompleted notGrantList:"+ JsonParser.objectToString(notGrantList));
                    if(notGrantList.isEmpty()){
                        if(null!=listener){
                            listener.onGrantedPermissionListener();
                        }
                    }else{//有权限没通过
                        // Labels are appended with no separator, in request order; for example,
                        // CAMERA and RECORD_AUDIO both denied gives the camera label followed
                        // directly by the audio label. A permission outside the five known ones
                        // gets a generic label.
                        final StringBuilder builder = new StringBuilder();
                        for(int i=0;i<notGrantList.size();i++){
                            String state = (String) notGrantList.get(i);
                            if(state.equals(Manifest.permission.CAMERA)){
                                builder.append("照相");
                            }
                            else if(state.equals(Manifest.permission.RECORD_AUDIO)){
                                builder.append("录音");
                            }
                            else if(state.equals(Manifest.permission.READ_CONTACTS)){
                                builder.append("获取联系人");
                            }
                            else if(state.equals(Manifest.permission.SEND_SMS)){
                                builder.append("发送短信");
                            }
                            else if(state.equals(Manifest.permission.READ_PHONE_STATE)){
                                builder.append("sim卡");
                            }
                            else{
                                builder.append("其他");
                            }
                        }
                        if(!dialog.isShowing()){//提示弹窗
                            String content = "怡玩需要您授权“"+builder.toString()+"”的权限。未授权将无法使用怡玩";
                            dialog.show(content, "关闭");
                            dialog.setConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    // Requests again every permission that was originally missing.
                                    // The listener runs only if all of them are granted.
                                    new RxPermissions(activity).request(getPermissionArray(list)).subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean granted) {
                                            LogUtil.i(TAG,"startAppPermission permission:"+granted);
                                            if(granted){//通过授权
                                                if(null!=listener){
                                                    listener.onGrantedPermissionListener();
                                                }
                                            }
                                            else{
                                                // A denial in the retry only shows a toast; the
                                                // listener is not called and no further dialog
                                                // appears.
                                                ToastUtil.show("授权失败，不能正常使用");
                                            }
                                        }
                                    });
                                }
                            });
                            dialog.setCancelClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }

                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i(TAG,"onError e:"+e.toString());
                }

                @Override
                public void onNext(Permission mPermission) {
                    // Only denied names are kept; onCompleted acts once every result is in.
                    LogUtil.i(TAG,"onNext permission:"+mPermission.name);
                    if(!mPermission.granted){//授权被拒绝
                        notGrantList.add(mPermission.name);
                    }
                }
            };

            RxPermissions rxPermission = new RxPermissions(activity);
            // requestEach emits one Permission for each requested name and then completes, which
            // triggers onCompleted above.
            rxPermission.requestEach(getPermissionArray(list)).subscribe(subscriber);

        }
    }
    /**
     * Copies the list into an array in the same order, for the RxPermissions varargs calls; an
     * empty list gives an empty array.
     */
    private String[] getPermissionArray(List<String> list){
        String[] permission = new String[list.size()];

        for(int i=0;i<permission.length;i++){
            permission[i] = list.get(i);
        }

        return permission;
    }
    /**
     * Returns the given permissions that are not currently granted, in input order. No arguments
     * gives an empty list, and a name passed twice appears twice if it is missing.
     */
    private List getNeedGrant(Activity activity, String... permission){
        List<String> list = new ArrayList<String>();
        int size = permission.length;

        if(size<=0){
            return list;
        }
        for( int i=0;i<size;i++){
            if(ContextCompat.checkSelfPermission(activity, permission[i])!= PackageManager.PERMISSION_GRANTED){//没有权限
                list.add(permission[i]);
            }
        }
        return list;
    }

    /**
     * Handles the results of requests this class made with ActivityCompat; any other request code
     * is ignored. The activity has to forward its own onRequestPermissionsResult here.
     */
    public void onRequestPermissionsResult(Activity activity,
                                           int requestCode, String[] permission, int[] grantResults,
                                           OnPermissionListener listener){
        if (requestCode == STORAGE_LOCATION_REQUEST_CODE) {
            int grantResult = PackageManager.PERMISSION_GRANTED;
            // Stops at the first denial so that grantResult holds it; for example, {GRANTED,
            // DENIED} leaves DENIED. An empty results array keeps the initial GRANTED and so
            // counts as success.
            for(int i=0;i<grantResults.length; i++){
                grantResult = grantResults[i];
                if(grantResult!=PackageManager.PERMISSION_GRANTED){
                    break;
                }
            }

            if (grantResult==PackageManager.PERMISSION_GRANTED) {//用户同意
                // Passes the requested permission names on to the listener.
                listener.onGrantedListener(permission);
            } else {//用户拒绝
                final GrantFailedDialog dialog = new GrantFailedDialog(activity);

                if(!dialog.isShowing()){//提示弹窗
                    // Label built from the current state, as in startAppPermission. Confirm calls
                    // awakePermission, which asks again and comes back here with the same code, so
                    // the user loops until both are granted or cancels.
                    final StringBuilder builder = new StringBuilder();
                    if(ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){//没有SD权限
                        builder.append("存储空间");
                    }
                    if(ContextCompat.checkSelfPermission(activity,Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){//没有设备识别权限
                        if(TextUtils.isEmpty(builder.toString())){
                            builder.append("设备识别");
                        }else{
                            builder.append("和设备识别");
                        }
                    }
                    String content = "怡玩需要您授权“"+builder.toString()+"”的权限。未授权将无法使用怡玩";
                    dialog.show(content);
                    dialog.setConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            awakePermission(activity);
                        }
                    });
                    dialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Cancel ends the activity and clears granting_status, matching the
                            // cancel path in startAppPermission.
                            activity.finish();
                            granting_status = false;
                        }
                    });
                }
            }
        }
        else if(requestCode==READCONTACTS_REQUEST_CODE){
            int grantResult = PackageManager.PERMISSION_GRANTED;
            for(int i=0;i<grantResults.length; i++){
                grantResult = grantResults[i];
                if(grantResult!=PackageManager.PERMISSION_GRANTED){
                    break;
                }
            }

            if (grantResult==PackageManager.PERMISSION_GRANTED) {//用户同意
                // On a grant both callbacks run: the general one with the names, then the contacts
                // one.
                listener.onGrantedListener(permission);
                listener.onGrantedContactsListener();
            } else {
                // A denial only shows a tip pointing to the system settings screen; nothing is
                // requested again.
                final OpenPermissionTipDialog dialog = new OpenPermissionTipDialog(activity);
                dialog.show("手机通讯录联系人获取失败，请到【设置-应用程序-怡玩-权限】手动开启权限");
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /** 是否已经获取SD权限*/
    public boolean isSDGrantPermission(){
        // Uses the application context, so it can be called without an activity.
        return ContextCompat.checkSelfPermission(Application.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED;
    }

    public boolean isGranting_status() {
        return granting_status;
    }

    /**是否有通讯录权限*/
    public boolean getReadContactsStatus(Context context){
        // Probes access by querying the phone contacts' names and numbers. Returns true only when
        // the query gives a cursor with at least one row; a null cursor, zero rows, or any
        // Throwable, such as a SecurityException when access is refused, gives false.
        try {
            String[] projection = new String[] {
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER  ,
            };

            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);

            boolean hasRows = null!=cursor && cursor.getCount()>0;
            // Closed before returning, whether or not it had rows.
            if(null!=cursor) cursor.close();
            if(hasRows){
                return true;
            }
        }catch (Throwable t){

        }
        return false;
    }
}
