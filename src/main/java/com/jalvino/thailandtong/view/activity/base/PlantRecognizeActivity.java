/*
 * Opens a titled screen that shows only the name passed to open; onCreate never reads the id
 * extra.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 识花。
 */
public class PlantRecognizeActivity extends TitleActivity {

    public static void open(Activity activity, int id, String name) {
        Intent intent = new Intent(activity, PlantRecognizeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("识花");
        // If the name is null or empty, showContent hides the line and the screen is left with
        // just its title.
        showContent(getIntent().getStringExtra("name"));
    }
}
