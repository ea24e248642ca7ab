/*
 * Resolves the distribution channel name and caches it in a process-wide field. It tries the Walle
 * channel reader first and falls back to the UMENG_CHANNEL manifest meta-data, and it also exposes
 * Walle's extra channel map.
 */
package com.syroria.lib_utils.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.meituan.android.walle.WalleChannelReader

object ChannelUtil {
    private var TAG: String = "ChannelUtil"
    private var channel: String? = null
    @JvmStatic
    fun getChannel(context: Context): String? {
        LogUtils.i(TAG,"cache channel:"+ channel)
        // A null or empty cache triggers the lookup, so a channel that cannot be resolved is
        // looked up again on every call.
        if (TextUtils.isEmpty(channel)) {
            try {
                // Any exception from Walle is swallowed and channel stays empty, so the meta-data
                // fallback runs.
                channel = WalleChannelReader.getChannel(context)
            }catch (e:Exception){
            }
            LogUtils.i(TAG,"meituan backage channel:"+ channel)
            if (TextUtils.isEmpty(channel)) {
                channel = readUmengChannel(context)
            }
        }
        return channel
    }

    /**
     * Not cached: reads Walle's map on every call, logs each entry and returns the map unchanged,
     * or null.
     */
    fun getExtMap(context: Context):Map<String,String>?{
        val channelInfoMap:Map<String,String>? =WalleChannelReader.getChannelInfoMap(context)
        if (channelInfoMap!=null){
            for(key in channelInfoMap.keys){
                LogUtils.i(TAG,"getExtMap:key:$key,value:"+channelInfoMap[key])
            }
        }
        return channelInfoMap
    }

    private fun readUmengChannel(context: Context): String? {
        var appInfo: ApplicationInfo
        var umengChannel: String? = null
        try {
            appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // Null when the manifest has no meta-data bundle or no such key, and a missing package
            // also yields null.
            umengChannel = appInfo.metaData?.getString("UMENG_CHANNEL")
            Log.i(TAG, "meta chanel:$umengChannel")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return umengChannel
    }
}
