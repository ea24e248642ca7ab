/*
 * Declares an empty marker interface with no members to implement.
 */
package com.syroria.lib_virtualApp

interface AppEventMarker
