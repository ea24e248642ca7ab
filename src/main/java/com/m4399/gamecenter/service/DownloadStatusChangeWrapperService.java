package com.m4399.gamecenter.service;

import com.download.tr.service.DownloadStatusChangeService;

/**
 * 接收 AR 引擎下载状态回调的服务(ARDownloadRequest 与 DownloadOperatorService 按此类名绑定)
 */
public class DownloadStatusChangeWrapperService extends DownloadStatusChangeService {
}
