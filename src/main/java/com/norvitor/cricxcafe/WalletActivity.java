/*
 * On creation the header is drawn from the stored name, photo and balance; then USER_WALLET
 * refreshes the balance and RECHARGE_HISTORY fills the list, both sent at once with no order
 * between them. A recharge reply goes through the same showCoins path and, on success, reloads the
 * history, so the balance and the list follow each spend. The options menu leads home, to coin
 * earning, or logs out by clearing the stored user.
 */
package com.norvitor.cricxcafe;

import adapter.RechargeHistoryAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

import model.RechargeData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

import util.SharedPrefManager;

/**
 * The signed-in user's coins, a mobile recharge request paid with them, and the recharges made so
 * far.
 */
public class WalletActivity extends UpActivity {

    CircularImageView imgUserPhoto;
    TextView txtUserName, txtUserPoints;
    EditText edtMobileNumber, edtRechargeAmount;
    Button btnRecharge;
    RecyclerView recyclerView;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_activity);
        setUpToolbar("MY WALLET");

        imgUserPhoto = findViewById(R.id.imgUserPhoto);
        txtUserName = findViewById(R.id.txtUserName);
        txtUserPoints = findViewById(R.id.txtUserPoints);
        txtUserPoints.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/digital-7.ttf"));
        edtMobileNumber = findViewById(R.id.edtMobileNumber);
        edtRechargeAmount = findViewById(R.id.edtRechargeAmount);
        btnRecharge = findViewById(R.id.btnRecharge);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        txtUserName.setText(preferences.getString("UserName", ""));
        // Shows the balance last saved by login, a reward or a recharge until USER_WALLET replies.
        txtUserPoints.setText(preferences.getString("UserCoins", ""));
        Picasso.with(this).load(preferences.getString("UserPhoto", null)).placeholder(R.drawable.ic_user_loading).error(R.drawable.ic_user_loading).into(imgUserPhoto);

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mobile = edtMobileNumber.getText().toString().trim();
                String amount = edtRechargeAmount.getText().toString().trim();
                // Both fields are trimmed first, so blank or space-only input shows the toast and
                // sends nothing; the amount is sent as typed, with no numeric check here.
                if (mobile.equals("") || amount.equals("")) {
                    Toast.makeText(WalletActivity.this, "Please enter the mobile number and amount", Toast.LENGTH_SHORT).show();
                } else {
                    RechargeRequest(mobile, amount);
                }
            }
        });

        // The wallet reply and the history reply are independent, and whichever arrives first
        // updates only its own view.
        ApiRequest.send(this, Services.USER_WALLET, ApiRequest.userParams(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    showCoins(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        FetchRechargeHistory();
    }

    // Shows and stores the balance of a successful reply; any other reply shows its message.
    private void showCoins(JSONObject jObj) throws JSONException {
        // Throws JSONException to the caller when "status", or the field its branch needs, is
        // missing; the callers catch it and only print the trace. The commit makes the new balance
        // what EarnCoinsActivity and the next wallet visit show first.
        if (jObj.getString("status").equals("success")) {
            txtUserPoints.setText(jObj.getString("cricx_coins"));
            preferences.edit().putString("UserCoins", jObj.getString("cricx_coins")).commit();
        } else {
            Toast.makeText(this, jObj.getString("message"), Toast.LENGTH_SHORT).show();
        }
    }

    private void RechargeRequest(String mobile, String amount) {
        // Starts from the user parameters and adds the mobile number and amount, so the server
        // gets the same user fields as the other wallet calls plus these two.
        Map<String, String> params = ApiRequest.userParams(this);
        params.put("mobile", mobile);
        params.put("amount", amount);
        ApiRequest.send(this, Services.USER_RECHARGE, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // showCoins runs first for every reply, so a refused recharge shows its
                    // message from there, and a successful one updates the balance before its own
                    // message is shown below.
                    showCoins(jObj);
                    if (jObj.getString("status").equals("success")) {
                        Toast.makeText(WalletActivity.this, jObj.getString("message"), Toast.LENGTH_SHORT).show();
                        // The history is requested again only after a successful recharge.
                        FetchRechargeHistory();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void FetchRechargeHistory() {
        ApiRequest.send(this, Services.RECHARGE_HISTORY, ApiRequest.userParams(this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Each history row needs six keys; one missing stops parsing, and the previous
                    // adapter stays because setAdapter is reached only after the loop.
                    JSONArray history = new JSONObject(response).getJSONArray("history");
                    ArrayList<RechargeData> arrayList = new ArrayList<RechargeData>();
                    for (int i = 0; i < history.length(); i++) {
                        JSONObject row = history.getJSONObject(i);
                        RechargeData data = new RechargeData();
                        data.setRechargeUserName(row.getString("name"));
                        data.setRechargeUserPhoto(row.getString("photo"));
                        data.setRechargeUserAmount(row.getString("amount"));
                        data.setRechargeUserContact(row.getString("mobile"));
                        data.setRechargeUserDate(row.getString("date"));
                        data.setRechargeSuccess(row.getString("status"));
                        arrayList.add(data);
                    }
                    // A new adapter replaces the old one on each load, so a reload after a
                    // recharge redraws the whole list.
                    recyclerView.setAdapter(new RechargeHistoryAdapter(WalletActivity.this, arrayList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        // The shared menu's like item is hidden on this screen; home, earn and logout are handled
        // below.
        menu.findItem(R.id.action_like).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                // Opens the home screen on top without finishing this one, so back returns to the
                // wallet.
                startActivity(new Intent(this, MainActivity.class));
                return true;
            case R.id.action_earn:
                startActivity(new Intent(this, EarnCoinsActivity.class));
                return true;
            case R.id.action_logout:
                // Logout clears the session in SharedPrefManager and the four user keys written by
                // LoginActivity; "UserWallet" is left as it is.
                SharedPrefManager.getInstance(this).logout();
                preferences.edit().remove("UserID").remove("UserName").remove("UserPhoto").remove("UserCoins").commit();
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP closes every activity above an existing MainActivity in the task, and
                // finish() ends this one as well, so back does not reach the signed-out wallet.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
