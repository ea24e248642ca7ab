package app.gamedetail

import com.framework.providers.NetworkDataProvider

/**
 * The load of NetworkLoad.kt for callers that pass the provider: suspends until it reports, true on
 * success, false on failure.
 */
suspend fun loadDataSync(provider: NetworkDataProvider): Boolean = provider.loadDataSync()
