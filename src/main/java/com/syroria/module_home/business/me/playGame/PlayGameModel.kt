/*
 * Data for the played-games card: the installed games to list and the total play time in
 * milliseconds.
 */
package com.syroria.module_home.business.me.playGame

import com.syroria.lib_virtualApp.database.entity.InstalledApp

class PlayGameModel{

    var games:List<InstalledApp>?=null

    var totalTime:Long=0L
}
