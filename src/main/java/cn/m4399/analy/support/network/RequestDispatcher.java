/*
 * Worker thread that takes requests from the shared blocking queue, runs each through the
 * Transport with a retry loop and hands the final response or error to ResponseDelivery. It loops
 * until quit2 sets the quitting flag and interrupts the blocking take.
 */
package cn.m4399.analy.support.network;

import android.os.Process;

import java.util.concurrent.BlockingQueue;

public class RequestDispatcher extends Thread {
    private final BlockingQueue<Request> queue;
    private final Transport network;
    private final ResponseDelivery delivery;

    private volatile boolean quitting = false;

    RequestDispatcher(BlockingQueue<Request> queue, Transport network, ResponseDelivery delivery) {
        this.queue = queue;
        this.network = network;
        this.delivery = delivery;
    }

    private void processNextRequest() throws InterruptedException {
        final Request request = queue.take();
        if (request.isCanceled()) {
            request.finish();
            return;
        }
        // Retry example with retryCount 3: failures raise currentRetryCount to 1, 2 and 3, and the
        // loop stops after the third attempt. A success breaks out early with error left null.
        int currentRetryCount = 0;
        HttpError error;
        Response2<?> response;
        do {
            response = null;
            error = null;
            try {
                response = network.performRequest(request);
                if (response == null) {
                    throw new HttpError("get null response !");
                }
            } catch (HttpError ex) {
                error = ex;
            } catch (Exception ex) {
                // Unchecked exceptions from the transport are wrapped so they are retried and
                // delivered like any HttpError instead of ending the thread.
                error = new HttpError(ex);
            }

            if (error == null) {
                break;
            } else {
                currentRetryCount++;
            }
        } while (currentRetryCount < request.getRetryCount());

        if (error != null) {
            delivery.postError(request, error);
        } else {
            delivery.postResponse(request, response);
        }
    }

    // Forces this dispatcher to quit by interrupting its thread.
    void quit2() {
        // The flag is set before interrupting so run sees it when the interrupted take throws.
        quitting = true;
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                processNextRequest();
            } catch (Throwable e) {
                if (quitting) {
                    // We have been asked to stop.
                    Thread.currentThread().interrupt();
                    return;
                }
                // Any throwable while not quitting is logged, and the loop moves on to the next
                // request.
                System.out.println("Ignoring spurious interrupt of NetworkDispatcher thread; use quit() to terminate it");
            }
        }
    }
}
