/*
 * Forwards every AppManager member to a delegate through Kotlin class delegation, except the
 * logger and installing-screen members, whose state it keeps itself; INSTANCE holds the single
 * instance, built with a VAAppManager delegate.
 */
package com.pm.api

import android.content.Context
import android.content.Intent

import com.pm.api.manager.VAAppManager

/**
 * 处理类，不处理具体的逻辑，只做逻辑的分发
 */
class AppManagerHelper private constructor(private val delegate: AppManager): AppManager by delegate {

	private var logger: Logger? = null

	private var installingIntent: Intent? = null

	override fun getLogger(): Logger {
		// Falls back to the interface's Logcat logger until registerLogger has been called.
		return logger ?: super.getLogger()
	}

	override fun registerInstallingActivity(intent: Intent) {
		installingIntent = intent
	}

	override fun registerLogger(logger: Logger) {
		this.logger = logger
	}

	/**
	 * Returns true only after registerInstallingActivity has supplied an Intent; that same Intent
	 * is reused, so each call overwrites the previous extras.
	 */
	override fun startInstalling(context: Context, path: String, pkg: String, version: Int): Boolean {
		installingIntent?.apply {
			putExtra("path", path)
			putExtra("pkg", pkg)
			putExtra("version", version)
			putExtra("upgrade", true)
			context.startActivity(this)
			// This return exits startInstalling itself, not just the apply block.
			return true
		}
		return false
	}

	companion object {

		val INSTANCE = AppManagerHelper(VAAppManager())

	}
}
