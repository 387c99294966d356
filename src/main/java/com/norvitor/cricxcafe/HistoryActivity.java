/*
 * Requests USER_HISTORY once on creation, turns each row of the "history" array into a
 * UserHistoryData in the static arrayList, and only then swaps a new UserHistoryFragment into the
 * container, so the fragment is created after the list for this reply is filled.
 */
package com.norvitor.cricxcafe;

import android.os.Bundle;

import com.android.volley.Response;

import fragment.UserHistoryFragment;

import java.util.ArrayList;

import model.UserHistoryData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

/**
 * The user's past bids: USER_HISTORY's rows fill arrayList, which UserHistoryFragment then shows.
 */
public class HistoryActivity extends UpActivity {

    public static ArrayList<UserHistoryData> arrayList = new ArrayList<UserHistoryData>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_activity);
        setUpToolbar("MY HISTORY");

        ApiRequest.send(this, Services.USER_HISTORY, ApiRequest.userParams(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray history = new JSONObject(response).getJSONArray("history");
                    // A new list replaces the old one instead of clearing it; if a row lacks one
                    // of the seven keys, parsing stops, the list keeps only the earlier rows and
                    // no fragment is attached.
                    arrayList = new ArrayList<UserHistoryData>();
                    for (int i = 0; i < history.length(); i++) {
                        JSONObject row = history.getJSONObject(i);
                        UserHistoryData data = new UserHistoryData();
                        data.setmTeamNameOne(row.getString("team_a"));
                        data.setmTeamLogoOne(row.getString("team_a_logo"));
                        data.setmTeamNameTwo(row.getString("team_b"));
                        data.setmTeamLogoTwo(row.getString("team_b_logo"));
                        data.setmUserSpendCoins(row.getString("bid_coins"));
                        data.setmUserWinCoins(row.getString("win_coins"));
                        data.setmResult(row.getString("result"));
                        arrayList.add(data);
                    }
                    // commitAllowingStateLoss lets the transaction go through even when the reply
                    // arrives after the activity has saved its state, where commit() would throw.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, new UserHistoryFragment())
                            .commitAllowingStateLoss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
