package com.syroria.module_home.business.index.pageList

import app.gamedetail.RecentGameModel

/**
 * A game row of the index page list. The rows are parsed by IndexDataProvider and
 * GroupGameDataProvider as RecentGameModel (id, appName, tagUrl, groupName, index), so this name
 * stands for that class.
 */
typealias IndexGameModel = RecentGameModel
