package com.syroria.module_audited.business.home.index

/**
 * VideoZoneViewModel names its repository VideoZoneDataRepository; the class is VideoZoneViewModel2.
 */
typealias VideoZoneDataRepository = VideoZoneViewModel2
