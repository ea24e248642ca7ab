/*
 * Declares an empty singleton object with no members.
 */
package com.pm.api.config

object AppConfig
