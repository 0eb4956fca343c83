package cn.com.zenvifen.tulifang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.zenvifen.api.ApiClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /**
     * Logs in as the seed's user through the login screen (server chosen, guide seen), then opens
     * the home screen that the login starts and lets its first loads land.
     */
    static MainActivity login() {
        int port = start();
        ApiClient.setBaseUrl("http://127.0.0.1:" + port);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_time", true).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameInput.setText("admin");
        login.passwordInput.setText("123456");
        login.findViewById(R.id.loginButton).performClick();
        settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }

    /** Starts the activity that the given one started last, and lets its loads land. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        T started = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return started;
    }

    /** The view under root that shows exactly this text. */
    static View byText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
