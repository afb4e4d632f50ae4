/*
 * Shows the passed name under the AI导游 title and holds Constants.isInAIActiivty true from onCreate
 * until onDestroy.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bratetra.basecomponet.download.core.Constants;

/**
 * AI 导游；打开期间 Constants.isInAIActiivty 为 true，首页据此不重复打开。
 */
public class AiActivity extends TitleActivity {

    public static void open(Activity activity, int id, String name, int type) {
        Intent intent = new Intent(activity, AiActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the screen is built, so the flag is already true while this activity starts.
        Constants.isInAIActiivty = true;
        initScreen("AI导游");
        showContent(getIntent().getStringExtra("name"));
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so the flag is false by the time the activity finishes
        // tearing down.
        Constants.isInAIActiivty = false;
        super.onDestroy();
    }
}
