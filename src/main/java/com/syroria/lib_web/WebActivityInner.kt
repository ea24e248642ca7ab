package com.syroria.lib_web

//站内通过该activity打开web页
abstract class WebActivityInner : WebActivity() {

    //返回数据的类型
    abstract val type: String
    //返回数据的id
    abstract val id: Int

}
