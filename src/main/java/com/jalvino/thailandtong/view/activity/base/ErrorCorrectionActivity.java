/*
 * Loads the scenic's details to list every broadcast point, takes a description, phone and picked
 * pictures, and submits them through ErrorCorrectionManager. The detail load fills the point list
 * asynchronously and stores the scenic used for the city and country. Picked images arrive in
 * onActivityResult and are appended to the pictures list read by the grid. A successful submit
 * closes the screen; the static click timer is shared with any caller of isFastClick.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailResponseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;
import com.jalvino.thailandtong.presenter.scenic.ErrorCorrectionManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicDetailManager;
import com.jalvino.thailandtong.view.activity.user.OwnerCommentActivity;
import com.jalvino.thailandtong.view.adapter.CommentAddPicAdapter;
import com.jalvino.thailandtong.view.adapter.ReportWrongAdapter;
import com.jalvino.thailandtong.view.adapter.holder.ErroCorrectionPicHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 纠错：按 scenic_id（与 scenic_name）打开，列出该景区的讲解点（ReportWrongAdapter）供勾选，填写问题和电话、从相册选取图片
 * （ErroCorrectionPicHolder 格，最后一格为添加）后连同景区、城市和国家提交；isFastClick 供各处防止一秒内重复提交。
 */
public class ErrorCorrectionActivity extends BaseActivity {

    /**
     * Request code that matches the picture picker's answer in onActivityResult.
     */
    private static final int REQUEST_PIC = 1;
    /**
     * Static, so one timestamp covers every caller of isFastClick in the process.
     */
    private static long lastClickTime;

    private ScenicDetailBean scenic;
    private final List<String> pics = new ArrayList<>();
    private RecyclerView.Adapter<ErroCorrectionPicHolder> picAdapter;

    /**
     * Example: a pass at 1000 ms stores 1000; a call at 1500 is blocked without updating it; a
     * call at 2100 is 1100 ms later and passes.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_correction);
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        final EditText etPhone = (EditText) findViewById(R.id.et_phone);
        // Missing extras come back as empty strings from getExtra, never null.
        final String scenicId = getExtra("scenic_id");
        ((TextView) findViewById(R.id.tv_title)).setText("纠错 " + getExtra("scenic_name"));
        final ReportWrongAdapter adapter = new ReportWrongAdapter(this);
        ((ListView) findViewById(R.id.lv_spots)).setAdapter(adapter);
        ScenicDetailManager detailManager = new ScenicDetailManager(this);
        detailManager.setIGetScenicDetail(new ScenicDetailManager.IGetScenicDetail() {
            @Override
            public void onFinish(ScenicDetailResponseBean response) {
                // A reply without a scenic leaves the point list empty and scenic null.
                if (response == null || response.getResult() == null || response.getResult().getScenic() == null) {
                    return;
                }
                scenic = response.getResult().getScenic();
                List<BroadCastPointBean> points = new ArrayList<>();
                // Points of all spots are flattened into one list for the check list.
                for (ScenicSpotsBean spot : scenic.getMarkers().getSpots()) {
                    points.addAll(spot.getBroadcast_points());
                }
                adapter.setLs(points);
                adapter.notifyDataSetChanged();
            }
        });
        // An empty id sends 0; type 1 is passed as the second argument.
        detailManager.getScenicDetail(scenicId.isEmpty() ? 0 : Integer.parseInt(scenicId), 1);
        initPics();
        final ErrorCorrectionManager manager = new ErrorCorrectionManager(this);
        manager.setSubListener(new ErrorCorrectionManager.SubListerer() {
            @Override
            public void onSub() {
                // The screen closes only when the manager calls onSub.
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                // The text is checked before the fast click guard, so an empty attempt does not
                // start the one-second window.
                if (content.length() == 0) {
                    ToastUtil.showLongToast(ErrorCorrectionActivity.this, "请填写纠错内容");
                    return;
                }
                if (isFastClick()) {
                    return;
                }
                // The chosen points go by id (select) and by name (other_select), with the scenic's city and country.
                List<String> names = new ArrayList<>();
                // Names are collected in list order for every point whose id, as a string, is
                // among the selected ids.
                for (BroadCastPointBean point : adapter.getSpots()) {
                    if (adapter.getIds().contains("" + point.getId())) {
                        names.add(point.getName());
                    }
                }
                // If details have not loaded yet, city and country go out as empty strings.
                String cityId = scenic == null ? "" : scenic.getCity_id();
                String countryId = scenic == null || scenic.getCountry() == null ? "" : "" + scenic.getCountry().getId();
                // Ids and names are each joined by commas; the empty list, null and empty string
                // are passed as fixed values.
                manager.postErrorCorrectionMsg(getExtra("type_id"), TextUtils.join(",", adapter.getIds()),
                        cityId, TextUtils.join(",", names), new ArrayList<String>(), content, countryId, scenicId,
                        etPhone.getText().toString().trim(), pics, null, "");
            }
        });
    }

    /** The chosen pictures, then the add cell that opens the system picture picker. */
    private void initPics() {
        RecyclerView rvPics = (RecyclerView) findViewById(R.id.rv_pics);
        // Three cells per row.
        rvPics.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new RecyclerView.Adapter<ErroCorrectionPicHolder>() {
            @Override
            public ErroCorrectionPicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ErroCorrectionPicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_addpic, parent, false));
            }

            @Override
            public void onBindViewHolder(ErroCorrectionPicHolder holder, int position) {
                // The add cell sits at index pics.size(); with two pictures, cells 0 and 1 show
                // them and cell 2 adds.
                boolean add = position == pics.size();
                holder.llAddpic.setVisibility(add ? View.VISIBLE : View.GONE);
                holder.ivErrorpic.setVisibility(add ? View.GONE : View.VISIBLE);
                // Each bind decodes the picture from its path again.
                holder.ivErrorpic.setImageBitmap(add ? null : CommentAddPicAdapter.getLoacalBitmap(pics.get(position)));
                // Every cell gets the listener, but only the add cell shows llAddpic, so only it
                // can be tapped.
                holder.llAddpic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PIC);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // One extra cell for the add button, so an empty list still shows it.
                return pics.size() + 1;
            }
        };
        rvPics.setAdapter(picAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without a URI is ignored.
        if (requestCode == REQUEST_PIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = OwnerCommentActivity.path(this, data.getData());
            // A URI that gives no file path adds nothing.
            if (path != null) {
                pics.add(path);
                picAdapter.notifyDataSetChanged();
            }
        }
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
