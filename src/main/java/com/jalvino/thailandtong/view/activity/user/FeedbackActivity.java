/*
 * Shows one page of a survey and opens a new instance of itself for each following page. onCreate
 * reads the page index and survey id from the intent, shows a loading dialog and asks
 * FeedbackManager for the survey. The survey callback decides whether another page follows, fills
 * the grid through QuestionWrapAdapter and sets the title. The confirm button stays disabled until
 * setNextButton finds every required question on this page answered in QuestionItemAdapter's
 * shared answer list. An ActivityEvent at once closes any page that has a next page; on the last
 * page, only an event naming "FeedbackActivity" raises a dialog whose confirm closes it.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.SurveySetRequest;
import com.jalvino.thailandtong.model.bean.response.SurveyResponse;
import com.jalvino.thailandtong.presenter.user.FeedbackManager;
import com.jalvino.thailandtong.view.adapter.QuestionItemAdapter;
import com.jalvino.thailandtong.view.adapter.QuestionWrapAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.FeedbackDialog;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.NoScrollGridView;

import java.util.List;

public class FeedbackActivity extends BaseActivity {
    private TextView tv_confirm;
    TextView mTitle;
    TextView tv_tips;
    ImageView mBackIv;
    NoScrollGridView ng_list;
    /**
     * Zero-based index of this page within the survey's list of question pages.
     */
    private int page = 0;
    private int id = 0;
    private SurveyResponse surveyResponse;
    private Activity activity;
    private FeedbackManager feedbackManager;
    /**
     * Set when the survey has a page after this one. It decides both the confirm label and whether
     * confirm opens the next page or submits.
     */
    private boolean hasnext = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Shown before the layout is set, and dismissed when the survey callback arrives.
        LoadingDialog.DShow(this);
        page = getIntent().getIntExtra("page", 0);
        id = getIntent().getIntExtra("id", 0);
        setContentView(R.layout.activity_user_feedback);
        // ButterKnife fills mTitle, tv_tips, mBackIv and ng_list, and routes exit and confirm
        // clicks to butterknifeOnItemClick.
        ButterKnife.bind(this);
        initView();
        feedbackManager = new FeedbackManager(activity);
        feedbackManager.setiGetSurvey(new FeedbackManager.IGetSurvey() {
            @Override
            public void onSuccess(SurveyResponse surveyResponse1) {
                surveyResponse = surveyResponse1;
                LoadingDialog.DDismiss();
                if (surveyResponse != null && surveyResponse.getResult() != null) {
                    if (surveyResponse.getResult().getQuestions() != null) {
                        // Example with three pages: pages 0 and 1 have a next page, while page 2
                        // (2 < 2 is false) does not and gets the submit label.
                        if (page < (surveyResponse.getResult().getQuestions().size() - 1)) {
                            hasnext = true;
                        }
                        if (!hasnext) {
                            tv_confirm.setText("提交");
                        }
                        if (surveyResponse.getErrorCode().equals("1")) {//请求成功
                            if (page == 0) {//首页时显示说明
                                Spanned fromHtml8 = Html.fromHtml(surveyResponse.getResult().getBasis().getReward_desc());
                                // The description is parsed twice. If its tags arrive
                                // entity-escaped, the first pass turns them back into tag text and
                                // the second pass renders them.
                                Spanned fromHtml9 = Html.fromHtml(fromHtml8.toString());
                                tv_tips.setText(fromHtml9);
                                tv_tips.setVisibility(View.VISIBLE);
                            }
                            // The adapter gets the page index and the whole response, so it can
                            // pick out this page's questions.
                            QuestionWrapAdapter questionWrapAdapter = new QuestionWrapAdapter(activity, page);
                            questionWrapAdapter.setSurveyResponse(surveyResponse);
                            ng_list.setAdapter(questionWrapAdapter);
                            mTitle.setText(surveyResponse.getResult().getBasis().getName());
                        } else {
                            finish();
                            ToastUtil.showLongToast(activity, surveyResponse.getErrorMsg());
                        }
                    }
                }

            }

            @Override
            public void onError() {

            }
        });

        feedbackManager.getSurvey(id);

    }

    public void onEventMainThread(ActivityEvent activityEvent) {
        if (hasnext) {
            finish();
        } else {
            if (activityEvent.getActivity().equals("FeedbackActivity")) {
                XLog.i("ycc", "fieoodoodbbb===222");
                FeedbackDialog feedbackDialog = new FeedbackDialog(activity);
                feedbackDialog.setDialogInterface(new FeedbackDialog.DialogInterface() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                feedbackDialog.show();
                // The dialog text comes from the event's first parameter and is set after the
                // dialog is shown.
                feedbackDialog.setTv_content(activityEvent.getParam1());
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each page is a separate activity on the back stack. The survey id travels with every page,
     * so each page loads the survey again.
     */
    public static void open(Activity activity, int page, int id) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    private void initView() {
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        // This must follow ButterKnife.bind: setting a click listener makes a view clickable, so
        // this line turns confirm off again until setNextButton enables it.
        tv_confirm.setClickable(false);
    }

    void butterknifeOnItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.tv_confirm:
                // On the last page, submitting uses a new FeedbackManager with no callback set on
                // it.
                if (hasnext) {
                    FeedbackActivity.open(activity, page + 1, id);
                } else {
                    new FeedbackManager(activity).setSurvey();
                }
                break;
        }
    }

    public void setNextButton() {
        // Turns the confirm button on or off, switching its background between the gray and green
        // images to match.
        if (!checkQuestion()) {
            tv_confirm.setClickable(false);
            tv_confirm.setBackgroundResource(R.mipmap.confirm_gray);
        } else {
            tv_confirm.setClickable(true);
            tv_confirm.setBackgroundResource(R.mipmap.confirm_green);
        }
    }

    /**
     * Needs surveyResponse to have arrived, since it reads the current page's questions from it.
     */
    private boolean checkQuestion() {
        boolean flag = true;
        // Only the current page's questions are checked; a null page list counts as complete.
        List<SurveyResponse.ResultQuestion> resultQuestions = surveyResponse.getResult().getQuestions().get(page);
        if (resultQuestions == null) {
            return flag;
        }
        for (SurveyResponse.ResultQuestion resultQuestion : resultQuestions) {
            // A required question ("1") counts as answered when an entry in the shared
            // QuestionItemAdapter.questions has the same id and at least one option. The first
            // unanswered required question makes the whole check return false.
            if (resultQuestion.getIs_required().equals("1")) {
                boolean b = false;
                for (SurveySetRequest.SurveySetValueRequest.Question question : QuestionItemAdapter.questions) {
                    if (question.getId() == resultQuestion.getId()) {
                        if (question.getOptions() != null && question.getOptions().size() > 0) {
                            b = true;
                        }
                    }
                }
                if (!b) {
                    flag = false;
                    break;
                }
            }
        }
        return flag;
    }


}
