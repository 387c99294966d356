/*
 * The button trims both fields and refuses to send when either is empty; otherwise USER_LOGIN gets
 * the name and e-mail. A success reply is written to preferences in one commit, the name is also
 * handed to SharedPrefManager, and the next screen is picked from the one-shot "UserWallet" flag
 * before this screen finishes.
 */
package com.norvitor.cricxcafe;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import model.User;

import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

import util.SharedPrefManager;

/**
 * Signs the user in with a name and an e-mail. The server's user (id, name, photo, coins) is kept
 * in the default preferences; then the wallet opens when the bottom sheet asked for it, else the
 * prediction game.
 */
public class LoginActivity extends AppCompatActivity {

    EditText edtUserName, edtUserEmail;
    Button btnLogin;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        edtUserName = findViewById(R.id.edtUserName);
        edtUserEmail = findViewById(R.id.edtUserEmail);
        btnLogin = findViewById(R.id.btnLogin);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = edtUserName.getText().toString().trim();
                String email = edtUserEmail.getText().toString().trim();
                // Trimming first means input made only of spaces counts as empty and shows the
                // toast.
                if (name.equals("") || email.equals("")) {
                    Toast.makeText(LoginActivity.this, "Please enter your name and e-mail", Toast.LENGTH_SHORT).show();
                } else {
                    UserLogin(name, email);
                }
            }
        });
    }

    private void UserLogin(String name, String email) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("email", email);
        ApiRequest.send(this, Services.USER_LOGIN, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A non-success reply shows the server's message and stores nothing, leaving
                    // the user on this screen to try again.
                    if (!jObj.getString("status").equals("success")) {
                        Toast.makeText(LoginActivity.this, jObj.getString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("UserID", jObj.getString("user_id"));
                    editor.putString("UserName", jObj.getString("name"));
                    editor.putString("UserPhoto", jObj.getString("photo"));
                    editor.putString("UserCoins", jObj.getString("cricx_coins"));
                    // Reads the flag that routes to the wallet and clears it in the same commit,
                    // so it holds for one login only: "Wallet" opens WalletActivity, while an
                    // empty or any other value opens PlayCricketGurujiActivity.
                    boolean toWallet = preferences.getString("UserWallet", "").equals("Wallet");
                    editor.putString("UserWallet", "");
                    // commit() stores all five keys synchronously before the next screen starts,
                    // so the wallet's reads of UserName, UserPhoto and UserCoins see the new user.
                    editor.commit();
                    SharedPrefManager.getInstance(LoginActivity.this).userLogin(new User(jObj.getString("name")));

                    startActivity(new Intent(LoginActivity.this, toWallet ? WalletActivity.class : PlayCricketGurujiActivity.class));
                    // Finishing removes the login screen from the back stack, so pressing back on
                    // the next screen does not return here.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
