/*
 * Receives callbacks from the Getui push SDK service and passes payload data and the client ID to
 * one GetuiPushProcessor, moving each call onto the Android main thread through a one-item RxJava
 * observable. Command results are only checked for set-tag replies, and the pid, online-state and
 * notification callbacks do nothing.
 */
package com.syroria.lib_push.service

import android.content.Context

import app.gamedetail.GetuiPushProcessor

import com.framework.utils.NumberUtils
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class GTIntentReceiveService : GTIntentService() {
    private val pushReceiver = GetuiPushProcessor()

    override fun onReceiveServicePid(context: Context?, pid: Int) {
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage) {
        if (msg.payload != null) {
            // Emitting one null item and observing it on the main thread makes the processor call
            // run there instead of on the thread that delivered the callback. Messages with a null
            // payload are dropped.
            Observable.just<Any?>(null).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Action1<Any?> {
                        override fun call(o: Any?) {
                            pushReceiver.onReceivePayload(msg.payload)
                        }
                    })
        }
    }

    override fun onReceiveClientId(context: Context, clientId: String) {
        // The client ID reaches the processor on the main thread, the same way payloads do.
        Observable.just<Any?>(null).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<Any?> {
                    override fun call(o: Any?) {
                        pushReceiver.onReceiveClientID(clientId)
                    }
                })
    }

    override fun onReceiveOnlineState(context: Context, online: Boolean) {

    }

    override fun onReceiveCommandResult(context: Context, cmdMessage: GTCmdMessage) {
        // 10009: result of a set-tag command
        if (cmdMessage.action == 10009) {
            // The cast relies on action 10009 always arriving as a SetTagCmdMessage. Any other
            // action is ignored.
            handleSetTagResult(cmdMessage as SetTagCmdMessage)
        }
    }

    private fun handleSetTagResult(message: SetTagCmdMessage?) {
        val code = NumberUtils.toInt(message!!.code)
        // Set-tag results are not acted on.
        when (code) {
            0 -> {
            }
            20003 -> {
            }
            else -> {
            }
        }
    }

    override fun onNotificationMessageArrived(context: Context, message: GTNotificationMessage) {}

    override fun onNotificationMessageClicked(context: Context, message: GTNotificationMessage) {}
}
