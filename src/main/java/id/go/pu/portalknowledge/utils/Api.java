/*
 * Sends HTTP requests to the API through the shared OkHttp client and delivers the parsed JSON
 * answer back on the calling activity's main thread. It also turns answer objects into the app's
 * models. get and post only build a request from a path resolved by Const.url, and send runs it
 * asynchronously. Only a successful status whose body parses as JSON, and whose handler runs
 * without JSONException, completes silently; any other outcome shows the same error Toast.
 */
package id.go.pu.portalknowledge.utils;

import android.app.Activity;
import android.widget.Toast;

import id.go.pu.portalknowledge.R;
import id.go.pu.portalknowledge.constants.Const;
import id.go.pu.portalknowledge.models.KnowledgeModel;
import id.go.pu.portalknowledge.models.NewsModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a request to the API with App.getClient() and hands the answer to the screen on its main
 * thread. A failed request, an error status or an answer that can't be read shows a Toast.
 */
public class Api {

    /**
     * Callback for a successful answer. It may throw JSONException, which is caught and shown as
     * the error Toast, so handlers can use getJSONObject and getJSONArray without their own try.
     */
    public interface Answer {
        void onAnswer(JSONObject json) throws JSONException;
    }

    public static void get(Activity activity, String path, Answer answer) {
        send(activity, new Request.Builder().url(Const.url(path)).build(), answer);
    }

    public static void post(Activity activity, String path, RequestBody body, Answer answer) {
        send(activity, new Request.Builder().url(Const.url(path)).post(body).build(), answer);
    }

    /**
     * enqueue runs the call on OkHttp's threads and calls back there, so every UI step is posted
     * with runOnUiThread.
     */
    private static void send(final Activity activity, Request request, final Answer answer) {
        App.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> showError(activity));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Status and body are read on the background thread, because string() reads the
                // whole body over the network and the body can be read only once.
                final boolean ok = response.isSuccessful();
                final String body = response.body().string();
                activity.runOnUiThread(() -> {
                    try {
                        if (ok) {
                            // Returns before showError, so a handled answer shows no Toast. A
                            // status outside 2xx goes to the error even when its body is valid
                            // JSON.
                            answer.onAnswer(new JSONObject(body));
                            return;
                        }
                    } catch (JSONException e) {
                        // shown below, as a failed request is
                    }
                    showError(activity);
                });
            }
        });
    }

    private static void showError(Activity activity) {
        Toast.makeText(activity, R.string.msg_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * The opt getters fill a missing number with 0 and a missing text with an empty string, so a
     * partial object still yields a model.
     */
    public static KnowledgeModel knowledge(JSONObject o) {
        return new KnowledgeModel(o.optInt("jml_komen"), o.optInt("dibaca"), o.optInt("status"), o.optString("id_berita"),
                o.optString("judul"), o.optString("judul_seo"), o.optString("isi_berita"), o.optString("gambar"),
                o.optString("tanggal"), o.optString("nama_kategori"));
    }

    /**
     * News reads its id from id where knowledge uses id_berita, and it has no dibaca or status
     * fields.
     */
    public static NewsModel news(JSONObject o) {
        return new NewsModel(o.optInt("jml_komen"), o.optString("id"), o.optString("judul"), o.optString("judul_seo"),
                o.optString("isi_berita"), o.optString("gambar"), o.optString("tanggal"), o.optString("nama_kategori"));
    }
}
