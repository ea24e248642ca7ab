/*
 * Adds up the total byte size of running download tasks by storage kind: each model passed to
 * calculateRunningTask adds its total bytes to one of three counters, and the getters read those
 * sums.
 */
package com.download;

/**
 * 当前下载任务中占用存储空间大小
 */
public class RunningTaskStorage {
    // app 内部存储占用空间
    private long appCacheMemory;
    // 内部存储占用空间
    private long intSDcardMemory;
    // 外部存储占用空间
    private long extSDcardMemory;
    protected RunningTaskStorage(){}

    /**
     * Storage type 0, 1 or 2 picks the app, internal or external counter. Any other type, a null
     * model or a task that is not running adds nothing, and passing the same task twice counts it
     * twice.
     */
    protected void calculateRunningTask(DownloadModel downloadModel){
        if(downloadModel != null && downloadModel.isRuningTask()){
            switch (downloadModel.getStorageType()){
                case 0:
                    appCacheMemory += downloadModel.getTotalBytes();
                    break;
                case 1:
                    intSDcardMemory += downloadModel.getTotalBytes();
                    break;
                case 2:
                    extSDcardMemory += downloadModel.getTotalBytes();
                    break;
                default:break;
            }
        }
    }

    public long getAppCacheMemory(){
        return appCacheMemory;
    }

    public long getIntSDcardMemory(){
        return intSDcardMemory;
    }

    public long getExtSDcardMemory(){
        return extSDcardMemory;
    }

}
