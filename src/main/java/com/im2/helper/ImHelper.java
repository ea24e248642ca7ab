/*
 * Process-wide singleton that owns at most one ImEngine and forwards connect, close and retry
 * calls to it. The first init builds the engine from the config and listener. Later init calls
 * change nothing while both the config and the engine are set. Connection calls silently do
 * nothing before init, and the methods that touch the engine lock on this instance.
 */
package com.im2.helper;

import com.im2.config.ImConfig;
import com.im2.core.ImEngine;
import com.im2.interfaces.ImListener;

public class ImHelper {
    private ImConfig imConfig;
    private ImEngine imEngine;
    private final String TAG = this.getClass().getSimpleName();
    private static volatile ImHelper helper;

    private ImHelper(){

    }
    public static ImHelper getHelper(){
        if(helper==null){
            synchronized(ImHelper.class){
                if(helper==null){
                    helper = new ImHelper();
                }
            }
        }
        return helper;
    }

    public synchronized void init(ImConfig config, ImListener listener) {
        if (config == null) {
            throw new IllegalArgumentException("config can not be initialized with null");
        }

        // If setImConfig has set the config to null, the existing engine receives the new config,
        // and the listener argument is ignored.
        if (this.imConfig == null || imEngine == null) {
            if(imEngine==null){
                this.imEngine = new ImEngine(config,listener);
            }else{
                imEngine.setConfig(config);
            }
            this.imConfig = config;
        }
    }

    public void setImConfig(ImConfig imConfig) {
        synchronized (this) {
            this.imConfig = imConfig;
            // A null config clears the field but leaves the engine's config as it was, so a later
            // init can apply a new one.
            if (imEngine != null && imConfig != null) {
                imEngine.setConfig(imConfig);
            }
        }
    }

    public synchronized void connect() {
        if(imEngine==null){
            return;
        }
        imEngine.connect();
    }

    public synchronized void closeConnect(){
        if(imEngine==null){
            return;
        }
        imEngine.closeConnect();
    }

    public synchronized void tryConnect(){
        if(imEngine==null){
            return;
        }
        imEngine.tryConnect();
    }

    /**
     * This method reads the field without taking the lock that the other methods hold.
     */
    public boolean isExistEngine(){
        if(imEngine!=null){
            return true;
        }else{
            return false;
        }
    }
}
