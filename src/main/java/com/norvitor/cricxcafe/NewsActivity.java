/*
 * Checks the connection first and, with none, shows a toast and leaves the list empty without
 * sending anything. Otherwise NEWS_URL is fetched without parameters, and each entry of "articles"
 * becomes a NewsData holding its title and urlToImage, which NewsAdapter displays once the whole
 * array has been read.
 */
package com.norvitor.cricxcafe;

import adapter.NewsAdapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Response;

import connection.ConnectionDetector;

import java.util.ArrayList;

import model.NewsData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import service.ApiRequest;
import service.Services;

/**
 * Cricket news from NEWS_URL, one row an article with its title and image.
 */
public class NewsActivity extends UpActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity);
        setUpToolbar("CRICKET NEWS");
        recyclerView = findViewById(R.id.recyclerView);
        // A layout manager must be set before the RecyclerView can lay out any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (!new ConnectionDetector(this).isConnectingToInternet()) {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
            return;
        }
        // Unlike the user endpoints, no parameter map is passed here.
        ApiRequest.send(this, Services.NEWS_URL, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The adapter is set only after every article has parsed; one missing key
                    // drops the whole batch and just prints the stack trace, leaving the list
                    // blank.
                    JSONArray articles = new JSONObject(response).getJSONArray("articles");
                    ArrayList<NewsData> arrayList = new ArrayList<NewsData>();
                    for (int i = 0; i < articles.length(); i++) {
                        NewsData data = new NewsData();
                        data.setNewsTitle(articles.getJSONObject(i).getString("title"));
                        data.setNewsPhoto(articles.getJSONObject(i).getString("urlToImage"));
                        arrayList.add(data);
                    }
                    recyclerView.setAdapter(new NewsAdapter(NewsActivity.this, arrayList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
