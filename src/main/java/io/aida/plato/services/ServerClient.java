/*
 * Runs HTTP requests against the level's server URL off the main thread and delivers each outcome
 * to a Callback on the main thread. get and sync both go through send, which queues request on a
 * shared thread pool and posts the success flag and body back through a Handler on the main
 * looper. On success, sync also stores the body in the "cache" preferences, keyed by the level id
 * joined to the path. cached reads that entry back synchronously.
 */
package io.aida.plato.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import io.aida.plato.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Talks JSON over HTTP to the level's server on a background thread and answers on the main
 * thread; keeps a local copy of what it syncs.
 */
public class ServerClient {
    /**
     * Static, so it is shared by every instance: requests from all clients run concurrently on
     * pooled threads rather than one at a time.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String baseUrl;
    private final SharedPreferences cache;
    private final String levelId;

    public ServerClient(Context context, AppContext appContext) {
        this.baseUrl = appContext.getConfig(context).getServerUrl();
        this.cache = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
        this.levelId = appContext.getId();
    }

    public void get(String path, Callback<String> callback) {
        send("GET", path, null, callback);
    }

    /**
     * Returns at once. The callback runs later on the main thread, with success true only when a
     * 2xx response body was read.
     */
    public void send(final String method, final String path, final String body, final Callback<String> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                String answer = null;
                try {
                    answer = request(method, path, body);
                } catch (Exception e) {
                    // Any failure, from a malformed URL to a timeout or IO error, becomes a null
                    // answer, so callers see only success false and never an exception.
                    answer = null;
                }
                final String result = answer;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a null result means failure, so a 2xx response with an empty body
                        // still counts as success, with data "".
                        callback.onResult(result != null, result);
                    }
                });
            }
        });
    }

    /**
     * Fetches the path and keeps the answer as the local copy.
     */
    public void sync(final String path, final Callback<String> callback) {
        get(path, new Callback<String>() {
            @Override
            public void onResult(boolean success, String data) {
                if (success) {
                    // Only successful answers overwrite the copy, so a failed sync keeps the
                    // previous one. The key is the level id followed directly by the path:
                    // "level1" and "/features/home" give "level1/features/home".
                    cache.edit().putString(levelId + path, data).apply();
                }
                callback.onResult(success, data);
            }
        });
    }

    /**
     * The local copy of the path, or null before the first sync.
     */
    public String cached(String path) {
        // Uses the same level-plus-path key that sync writes, so a copy is visible only within the
        // level that fetched it.
        return cache.getString(levelId + path, null);
    }

    /**
     * Connects to baseUrl plus path, allows 5 s to connect and 10 s per read, and writes a UTF-8
     * body only when one is given, so GET sends none.
     */
    private String request(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            // Integer division keeps only the status class: 200 or 204 give 2 and are read, while
            // 301 or 404 give 3 or 4 and return null.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                // transferTo copies the whole stream. The text is always decoded as UTF-8,
                // whatever charset the server declares.
                in.transferTo(buffer);
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs on every path, including the early null return and any thrown error.
            connection.disconnect();
        }
    }
}
