/*
 * Lets a page loader expose a nullable PageViewModel for nested pages.
 */
package com.syroria.lib_support.page

/**
 * 多级嵌套页面请用此接口，可以将子页内容合并到父页面
 */
interface PageViewModelHolder:PageLoader{

    var pageViewModel:PageViewModel?

}
