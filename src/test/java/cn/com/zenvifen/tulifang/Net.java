package cn.com.zenvifen.tulifang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/** Test helper: the server replacement on this machine, and waiting for its replies. */
final class Net {

    private Net() {
    }

    /** Starts the server replacement once and points the app's registry address at it. */
    static int start() {
        int port = server.FleetServer.start(0);
        System.setProperty("tulifang.registry", "http://127.0.0.1:" + port + "/");
        return port;
    }

    /** Lets the server's replies (answered on the main thread) and due tasks land. */
    static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
