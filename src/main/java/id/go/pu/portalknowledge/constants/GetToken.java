package id.go.pu.portalknowledge.constants;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import id.go.pu.portalknowledge.utils.App;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the API for a new token and keeps it in the signed-in account.
 */
public class GetToken extends AsyncTask<Void, Void, String> {
    /** The callers' context; the request needs none of it. */
    public GetToken(Context context) {
    }

    @Override
    protected String doInBackground(Void... voids) {
        Request request = new Request.Builder().url(Const.url("token")).post(new FormBody.Builder().build()).build();
        try (Response response = App.getClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getString("token");
        } catch (Exception e) {
            Log.e(App.TAG, "token", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String token) {
        if (token != null) {
            App.getInstance().setToken(token);
            App.getInstance().saveData();
        }
    }
}
