/*
 * Implements PushService by passing each PushListener it is given to the shared ParseManager
 * instance through addParseListener.
 */
package com.syroria.lib_push.service

import app.gamedetail.PushListener
import app.gamedetail.PushService

import com.syroria.lib_push.manager.ParseManager

class PushListenerImpl : PushService{
    override fun addPushListener(listener: PushListener) {
        ParseManager.instance.addParseListener(listener)
    }
}
