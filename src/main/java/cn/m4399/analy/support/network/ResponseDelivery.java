/*
 * Moves request outcomes from dispatcher threads onto the Android main thread. Responses and
 * errors are both wrapped in a DeliveryRunnable and posted to a main-looper Handler, which calls
 * the matching listener and then finish.
 */
package cn.m4399.analy.support.network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

class ResponseDelivery {
    private final Executor executor;

    ResponseDelivery() {
        Handler handler = new Handler(Looper.getMainLooper());
        executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    void postResponse(Request request, Response2<?> response) {
        executor.execute(new DeliveryRunnable(request, response));
    }

    void postError(Request request, HttpError error) {
        // Wrapping the error in a Response2 lets DeliveryRunnable take one path for both outcomes.
        Response2<?> response = Response2.forError(error);
        executor.execute(new DeliveryRunnable(request, response));
    }

    private static class DeliveryRunnable implements Runnable {
        private final Request request;
        private final Response2<?> response;

        DeliveryRunnable(Request request, Response2<?> response) {
            this.request = request;
            this.response = response;
        }

        @Override
        public void run() {
            // Canceled is checked again here because the request waited in the handler queue after
            // the network call.
            if (request.isCanceled()) {
                request.finish();
                return;
            }

            if (response.isSuccess()) {
                request.deliverResponse(response);
            } else {
                request.deliverError(response.error);
            }

            request.finish();
        }
    }
}
