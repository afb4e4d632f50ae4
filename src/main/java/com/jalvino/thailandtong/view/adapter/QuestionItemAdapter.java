/*
 * Shows the options of one survey question as centred text cells and records the user's picks in a
 * static list that every question adapter shares, so answers outlive each adapter and each page.
 * answer() looks up this question's entry by id or creates an empty one. getView reads that entry
 * to colour a cell and toggles it on tap, then redraws the grid and lets a FeedbackActivity host
 * re-check its next button. A question whose type is not TYPE_MULTIPLE keeps at most one option.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.request.SurveySetRequest;
import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.jalvino.thailandtong.view.activity.user.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Options of one survey question. The answers of the whole survey are kept in the static
 * questions list (one entry per answered question id) until the survey is submitted.
 */
public class QuestionItemAdapter extends BaseAdapter {
    /** Type of a question that allows several options. */
    public static final String TYPE_MULTIPLE = "2";
    /**
     * Shared by all instances; QuestionWrapAdapter clears it when the adapter for page 0 is built,
     * which starts a new set of answers.
     */
    public static List<SurveySetRequest.SurveySetValueRequest.Question> questions = new ArrayList<>();

    private Activity activity;
    private SurveyResponse.ResultQuestion resultQuestion;
    /**
     * Stays empty when the question has no options, which gives a count of zero.
     */
    private List<String> options = new ArrayList<>();

    public QuestionItemAdapter(Activity activity, SurveyResponse.ResultQuestion resultQuestion) {
        this.activity = activity;
        this.resultQuestion = resultQuestion;
        if (resultQuestion.getOptions() != null) {
            options = resultQuestion.getOptions();
        }
    }

    /**
     * Linear search by question id. On a miss it appends a new entry with an empty option list, so
     * merely drawing a question registers it with no answer.
     */
    private SurveySetRequest.SurveySetValueRequest.Question answer() {
        for (SurveySetRequest.SurveySetValueRequest.Question question : questions) {
            if (question.getId() == resultQuestion.getId()) {
                return question;
            }
        }
        SurveySetRequest.SurveySetValueRequest.Question question =
                new SurveySetRequest.SurveySetValueRequest.Question(resultQuestion.getId(), new ArrayList<String>());
        questions.add(question);
        return question;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(13);
            // Each cell is 36 dp high, converted to pixels, and as wide as its grid column.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(activity, 36)));
        }
        final String option = options.get(position);
        // Options are matched with equals, so two options with identical text share one checked
        // state.
        boolean checked = answer().getOptions().contains(option);
        textView.setText(option);
        textView.setBackgroundResource(checked ? R.drawable.bg_green_round : R.drawable.bg_gray_round);
        textView.setTextColor(activity.getResources().getColor(checked ? R.color.white : R.color.text_color));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> chosen = answer().getOptions();
                // Tapping a chosen option deselects it, even on a single-choice question, so that
                // question can return to having no answer.
                if (chosen.contains(option)) {
                    chosen.remove(option);
                } else {
                    // Example: on a single-choice question with ["A"] chosen, tapping "B" clears
                    // the list and then adds, giving ["B"]; on a multiple-choice question the
                    // result is ["A","B"].
                    if (!TYPE_MULTIPLE.equals(resultQuestion.getType())) {
                        chosen.clear();
                    }
                    chosen.add(option);
                }
                // Redraws every cell of this grid, because a single-choice tap can uncheck a
                // different cell.
                notifyDataSetChanged();
                if (activity instanceof FeedbackActivity) {
                    ((FeedbackActivity) activity).setNextButton();
                }
            }
        });
        return textView;
    }
}
