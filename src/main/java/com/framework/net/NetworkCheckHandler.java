/*
 * Reports network state in two steps. First it checks NetworkStatusManager availability, then it
 * tries a TCP connection to port 80 of a fixed host. The result is UnAvalible, NoNet or HasNet.
 */
package com.framework.net;

import android.text.TextUtils;

import com.framework.manager.network.NetworkStatusManager;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * check network
 * 
 */
public class NetworkCheckHandler {


	/**
	 * 检测网络
	 */
	public static NetWorkKind checkNetwork() {
		boolean isAvalible = NetworkStatusManager.getCurrentNetwork().networkAvalible();

		if (!isAvalible) {
			return NetWorkKind.UnAvalible;
		}

		// 检测baidu
		return checkReachable("www.baidu.com");
	}

	/**
	 * Blocks for up to 4000 ms on the connect. Any exception, including a failed name lookup,
	 * leaves the result as NoNet. The socket is closed in finally. An empty host throws
	 * NullPointerException.
	 */
	public static NetWorkKind checkReachable(String host) {
		NetWorkKind result = NetWorkKind.NoNet;

		if (TextUtils.isEmpty(host)) {
			throw new NullPointerException("host can't null");
		}

		Socket socket = null;
		try {

			socket = new Socket();
			SocketAddress address = new InetSocketAddress(host, 80);
			socket.connect(address, 4000);

			result = NetWorkKind.HasNet;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	public enum NetWorkKind {
		// 网络不可用
		UnAvalible,
		// 没有网络连接
		NoNet,
		// 有网络连接
		HasNet
	}
}
