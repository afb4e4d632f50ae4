package com.jalvino.thailandtong.view.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;

/**
 * Screen with a title, a back button, a text line for the data it was handed, and a container for a hosted fragment
 * or list (its own layout when that holds tv_back, tv_title and, where used, tv_content).
 */
public class TitleActivity extends BaseActivity {

    protected TextView tvContent;

    protected void initScreen(CharSequence title) {
        initScreen(R.layout.activity_title_screen, title);
    }

    protected void initScreen(int layoutId, CharSequence title) {
        setContentView(layoutId);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void showContent(CharSequence content) {
        tvContent.setText(content);
        tvContent.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
    }

    protected <F extends Fragment> F hostFragment(F fragment, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        return fragment;
    }
}
