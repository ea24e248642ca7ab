package com.syroria.app.server;

/**
 * 此类无作用
 */

public interface TestServer {
}
