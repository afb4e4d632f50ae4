/*
 * Shows the user's feedback replies by hosting ReplyListFragment in the fragment_group container
 * of the message layout. A back arrow closes the screen, and the title comes from the my_feedback
 * string.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.fragment.ReplyListFragment;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;

public class FeedbackReplyActivity extends BaseActivity {
    public static final String FRAG_TAG = ReplyListFragment.class.getName();
    private ImageView mBackIv;
    private TextView mTitle;
    private Activity activity;
    private ReplyListFragment fragment;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_message);
        need_keyboardevent = false;
        initView();
    }

    private void initView() {
        mTitle = (TextView) findViewById(R.id.tv_title);
        mBackIv = (ImageView) findViewById(R.id.iv_exit);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitle.setText(getResources().getString(R.string.my_feedback));
        fm = getSupportFragmentManager();
        addFragment();
    }

    private void addFragment() {
        // Looks up an existing fragment by its class-name tag first, such as one restored after
        // recreation, so that a second copy is not added.
        fragment = (ReplyListFragment) fm.findFragmentByTag(FRAG_TAG);
        if (fragment == null)
            fragment = new ReplyListFragment();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        if (!fragment.isAdded())
            fragmentTransaction.add(R.id.fragment_group, fragment, FRAG_TAG);
        fragmentTransaction.commit();
        // A second transaction then shows the fragment, whether it was just added or reused.
        fm.beginTransaction().show(fragment).commit();
    }
}
