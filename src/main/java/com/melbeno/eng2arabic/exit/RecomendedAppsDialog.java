/*
 * The exit screen FirstActivity opens on back, once the full-screen ad has closed: it lists the
 * recommended apps cached in rec_data and asks whether to leave. Exit opens ThankYou_Screen;
 * Stay (or back) returns to the home screen.
 */
package com.melbeno.eng2arabic.exit;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.eng2arabic.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.LinkListAdapter;
import unnamed.PreferenceHelper;
import unnamed.RecommendedApp;

public class RecomendedAppsDialog extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recomended_apps_dialog);

        ArrayList<RecommendedApp> apps = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(PreferenceHelper.getString("rec_data", "")).getJSONArray("RecomendedApps");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                RecommendedApp app = new RecommendedApp();
                app.name = item.getString("name");
                app.icon = item.getString("icon");
                app.link = item.getString("link");
                apps.add(app);
            }
        } catch (JSONException e) {
            // No readable cache: the list stays empty.
            e.printStackTrace();
        }
        RecyclerView list = findViewById(R.id.recycler_view_recommended);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new LinkListAdapter(this, apps, 9, "1"));

        findViewById(R.id.btn_exit).setOnClickListener(view -> {
            startActivity(new Intent(this, ThankYou_Screen.class));
            finish();
        });
        findViewById(R.id.btn_stay).setOnClickListener(view -> finish());
    }
}
