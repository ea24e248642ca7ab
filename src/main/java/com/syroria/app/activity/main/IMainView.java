/*
 * View contract for the main screen: it receives the banner data and the request to run the
 * version check.
 */
package com.syroria.app.activity.main;

import com.syroria.app.entity.AdEntity;
import com.syroria.app.view.IBaseView;

public interface IMainView extends IBaseView{
    void getBannerSuccess(AdEntity entity);
    void checkVer();//loadBanner  获取广告页数据失败时(主线程继续往下走  检查版本更新)
}
