/*
 * Builds one row of Mine entries from Param objects and routes taps to screens. getView inflates
 * each position once and fills it either as a number cell (ITEMTYPE_TEXT) or as an icon cell. It
 * shows a red dot from the MineFragment new-content flags and stores the view in positionArr.
 * Later calls return that stored view untouched, so new titles, values or dot flags show only
 * after resetPositionArr and a refresh. open is shared with MineVerticalAdapter: it checks login
 * for personal entries, then starts the screen for a known key and clears its new-content flag, or
 * posts any other key on the EventBus.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.course.OrderCourseActivity;
import com.jalvino.thailandtong.view.activity.user.DiggListActivity;
import com.jalvino.thailandtong.view.activity.user.FeedbackReplyActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MessageActivity;
import com.jalvino.thailandtong.view.activity.user.MineWalletActivity;
import com.jalvino.thailandtong.view.activity.user.MyCollectActivity;
import com.jalvino.thailandtong.view.activity.user.MyCommentActivity;
import com.jalvino.thailandtong.view.activity.user.coupon.CouponActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderActivity;
import com.jalvino.thailandtong.view.fragment.MineFragment;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of entries on the Mine page (icon or number above a title). Item views are kept per
 * position until resetPositionArr; a tap opens the entry's screen by its key.
 */
public class MineHorizontalAdapter extends BaseAdapter {
    public static final int ITEMTYPE_IMAGE = 0;
    public static final int ITEMTYPE_TEXT = 1;

    private Activity activity;
    private List<Param> params = new ArrayList<>();
    /**
     * Either ITEMTYPE_IMAGE or ITEMTYPE_TEXT; any value other than ITEMTYPE_TEXT draws the icon
     * layout.
     */
    private int itemType;
    /**
     * Views already built, keyed by position; they belong to this adapter and are dropped only by
     * resetPositionArr.
     */
    private SparseArray<View> positionArr = new SparseArray<>();

    /**
     * One entry: key picks the screen in open and the red-dot rule, title is always shown, value
     * is shown only in text rows, and icon only in image rows, where 0 means no icon.
     */
    public static class Param {
        public String key;
        public String title;
        public String value;
        public int icon;

        public Param(String key, String title, String value, int icon) {
            this.key = key;
            this.title = title;
            this.value = value;
            this.icon = icon;
        }
    }

    public MineHorizontalAdapter(Activity activity, List<Param> params, int itemType) {
        this.activity = activity;
        if (params != null) {
            this.params = params;
        }
        this.itemType = itemType;
    }

    public void resetPositionArr() {
        positionArr.clear();
    }

    @Override
    public int getCount() {
        return params.size();
    }

    @Override
    public Object getItem(int position) {
        return params.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is ignored; a cached view is returned as it was built, without
        // reading params or the dot flags again.
        View view = positionArr.get(position);
        if (view != null) {
            return view;
        }
        final Param param = params.get(position);
        view = LayoutInflater.from(activity).inflate(R.layout.item_mine_horizontal, parent, false);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        View red_dot = view.findViewById(R.id.red_dot);
        tv_title.setText(param.title);
        if (itemType == ITEMTYPE_TEXT) {
            iv_icon.setVisibility(View.GONE);
            tv_value.setVisibility(View.VISIBLE);
            tv_value.setText(param.value);
        } else {
            tv_value.setVisibility(View.GONE);
            iv_icon.setVisibility(View.VISIBLE);
            // An icon of 0 leaves the layout's own image in place.
            if (param.icon != 0) {
                iv_icon.setImageResource(param.icon);
            }
        }
        // Only the comment, like and notification keys can show a dot, each driven by its own
        // static flag in MineFragment.
        boolean dot = ("mine_comment".equals(param.key) && MineFragment.isNewComment)
                || ("mine_zan".equals(param.key) && MineFragment.isNewZan)
                || ("mine_notification".equals(param.key) && MineFragment.isNewMessage);
        red_dot.setVisibility(dot ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(activity, param.key);
            }
        });
        // The view is cached after full setup, so its click listener keeps this position's Param
        // until the cache is cleared.
        positionArr.put(position, view);
        return view;
    }

    /** Opens the screen of a Mine entry; entries with a personal screen need a login first. */
    static void open(Activity activity, String key) {
        // The keys listed here open without a login; any other key, unknown ones included,
        // requires the user to be logged in.
        boolean needLogin = !("mine_kefu".equals(key) || "mine_use_help".equals(key)
                || "mine_pay_spec".equals(key) || "mine_bissness".equals(key) || "mine_tool".equals(key)
                || "mine_history".equals(key) || "mine_download".equals(key));
        // When the user is not logged in, a toast is shown, the login screen opens and the method
        // returns, so the requested screen is not opened afterwards.
        if (needLogin && !SmuserManager.isLogin()) {
            ToastUtil.showLongToast(activity, R.string.please_login_first);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        if ("mine_allorder".equals(key)) {
            OrderActivity.open(activity, "-1");
        } else if ("mine_courseorder".equals(key)) {
            OrderCourseActivity.open(activity);
        } else if ("mine_activate".equals(key)) {
            new DialogInputActivecode(activity).show();
        } else if ("mine_wallet".equals(key)) {
            activity.startActivity(new Intent(activity, MineWalletActivity.class));
        } else if ("mine_coupon".equals(key)) {
            activity.startActivity(new Intent(activity, CouponActivity.class));
        } else if ("mine_comment".equals(key)) {
            // Each flagged entry clears its flag before its screen opens, so the dot is gone once
            // the row is rebuilt; mine_feedback clears the flag that MineVerticalAdapter reads.
            MineFragment.isNewComment = false;
            activity.startActivity(new Intent(activity, MyCommentActivity.class));
        } else if ("mine_collect".equals(key)) {
            activity.startActivity(new Intent(activity, MyCollectActivity.class));
        } else if ("mine_zan".equals(key)) {
            MineFragment.isNewZan = false;
            activity.startActivity(new Intent(activity, DiggListActivity.class));
        } else if ("mine_notification".equals(key)) {
            MineFragment.isNewMessage = false;
            activity.startActivity(new Intent(activity, MessageActivity.class));
        } else if ("mine_feedback".equals(key)) {
            MineFragment.isNewFeedback = false;
            activity.startActivity(new Intent(activity, FeedbackReplyActivity.class));
        } else {
            // Keys with no screen here, for example mine_kefu or mine_tool, are posted as an
            // "open" event for a subscriber to handle.
            EventBus.getDefault().post(new ActivityEvent("open", key));
        }
    }
}
