package service;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one uncached request to the app's server: a POST of the given form fields, or a GET when
 * there are none. An error is logged and shown as a toast; the listener gets the reply text.
 */
public class ApiRequest {

    private static RequestQueue queue;

    /** The app's one request queue, so that its dispatcher threads start once and stay few. */
    public static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

    /** The form fields that name the signed-in user, stored under "UserID". */
    public static Map<String, String> userParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", PreferenceManager.getDefaultSharedPreferences(context).getString("UserID", ""));
        return params;
    }

    public static void send(final Context context, String url, final Map<String, String> params, Response.Listener<String> listener) {
        StringRequest request = new StringRequest(params == null ? Request.Method.GET : Request.Method.POST, url, listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setShouldCache(false);
        queue(context).add(request);
    }
}
