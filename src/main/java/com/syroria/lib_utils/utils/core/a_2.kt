package com.syroria.lib_utils.utils.core

/**
 * Application lifecycle hook under its short name: the same contract as AppLifecycle
 * (attachBaseContext with a no-op default, then onCreate).
 */
interface a_2 : AppLifecycle
