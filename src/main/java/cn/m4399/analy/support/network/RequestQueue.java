/*
 * Owns one unbounded blocking queue shared by a fixed number of dispatcher threads, which all use
 * the same HurlStack and ResponseDelivery. Each added request is taken by one dispatcher.
 */
package cn.m4399.analy.support.network;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

class RequestQueue {
    private final BlockingQueue<Request> queue = new LinkedBlockingDeque<>();
    private final RequestDispatcher[] dispatchers;
    private final ResponseDelivery delivery;
    private final Transport network;

    RequestQueue(int dispatcherCount) {
        this.delivery = new ResponseDelivery();
        this.network = new HurlStack();
        this.dispatchers = new RequestDispatcher[dispatcherCount];
    }

    void start() {
        // Quits any earlier dispatchers first, so calling start twice does not leave old threads
        // taking from the queue.
        stop();

        for (int i = 0; i < dispatchers.length; i++) {
            RequestDispatcher processor = new RequestDispatcher(queue, network, delivery);
            dispatchers[i] = processor;
            processor.start();
        }
    }

    void stop() {
        for (RequestDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit2();
            }
        }
    }

    public Request add(Request request) {
        queue.add(request);
        return request;
    }
}
