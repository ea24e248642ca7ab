/*
 * Installs queued apps one at a time through a shared singleton. addInstallItem appends to
 * installQueue and starts the head item unless installingBlock is set. Each install runs
 * gameInstall on the IO dispatcher, then reacts on Main through the top activity. It then clears
 * the flag and removes the item, and that removal starts the next queued item. An item counts as
 * installing from the time it is queued until its coroutine finishes.
 */
package com.syroria.lib_virtualApp

import com.syroria.lib_framework.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirtualAppSilenceInstallHelper: InstallQueue {

    companion object {

        val instance: VirtualAppSilenceInstallHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            VirtualAppSilenceInstallHelper()
        }
    }

    /**
     * This is true while an install coroutine runs, and it stops startNextInstall from starting a
     * second install at the same time.
     */
    private var installingBlock = false
    /**
     * The head is the item being installed, and it stays in the list until it finishes, so
     * checkIsInstalling also covers the current item.
     */
    private val installQueue = ArrayList<AppItem>()

    private fun startNextInstall() {
        if(!installingBlock && installQueue.isNotEmpty()) {
            // The item is not taken out here; only removeInstallItem removes it, after its install
            // is done.
            startInstall(installQueue.first())
        }
    }

    override fun addInstallItem(item: AppItem?) {
        item ?: return
        // If the same item is added twice, it is queued twice, so it is installed once for each
        // add.
        installQueue.add(item)
        startNextInstall()
    }

    private fun removeInstallItem(item: AppItem) {
        installQueue.remove(item)
        startNextInstall()
    }

    private fun startInstall(item: AppItem) {
        installingBlock = true
        CoroutineScope(Dispatchers.Main).launch {
            var isFirstInstall = false
            withContext(Dispatchers.IO){
                // With a null downloadModel, gameInstall is skipped and isFirstInstall stays
                // false, but the activity reaction and the removal still run.
                item.downloadModel?.let {
                    isFirstInstall = VirtualAppManager.getInstance().gameInstall(item.packageName,
                        it.fileName,item.edition)
                }
            }
            if (isFirstInstall){
                VirtualAppManager.getInstance().setAppInstalled(item.packageName)
            }

            var result:String?=null
            val topActivity = BaseApplication.topActivity
            if (topActivity!=null){
                // A DownloadCallback activity picks the reaction by the string it returns, and any
                // other string or null does nothing. Any other activity gets the snackbar, and
                // with no top activity nothing is shown.
                if (topActivity is DownloadCallback){
                    result =  topActivity.onGameDownloadSuc(item.packageName)
                    when(result){
                        "launchGame" ->{
                            VirtualAppManager.getInstance().loadGameIfo(item)
                        }
                        // nothing to do
                        "none" ->{
                        }
                        "showSnackBar" ->{
                            VirtualAppManager.getInstance().showSnackBar(item.packageName)
                        }
                    }
                }else{
                    VirtualAppManager.getInstance().showSnackBar(item.packageName)
                }
            }
            // The flag is cleared before removal so that the startNextInstall call inside
            // removeInstallItem can start the next item.
            installingBlock = false
            removeInstallItem(item)
        }
    }

    override fun checkIsInstalling(item: AppItem?): Boolean {
        return if (item == null) false else installQueue.contains(item)
    }
}
