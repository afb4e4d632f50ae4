/*
 * Feedback screen. A list header holds a content box with a remaining-character counter, an
 * optional phone field and a send button; the list below shows past feedback. onCreate wires two
 * FeedbackManager callbacks and immediately requests the list. The list callback replaces beans
 * and gives it to the adapter, while the send callback inserts the newly created item at the front
 * of that same beans list. send() checks login, content, phone and connectivity before showing the
 * progress dialog and calling sendFeedback. The XListView refresh and load-more hooks do nothing.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.CheckUtil;
import com.jalvino.thailandtong.model.bean.response.FeedBackListResponse;
import com.jalvino.thailandtong.model.bean.response.FeedbackListBean;
import com.jalvino.thailandtong.model.bean.response.ReplyBean;
import com.jalvino.thailandtong.model.bean.response.SendFeedBackResponse;
import com.jalvino.thailandtong.presenter.user.FeedbackManager;
import com.jalvino.thailandtong.view.adapter.FeedbackListAdapter;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.utils.DialogUtil;
import com.bratetra.basecomponet.common.utils.KeyBoardUtil;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.view.widget.listView.XListView;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ReplyListFragment extends BaseFragment implements XListView.IXListViewListener {

    private XListView pListView;
    private LinearLayout mNothingRl;
    FeedbackListAdapter adapter;
    EditText et_content,et_phone;
    TextView tv_send,tv_length;
    private DialogUtil mDialogUtil;
    private FeedbackManager feedbackManager;

    private boolean isLoading = false;

    List<ReplyBean> dataList = new ArrayList<>();
    /**
     * Shared by both callbacks. After a successful list load it is the same object the adapter
     * holds, so inserting into it and notifying is enough to update the view.
     */
    List<FeedbackListBean> beans = new ArrayList<>();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPassedArguments();
        // Shown by send() just before the request and dismissed first thing in the send callback,
        // whatever the result.
        mDialogUtil=new DialogUtil(getActivity(),"正在提交...");
        feedbackManager = new FeedbackManager(getActivity());
        feedbackManager.setiGetFeedBackList(new FeedbackManager.IGetFeedBackList() {
            @Override
            public void onSuccess(FeedBackListResponse feedBackListResponse) {

                // A null response, or an exception while reading its result, leaves the list
                // unchanged because the catch block is empty.
                if (feedBackListResponse != null) {
                    try {
                        // beans is replaced only when the result list is non-null, so the send
                        // callback can always insert new items.
                        List<FeedbackListBean> items = feedBackListResponse.getResult().getItems();
                        if (items != null) {
                            beans = items;
                        }
                        // With an empty result the adapter is not given the list. The send
                        // callback covers that case when the first item arrives.
                        if (beans != null && beans.size() > 0) {
                            adapter.setMessageBeans(beans);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }

                }


            }
        });
        feedbackManager.setiSendFeedback(new FeedbackManager.ISendFeedback() {
            @Override
            public void onSuccess(SendFeedBackResponse response) {
                mDialogUtil.dismiss();
                // Only error code "1" counts as success; any other code, or a null response, shows
                // a failure toast instead.
                if (response != null && response.getErrorCode().equals("1")) {

                    Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                    et_content.setText("");
                    FeedbackListBean bean = response.getResult();
                    if (beans != null && bean != null) {
                        // Inserting at index 0 puts the newest feedback first, and the input box
                        // has already been cleared.
                        beans.add(0, bean);

                        // A size of 1 means the list was empty before, so the adapter may never
                        // have received beans from the list callback. It is handed over here
                        // before notifying.
                        if (beans.size() == 1) {
                            adapter.setMessageBeans(beans);
                        }
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // The server's message is shown when there is a response; a null response
                    // falls back to a fixed failure text.
                    Toast.makeText(getActivity(), response != null ? response.getErrorMsg() : "提交失败", Toast.LENGTH_SHORT).show();
                }

            }
        });

        feedbackManager.getFeedbackList();
    }

    private List<ReplyBean> processBeans(List<ReplyBean> beans) {
        List<ReplyBean> data = new ArrayList<ReplyBean>();
        if (beans == null) {
            return data;
        }
        ReplyBean bean = beans.get(0);
        data.add(bean);
        if (bean.getReplys() != null) {
            data.addAll(bean.getReplys());
        }
        return data;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_list, null);
        mNothingRl=(LinearLayout)view.findViewById(R.id.rl_nothing);

        pListView = (XListView) view.findViewById(R.id.xlistview);
        pListView.setPullRefreshEnable(false);
        pListView.setPullLoadEnable(true);
        pListView.setAutoLoadEnable(false);
        pListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        pListView.setXListViewListener(this);
        //隐藏ListView的header分割线
        pListView.setHeaderDividersEnabled(false);


        adapter = new FeedbackListAdapter(getActivity());

        View header = inflater.inflate(R.layout.feedback_layout, null);

        // These views live in the header layout, so they are looked up in header rather than in
        // the fragment's root view.
        tv_length = (TextView)header.findViewById(R.id.tv_length);
        et_content = (EditText)header.findViewById(R.id.et_content);

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button background only shows whether any text is present; it does not
                // disable clicks, so send() checks the content again.
                if (!TextUtils.isEmpty(s)) {
                    tv_send.setBackgroundResource(R.drawable.bg_green_round);
                } else {
                    tv_send.setBackgroundResource(R.drawable.bg_gray_round);
                }

                int length = et_content.getText().length();
                // The counter counts down from 200, so 37 typed characters show 163.
                int chance = 200 - length;
                tv_length.setText("还可以输入" + chance + "字");


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_phone = (EditText)header.findViewById(R.id.et_phone);
        tv_send = (TextView)header.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // The header is added before setAdapter; older Android versions require this order for
        // ListView headers.
        pListView.addHeaderView(header);

        pListView.setAdapter(adapter);
        pListView.noMoreData(false, false);

        return view;
    }

    private void send(){

        // The keyboard is hidden first, so it closes even when one of the checks below stops the
        // send.
        KeyBoardUtil.hideSystemKeyBoard(getActivity());

        // A logged-out user gets an ActivityEvent asking to open LoginActivity, and no request is
        // made.
        if (!SmuserManager.isLogin()) {
            ActivityEvent event = new ActivityEvent("open", "LoginActivity");
            EventBus.getDefault().post(event);
            return;
        }

        String content = et_content.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // Content is already trimmed, so whitespace-only input is rejected with a prompt.
        if (content == null || content.trim().equals("")) {
            Toast.makeText(getActivity(), "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // The phone number is optional: an empty value passes, and a non-empty one must pass
        // CheckUtil.isPhoneNumber or the send stops without a toast here.
        if (phone != null && !phone.equals("") && !CheckUtil.isPhoneNumber(getActivity(), phone)) {
            return;
        }

        if (!NetUtils.isConnected()) {
            Toast.makeText(getActivity(), getResources().getString(R.string.network_unusable), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog stays up until the send callback dismisses it.
        mDialogUtil.show();


        feedbackManager.sendFeedback(content, phone);


    }



    public void getPassedArguments() {}
    @Override
    public void notifyAdapter() {}
    @Override
    public void onRefresh() {}
    @Override
    public void onLoadMore() {}
    @Override
    public void onNoMore() {}
}
