/*
 * Runs a two-step authorization for one package. First, a signed request through the shared
 * GameAuthDataProvider fetches a uid and refresh token. Then those credentials, the package's app
 * data directory and the device udid go to AccountSync.doAuth. Failures and the final result from
 * both steps all reach the single listener passed to auth. The provider instance is reused, so its
 * gameKey and credentials reflect the most recent call.
 */
package com.syroria.lib_virtualApp.gameauth

import android.arch.lifecycle.ViewModel

import cn.m4399.gamebox.support.AlCallback
import cn.m4399.gamebox.support.AlResult

import com.syroria.lib_utils.utils.core.ApplicationProvider
import com.syroria.lib_virtualApp.controllers.GameUpdateViewModel
import com.framework.manager.udid.UdidManager
import com.framework.net.ILoadPageEventListener
import com.pm.api.AppManagerHelper

import app.gamedetail.AccountSync

import java.io.IOException

import org.json.JSONObject

import timber.log.Timber

class GameAuthViewModel(viewModel: GameUpdateViewModel) : ViewModel() {

    var viewModel: GameUpdateViewModel = viewModel
    var gameAuthDataProvider: GameAuthDataProvider = GameAuthDataProvider()

    /**
     * The caller's listener never sees onBefore and gets onSuccess only after doAuth reports
     * success, not when the first request finishes.
     */
    fun auth(pkg: String, gameKey: String, listener: ILoadPageEventListener) {

        startAuthLoad(gameKey, object : ILoadPageEventListener {
            override fun onBefore() {
            }

            override fun onSuccess() {

                try {
                    // Reads uid and refreshToken from the provider only here, after
                    // parseResponseData has filled them from the first step's reply.
                    requestAuth(
                        gameAuthDataProvider.uid,
                        gameAuthDataProvider.refreshToken,
                        pkg, gameKey, object : AlCallback<Void>() {
                        override fun onFinished(result: AlResult<Void>?) {
                            if (result!!.success()) {
                                listener.onSuccess()
                            } else {
                                // A failed doAuth result is passed on with its own code and
                                // message, with no Throwable or JSON body.
                                listener.onFailure(null, result.code(), result.message(), 0, null)
                            }
                        }
                    })
                } catch (e: Exception) {
                    // Catches exceptions thrown synchronously while starting doAuth, such as the
                    // IOException from canonicalPath. These are reported with code 0 and an empty
                    // message.
                    listener.onFailure(null, 0, "", 0, null)
                }
            }

            override fun onFailure(
                error: Throwable?,
                code: Int,
                content: String?,
                failureType: Int,
                result: JSONObject?
            ) {
                // First-step failures are forwarded unchanged, so the second step never runs.
                listener.onFailure(error,code,content,failureType,result)
            }
        })
    }

    /**
     * gameKey must be set before loadData, because buildSignRequestParams reads it when the
     * request is signed.
     */
    private fun startAuthLoad(gameKey: String, listener: ILoadPageEventListener) {
        gameAuthDataProvider.gameKey = gameKey
        gameAuthDataProvider.loadData(listener)
    }

    @Throws(IOException::class)
    private fun requestAuth(
        uid: String,
        refreshToken: String,
        pkg: String,
        gameKey: String,
        callback: AlCallback<Void>
    ) {

        // canonicalPath can throw IOException, which is why requestAuth is declared @Throws and
        // the call site wraps it in try/catch.
        val destPathFile = AppManagerHelper.INSTANCE.generateAppDataPath(pkg)
        val destPath = destPathFile.canonicalPath
        val udid = UdidManager.getInstance().udid
        Timber.i("dataDir:$destPath, udid:$udid, uid:$uid")

        AccountSync.doAuth(
            ApplicationProvider.get().application,
            AccountSync.AuthConfig(gameKey, destPath, udid),
            AccountSync.Credentials(refreshToken, uid),
            callback
        )
    }
}
