// Stand-in for the cloud-game streaming SDK's latency probe (obfuscated a.a.a.c.o): times a TCP connect to the game
// server once a second and reports the delay in milliseconds, or an error.
package a.a.a.c;

import java.net.InetSocketAddress;
import java.net.Socket;

public class o {
    public interface b {
        void onDelay(long delay);

        void onError();
    }

    private final String host;
    private final int port;
    private b listener;
    private volatile boolean running;

    public o(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /** Starts probing. */
    public void a() {
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    long start = System.currentTimeMillis();
                    try (Socket socket = new Socket()) {
                        socket.connect(new InetSocketAddress(host, port), 3000);
                        if (listener != null) listener.onDelay(System.currentTimeMillis() - start);
                    } catch (Exception e) {
                        if (listener != null) listener.onError();
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();
    }

    /** Stops probing. */
    public void b() {
        running = false;
    }
}
