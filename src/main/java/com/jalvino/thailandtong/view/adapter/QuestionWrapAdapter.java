/*
 * Lists the questions of one survey page. Each row is a numbered title, with an asterisk when the
 * question is required, over a grid backed by a new QuestionItemAdapter. page picks which inner
 * list of the survey's nested question lists is shown, and building the adapter for page 0 wipes
 * the shared answers.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.bratetra.basecomponet.common.view.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/** The questions of one survey page, each a title over a grid of its options. */
public class QuestionWrapAdapter extends BaseAdapter {
    private Activity activity;
    private int page;
    private List<SurveyResponse.ResultQuestion> pageQuestions = new ArrayList<>();

    public QuestionWrapAdapter(Activity activity, int page) {
        this.activity = activity;
        this.page = page;
        // Only the first page resets the answers, so later pages keep what earlier pages recorded.
        if (page == 0) {
            QuestionItemAdapter.questions.clear();
        }
    }

    /**
     * Any failure while reading the page, such as a null result or a page index past the end of
     * the list, is caught and printed, leaving the page empty.
     */
    public void setSurveyResponse(SurveyResponse surveyResponse) {
        pageQuestions = new ArrayList<>();
        try {
            List<SurveyResponse.ResultQuestion> list = surveyResponse.getResult().getQuestions().get(page);
            if (list != null) {
                pageQuestions = list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pageQuestions.size();
    }

    @Override
    public Object getItem(int position) {
        return pageQuestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_question_wrap, parent, false);
        }
        SurveyResponse.ResultQuestion question = pageQuestions.get(position);
        TextView tv_question = (TextView) convertView.findViewById(R.id.tv_question);
        // Example: position 0 with title "Age" and is_required "1" shows "1.Age *".
        String title = (position + 1) + "." + question.getTitle();
        tv_question.setText("1".equals(question.getIs_required()) ? title + " *" : title);
        NoScrollGridView gv_options = (NoScrollGridView) convertView.findViewById(R.id.gv_options);
        // A new option adapter is made on every bind; the checked state survives because it lives
        // in the shared static list, not in the adapter.
        gv_options.setAdapter(new QuestionItemAdapter(activity, question));
        return convertView;
    }
}
