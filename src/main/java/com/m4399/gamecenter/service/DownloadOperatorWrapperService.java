package com.m4399.gamecenter.service;

import com.download.tr.service.DownloadOperatorService;

/**
 * 下载进程的 AR 引擎操作服务(ARDownloadRequest 按此类名绑定)
 */
public class DownloadOperatorWrapperService extends DownloadOperatorService {
}
