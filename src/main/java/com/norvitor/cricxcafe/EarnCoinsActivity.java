/*
 * The button starts disabled and is enabled only by a success reply from LIMIT_REWARDED, so no
 * reward request can go out before the server allows it. The balance text and the "UserCoins"
 * preference are kept equal: both start from the stored value, and both take each new cricx_coins
 * value from USER_REWARDED.
 */
package com.norvitor.cricxcafe;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

import util.NextDaySpinDialog;

/**
 * Daily coin reward: the server says whether the user may still earn today; if so the button
 * credits the reward, else the come-back-tomorrow dialog shows.
 */
public class EarnCoinsActivity extends UpActivity {

    TextView txtUserPoints;
    Button btnEarnCoins;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earn_coins_activity);
        setUpToolbar("EARN COINS");

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        txtUserPoints = findViewById(R.id.txtUserPoints);
        txtUserPoints.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf"));
        // Empty when no balance has been stored yet.
        txtUserPoints.setText(preferences.getString("UserCoins", ""));
        btnEarnCoins = findViewById(R.id.btnEarnCoins);
        btnEarnCoins.setEnabled(false);

        ApiRequest.send(this, Services.LIMIT_REWARDED, ApiRequest.userParams(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Any status other than "success" counts as used up; a reply that is not JSON
                    // or lacks "status" only prints a stack trace and leaves the button disabled.
                    if (new JSONObject(response).getString("status").equals("success")) {
                        btnEarnCoins.setEnabled(true);
                    } else {
                        new NextDaySpinDialog(EarnCoinsActivity.this).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        btnEarnCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RewardCoins();
            }
        });
    }

    private void RewardCoins() {
        ApiRequest.send(this, Services.USER_REWARDED, ApiRequest.userParams(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    if (jObj.getString("status").equals("success")) {
                        txtUserPoints.setText(jObj.getString("cricx_coins"));
                        // commit() writes synchronously, so screens that read "UserCoins"
                        // afterwards, such as the wallet, see the new balance.
                        preferences.edit().putString("UserCoins", jObj.getString("cricx_coins")).commit();
                        Toast.makeText(EarnCoinsActivity.this, jObj.getString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        // A refused reward disables the button, so no further taps are sent until
                        // the screen is opened again and LIMIT_REWARDED is asked anew.
                        btnEarnCoins.setEnabled(false);
                        new NextDaySpinDialog(EarnCoinsActivity.this).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
