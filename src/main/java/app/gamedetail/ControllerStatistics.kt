/*
 * Lets any SupportFragment set a route property, catching and printing any failure.
 */
package app.gamedetail

import com.syroria.lib_support.controllers.SupportFragment

fun SupportFragment.property(key:String,value: String){
    try {
        StatisticsLifecycleCallbacks.updateProperty(this,key,value)
    }catch (e:Throwable){
        e.printStackTrace()
    }
}
