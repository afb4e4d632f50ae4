/*
 * Lists a scenic spot plus the goods' country and city packages, tracks one selection and reports
 * it to the listener. Setters only store data. onStart rebuilds the package list each time the
 * dialog is shown, country packages first and then city ones, and picks the default selection.
 * showPackages redraws every row from packages and selected and runs again after each selection
 * change. Pay keeps the dialog open, while close and activate dismiss it.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.Good;
import com.jalvino.thailandtong.model.bean.SalesPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase choice: the scenic spot alone (when a scenic is set) or one of its country/city
 * packages. "Pay" hands the choice (null = the scenic alone) to the listener; the activation
 * entry is for users who hold a code.
 */
public class WeixinPayDialog extends BaseDialog implements View.OnClickListener {
    private Activity activity;
    /**
     * 0 means no scenic: the scenic rows are hidden and the first package becomes the default
     * selection.
     */
    private int scenicId;
    private String price;
    private String scenicName;
    private String bpots_cnt;
    private Good goods;
    private OnEnterPayListener listener;
    private List<SalesPackage> packages = new ArrayList<>();
    /**
     * The chosen package, or null for the scenic alone; it is compared by reference with list
     * entries.
     */
    private SalesPackage selected;
    private LinearLayout ll_packages;
    private TextView tv_scenic_name;
    private TextView tv_price;
    private TextView tv_bpots_cnt;

    public interface OnEnterPayListener {
        void onEnterPay(SalesPackage goods);

        void onActivateClick(int location);
    }

    public WeixinPayDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
    }

    public void setScenicId(int scenicId) {
        this.scenicId = scenicId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public void setBpots_cnt(String bpots_cnt) {
        this.bpots_cnt = bpots_cnt;
    }

    public void setGoods(Good goods) {
        this.goods = goods;
    }

    public void setListener(OnEnterPayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weixin_pay);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ll_packages = (LinearLayout) findViewById(R.id.ll_packages);
        tv_scenic_name = (TextView) findViewById(R.id.tv_scenic_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_bpots_cnt = (TextView) findViewById(R.id.tv_bpots_cnt);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_activate).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
        tv_scenic_name.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared first so that showing the dialog again does not duplicate packages.
        packages.clear();
        if (goods != null) {
            if (goods.getCountry_package() != null) {
                packages.addAll(goods.getCountry_package());
            }
            if (goods.getCity_package() != null) {
                packages.addAll(goods.getCity_package());
            }
        }
        boolean hasScenic = scenicId != 0;
        tv_scenic_name.setVisibility(hasScenic ? View.VISIBLE : View.GONE);
        tv_price.setVisibility(hasScenic ? View.VISIBLE : View.GONE);
        tv_bpots_cnt.setVisibility(hasScenic && bpots_cnt != null ? View.VISIBLE : View.GONE);
        tv_scenic_name.setText(scenicName);
        tv_price.setText("￥" + price);
        tv_bpots_cnt.setText("共" + bpots_cnt + "个讲解点");
        // Default selection: the scenic when one is set, otherwise the first package, otherwise
        // null. Example: scenicId 0 with two country packages and one city package selects the
        // first country package.
        selected = hasScenic || packages.isEmpty() ? null : packages.get(0);
        showPackages();
    }

    private void showPackages() {
        // Rows are rebuilt from scratch, so each redraw after a click leaves no stale rows or
        // listeners behind.
        ll_packages.removeAllViews();
        int padding = DisplayUtil.dip2px(activity, 10);
        for (final SalesPackage pkg : packages) {
            TextView row = new TextView(activity);
            row.setPadding(padding, padding, padding, padding);
            row.setText(pkg.getProduct_name() + "  ￥" + pkg.getPrice() + "\n" + (pkg.getDescription() == null ? "" : pkg.getDescription()));
            // Uses reference equality, so only the exact entry held in selected is highlighted.
            row.setSelected(pkg == selected);
            row.setTextColor(activity.getResources().getColor(pkg == selected ? R.color.colorPrimary : R.color.text_color));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = pkg;
                    showPackages();
                }
            });
            ll_packages.addView(row);
        }
        // The scenic name is highlighted exactly when nothing is selected, even while it is
        // hidden.
        tv_scenic_name.setTextColor(activity.getResources().getColor(selected == null ? R.color.colorPrimary : R.color.text_color));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_scenic_name) {
            selected = null;
            showPackages();
        } else if (id == R.id.tv_activate) {
            dismiss();
            if (listener != null) {
                // indexOf(null) gives -1, so choosing the scenic sends -1. A package sends its
                // index in country-then-city order; with two country packages, the first city
                // package is 2.
                listener.onActivateClick(packages.indexOf(selected));
            }
        } else if (id == R.id.tv_pay) {
            if (listener != null) {
                // May pass null, meaning the scenic alone; the dialog is not dismissed here.
                listener.onEnterPay(selected);
            }
        }
    }
}
