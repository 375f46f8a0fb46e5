/*
 * Process-wide event buffer. getInstance keeps one DmpTracker per application context. track
 * records the event name, a copy of its params and the user params current at that moment. flush
 * serializes the list with Gson and posts it on OkHttp's own threads. Each method that touches the
 * queue or the user params is synchronized on the instance.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The application's tracker: queues each event with the user params current when it was tracked,
 * and flush posts the queue as JSON to the collector and empties it.
 */
public final class DmpTracker implements DmpTracking {
    private static DmpTracker instance;

    private final Context context;
    private final DmpTrackerConfig config;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final List<Map<String, Object>> queue = new ArrayList<>();
    private Map<String, Object> userParams = new LinkedHashMap<>();

    private DmpTracker(Context context, DmpTrackerConfig config) {
        this.context = context;
        this.config = config;
    }

    public static synchronized DmpTracking getInstance(Context context, DmpTrackerConfig config) {
        Context app = context.getApplicationContext();
        // A new instance, with an empty queue, is made when the application context differs;
        // otherwise this call's config is ignored.
        if (instance == null || instance.context != app) {
            instance = new DmpTracker(app, config);
        }
        return instance;
    }

    @Override
    public void track(String event) {
        track(event, new DmpEventParams());
    }

    @Override
    public synchronized void track(String event, DmpEventParams params) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("event", event);
        // Copies params, so later put calls on the caller's object don't alter a queued event.
        entry.put("params", new LinkedHashMap<>(params.asMap()));
        // Shares the current map. setUserParams and resetUser replace it rather than mutate it, so
        // earlier entries keep the user they were tracked with.
        entry.put("user", userParams);
        queue.add(entry);
    }

    @Override
    public synchronized void setUserParams(DmpEventParams params) {
        userParams = new LinkedHashMap<>(params.asMap());
    }

    @Override
    public synchronized void resetUser() {
        userParams = new LinkedHashMap<>();
    }

    @Override
    public synchronized void flush() {
        // An empty queue sends nothing.
        if (queue.isEmpty()) {
            return;
        }
        Request request = new Request.Builder()
                .url(config.getCollectorUrl())
                .post(RequestBody.create(MediaType.get("application/json"), gson.toJson(queue)))
                .build();
        // Cleared right after serialization; the batch then lives only in the request body.
        queue.clear();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection; the body is not read.
                response.close();
            }
        });
    }
}
