package com.norvitor.cricxcafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import service.Services;
import standin.BackendServer;

import util.SharedPrefManager;

/**
 * Plays the host's part for the start command and the tests: a copy of the sample data served
 * by the stand-in server, the app pointed at it, and the native library folder that a device
 * gives every app.
 */
public class AppHost {
    public final File data;
    public final BackendServer server;

    public AppHost() throws Exception {
        data = Files.createTempDirectory("cricx-data").toFile();
        Path from = new File("stubs/data").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, data.toPath().resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        server = new BackendServer(data);
        for (Field field : Services.class.getFields()) {
            field.set(null, server.address() + new URL((String) field.get(null)).getPath());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = data.getAbsolutePath();
        // A new install: the login singleton outlives the test that made it.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).logout();
    }

    /** Replaces a file of the served data, such as a feed whose score has changed. */
    public void write(String path, String text) throws IOException {
        Files.write(new File(data, path).toPath(), text.getBytes("UTF-8"));
    }

    public String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(data, path).toPath()), "UTF-8");
    }

    /** Runs the main looper, where Volley answers arrive, until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the activity and runs the main looper until its viewPager has its pages. */
    public static <T extends Activity> T launchPaged(ActivityController<T> controller) throws Exception {
        final T activity = controller.setup().get();
        final ViewPager pager = activity.findViewById(R.id.viewPager);
        waitUntil(() -> pager.getAdapter() != null);
        return activity;
    }

    /** How many Volley dispatcher threads are running. */
    public static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher).count();
    }

    public void stop() {
        server.stop();
    }
}
