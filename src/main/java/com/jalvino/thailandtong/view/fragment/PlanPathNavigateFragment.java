/*
 * Lets the user choose a start and an end place for a route and hands them to the hosting
 * PlanPathActivity. Initial coordinates come from the "startPosition" and "endPosition" arguments.
 * Tapping either field opens MapSearchActivity, and onActivityResult turns the returned Google
 * place or scenic spot into a new Coordinate for that field. The swap button only animates the two
 * fields and flips isExchanged; the stored coordinates stay in place, and getStartLocation and
 * getEndLocation read the flag to return them in swapped order. Confirm passes both to requestPath
 * once neither is null.
 */
package com.jalvino.thailandtong.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.GoogleData;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.view.activity.discover.MapSearchActivity;
import com.jalvino.thailandtong.view.activity.discover.PlanPathActivity;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

public class PlanPathNavigateFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private EditText startPoint;
    private EditText endPoint;
    private View exchange;
    private View confirm;

    /**
     * Each coordinate stays tied to its own text field; a swap never moves values between these
     * two fields.
     */
    private PathResponseBean.Coordinate startLocation;
    private PathResponseBean.Coordinate endLocation;

    /**
     * Starts false. Each swap-button press toggles it, and it decides both the animation direction
     * and the order the getters return.
     */
    private Boolean isExchanged = false;
    private Activity activity;
    /**
     * Used both as the request codes and as the "from" extra, so the search screen and
     * onActivityResult can tell which field is being filled.
     */
    public static final int START_REQUEST_CODE = 4096;
    public static final int END_REQUEST_CODE = 4097;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // getArguments() must return a Bundle, so the fragment has to be created with arguments. A
        // missing key leaves that location null and its field empty.
        startLocation = (PathResponseBean.Coordinate) getArguments().getSerializable("startPosition");
        endLocation = (PathResponseBean.Coordinate) getArguments().getSerializable("endPosition");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_plan_path_layout, null);
        startPoint = (EditText) rootView.findViewById(R.id.et_start_point);
        endPoint = (EditText) rootView.findViewById(R.id.et_end_point);
        exchange = rootView.findViewById(R.id.iv_exchange_location);
        confirm = rootView.findViewById(R.id.tv_confirm);

        startPoint.setOnClickListener(this);
        endPoint.setOnClickListener(this);
        exchange.setOnClickListener(this);
        confirm.setOnClickListener(this);

        if (startLocation != null) {
            startPoint.setText(startLocation.getName());
        }
        if (endLocation != null) {
            endPoint.setText(endLocation.getName());
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.et_start_point:
                // Both field taps open the same search screen and are told apart only by "from"
                // and the request code. Each passes startLocation as "mylocation".
                Intent start = new Intent(getActivity(), MapSearchActivity.class);
                start.putExtra("from", START_REQUEST_CODE);
                start.putExtra("mylocation", startLocation);
                // The activity, not the fragment, starts the search, so the result reaches this
                // fragment's onActivityResult only if the host activity forwards it with the same
                // request code.
                getActivity().startActivityForResult(start, START_REQUEST_CODE);
                break;
            case R.id.et_end_point:
                Intent end = new Intent(getActivity(), MapSearchActivity.class);
                end.putExtra("from", END_REQUEST_CODE);
                end.putExtra("mylocation", startLocation);
                getActivity().startActivityForResult(end, END_REQUEST_CODE);
                break;
            case R.id.iv_exchange_location:
                // Animating back to 0 returns both fields to their laid-out positions, because
                // TranslationY is an absolute offset rather than a delta.
                if (isExchanged) {
                    isExchanged = false;
                    ObjectAnimator.ofFloat(startPoint, "TranslationY", 0).setDuration(1000).start();
                    ObjectAnimator.ofFloat(endPoint, "TranslationY", 0).setDuration(1000).start();
                } else {
                    isExchanged = true;
                    // This is a pixel distance, not a time. For example, tops of 40 and 160 give
                    // 120: the start field moves down 120 and the end field up 120, so the two
                    // visibly trade places over 1000 ms.
                    int duration = endPoint.getTop() - startPoint.getTop();
                    XLog.i("henry", "duration:" + duration);
                    ObjectAnimator.ofFloat(startPoint, "TranslationY", duration).setDuration(1000).start();
                    ObjectAnimator.ofFloat(endPoint, "TranslationY", -duration).setDuration(1000).start();
                }
                break;
            case R.id.tv_confirm:
                // The null check reads the raw fields, so the swap state does not affect it.
                if (startLocation == null || endLocation == null) {
                    ToastUtil.showLongToast(activity, "必须有一个起点和一个终点");
                } else {
                    ((PlanPathActivity) getActivity()).requestPath(getStartLocation(), getEndLocation());
                }

                break;
        }
    }


    /**
     * For example, with A loaded as the start and B as the end, one swap makes this return B and
     * getEndLocation return A. A second swap restores A.
     */
    public PathResponseBean.Coordinate getStartLocation() {
        if (isExchanged) {
            return endLocation;
        } else {
            return startLocation;
        }
    }

    public PathResponseBean.Coordinate getEndLocation() {
        if (isExchanged) {
            return startLocation;
        } else {
            return endLocation;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Tapping the start field always refills startLocation, even when a swap has moved it to
        // the lower slot. The getters then apply the swap when the value is read.
        if (requestCode == START_REQUEST_CODE) {
            if (resultCode == MapSearchActivity.RESULT_GOOGLE_DATA) {
                // data is assumed non-null with this result code. The name and latitude/longitude
                // are copied into a fresh Coordinate rather than reusing the search result.
                GoogleData googleData = (GoogleData) data.getSerializableExtra("googleData");
                startPoint.setText(googleData.getName());
                startLocation = new PathResponseBean.Coordinate();
                startLocation.setName(googleData.getName());
                startLocation.setLat(googleData.getLocation().getLat());
                startLocation.setLng(googleData.getLocation().getLng());

            }
            // Result code 101 carries a ScenicBean under "scenicBean" instead of a Google place.
            // Any other result code leaves the location and text unchanged.
            if (resultCode == 101) {
                ScenicBean scenicBean = (ScenicBean) data.getSerializableExtra("scenicBean");
                startPoint.setText(scenicBean.getName());
                startLocation = new PathResponseBean.Coordinate();
                startLocation.setName(scenicBean.getName());
                startLocation.setLat(scenicBean.getLat());
                startLocation.setLng(scenicBean.getLng());
            }

        } else if (requestCode == END_REQUEST_CODE) {
            if (resultCode == MapSearchActivity.RESULT_GOOGLE_DATA) {
                GoogleData googleData = (GoogleData) data.getSerializableExtra("googleData");
                endPoint.setText(googleData.getName());
                endLocation = new PathResponseBean.Coordinate();
                endLocation.setName(googleData.getName());
                endLocation.setLat(googleData.getLocation().getLat());
                endLocation.setLng(googleData.getLocation().getLng());

            }
            // Same handling as the start branch, applied to the end field and endLocation.
            if (resultCode == 101) {
                ScenicBean scenicBean = (ScenicBean) data.getSerializableExtra("scenicBean");
                endPoint.setText(scenicBean.getName());
                endLocation = new PathResponseBean.Coordinate();
                endLocation.setName(scenicBean.getName());
                endLocation.setLat(scenicBean.getLat());
                endLocation.setLng(scenicBean.getLng());
            }
        }
    }
}
