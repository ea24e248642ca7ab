/*
 * Replaces a static Handler held by a class loaded through the virtual client's class loader with
 * a wrapper that logs each message and passes it on to the original. Reflection reads the private
 * static field mHandler, opens access to it, builds the wrapper and writes it back. Any exception
 * along the way is logged and its stack trace printed.
 */
package com.pm.api.specialgameutil

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import com.lody.virtual.client.VClient
import app.gamedetail.Logger4

class SpecialGameUtils {

    class GoatSimulator {

        companion object {
            fun replaceHandler() {
                try {
                    val vClient = VClient.get()
                    val VJNIProjectClazz: Class<*> = vClient.getClassLoader().loadClass(
                        "com.google.utils.RewardUtils"
                    )
                    val mHandlerField = VJNIProjectClazz.getDeclaredField("mHandler")
                    mHandlerField.setAccessible(true)
                    // The null receiver reads the static field; if the field holds null, the
                    // non-null cast throws and the outer catch logs it.
                    val original = mHandlerField[null] as Handler
                    // Wraps the original handler so every message is logged before being forwarded
                    val fakeHandler: Handler = @SuppressLint("HandlerLeak") object : Handler() {
                        override fun handleMessage(msg: Message) {
                            try {
                                Logger4.log("Game_GoatSimulator", "handler_fake_handleMessage")
                                original.handleMessage(msg)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // For a static field the receiver argument is ignored, so this writes the same
                    // slot that was read above.
                    mHandlerField[VJNIProjectClazz] = fakeHandler
                    Logger4.log("Game_GoatSimulator", "replace_Success")
                } catch (e: Exception) {
                    Logger4.log(
                        "Game_GoatSimulator",
                        "something wrong in SpecialGameUtil.GoatSimulator.replaceHandler"
                    )
                    e.printStackTrace()
                }
            }
        }
    }
}
