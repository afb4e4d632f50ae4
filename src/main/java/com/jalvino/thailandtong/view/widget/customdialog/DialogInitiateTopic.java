/*
 * Shows dialog_initiate_topic with a text box and two buttons on a transparent window. Confirm
 * passes this dialog, the trimmed text and the city id to a new ImpressionManager's submit. The
 * dialog does not dismiss itself on confirm; submit receives the dialog, which leaves closing to
 * it. Cancel only dismisses.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;

/** Lets the user start a new impression topic for a city; it closes once the topic is posted. */
public class DialogInitiateTopic extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    private String city_id;
    private EditText et_content;

    public DialogInitiateTopic(Activity activity, String city_id) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
        this.city_id = city_id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_initiate_topic);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        et_content = (EditText) findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // The text is trimmed but not checked here, so an empty entry still reaches submit.
            new ImpressionManager(activity).submit(this, et_content.getText().toString().trim(), city_id);
        } else {
            dismiss();
        }
    }
}
