/*
 * Loads and lists the ball-by-ball commentary for the match whose id is stored under "MatchID" in
 * default SharedPreferences. When the device is online, onCreateView queues a GET on the app's
 * shared Volley queue and shows a spinner. The success callback maps each "comm_lines" entry to a
 * CommentaryData row and binds the rows to the RecyclerView. Both callbacks dismiss the spinner.
 * onDestroyView cancels any request still tagged with this fragment.
 */
package fragment;

import adapter.CommentaryAdapter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.norvitor.cricxcafe.R;

import connection.ConnectionDetector;

import java.util.ArrayList;

import model.CommentaryData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;

public class CommentaryFragment extends Fragment {

    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Kept as a field so onDestroyView can cancel the request; it stays null when no fetch was
     * started.
     */
    RequestQueue requestQueue;

    RecyclerView recyclerView;
    String matchID;
    /**
     * Created only on the online path, right after the request is queued, and dismissed by
     * whichever callback runs or by onDestroyView.
     */
    private KProgressHUD hud;
    /**
     * Replaced by a new list on every successful response, so rows never pile up across fetches.
     */
    ArrayList<CommentaryData> arrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.commentary_fragment, container, false);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        matchID = preferences.getString("MatchID","");

        cd = new ConnectionDetector(getContext());
        isInternetPresent = cd.isConnectingToInternet();

        recyclerView = view.findViewById(R.id.recyclerView);

        // Offline, only a toast is shown: no request, no spinner, and the list stays empty.
        if(isInternetPresent) {

            // The spinner is created after the request is queued. Volley's default delivery posts
            // the callbacks to the main thread after this method returns, so hud is already set
            // when they dismiss it.
            FetchCommentary(matchID);
            hud = KProgressHUD.create(getContext())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Please wait");
            hud.show();

        } else {

            Toast.makeText(getContext(), "No Internet Connection!", Toast.LENGTH_SHORT).show();

        }

        return view;
    }

    private void FetchCommentary(String matchID) {

        StringRequest postRequest = new StringRequest(Request.Method.GET, "http://www.cricbuzz.com/match-api/" + matchID + "/commentary.json",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject obj = new JSONObject(response);

                            // A missing "comm_lines" key, or one that is not an array, throws
                            // JSONException and goes to the catch below.
                            JSONArray jsonAry = obj.getJSONArray("comm_lines");

                            arrayList = new ArrayList<CommentaryData>();

                            for (int i = 0; i < jsonAry.length(); i++) {

                                CommentaryData obj_com = new CommentaryData();
                                JSONObject jsonLine = jsonAry.getJSONObject(i);

                                // Each entry without an over number, such as an innings-end line,
                                // is labelled "END".
                                if(jsonLine.has("o_no")) {

                                    String overs = jsonLine.getString("o_no");
                                    obj_com.setmOvers(overs);
                                }
                                else {

                                    obj_com.setmOvers("END");
                                }

                                if(jsonLine.has("comm")) {

                                    String commentary = jsonLine.getString("comm");
                                    obj_com.setmCommentary(commentary);
                                }
                                else  {

                                    // Lines without commentary are events such as an over break;
                                    // a line with neither is listed empty.
                                    String event = jsonLine.optString("evt");
                                    // optString gives "" when "evt" is absent, so this comparison
                                    // cannot hit null. For example,
                                    // {"o_no":"12.6","evt":"over-break"} becomes overs "12.6" with
                                    // text "End-of-Over".
                                    if(event.equals("over-break")) {
                                        obj_com.setmCommentary("End-of-Over");
                                    } else {
                                        obj_com.setmCommentary(event);
                                    }
                                }

                                // Rows keep the order of the JSON array.
                                arrayList.add(obj_com);

                            }

                            // A new adapter and layout manager are attached on each response,
                            // replacing whatever the list showed before.
                            CommentaryAdapter bAdapter = new CommentaryAdapter(getContext(), arrayList);
                            RecyclerView.LayoutManager bLayoutManager = new LinearLayoutManager(getContext());
                            recyclerView.setLayoutManager(bLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(bAdapter);

                            hud.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            hud.dismiss();
                            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error.Response", error.toString());
                        Toast.makeText(getContext(), error.toString(), Toast.LENGTH_SHORT).show();
                        hud.dismiss();
                    }
                }
        ) {
        };
        // The app's one queue; the request is tagged with this fragment so that leaving drops it.
        requestQueue = ApiRequest.queue(getContext());
        // Tagging with this fragment instance is what lets cancelAll(this) in onDestroyView find
        // the request.
        postRequest.setTag(this);
        // Skips Volley's response cache, so every view creation goes to the network for fresh
        // commentary.
        postRequest.setShouldCache(false);
        requestQueue.add(postRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the view has gone is dropped, and its spinner with it; the
        // next view fetches again.
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            hud.dismiss();
        }
    }

}
