/*
 * Shows a full-width, focusable popup that lists routes and lets the user pick one of them or
 * none. The constructor wraps each Route in a RouteWrapper that carries a checked flag. The list
 * adapter styles each row from that flag, and a separate no-route row is highlighted whenever no
 * wrapper is checked. Tapping a list row or the no-route row clears the flags, records the choice,
 * tells the OnRouteItemClickListener if one is set, then dismisses. The selection lives only in
 * this popup's own wrappers.
 */
package com.jalvino.thailandtong.view.widget.customdialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.RouteWrapper;
import com.jalvino.thailandtong.model.bean.response.Route;

import java.util.ArrayList;

/**
 * @类名 RoutePopWindow
 * @描述 线路选择PopupWindow
 */
public class RoutePopWindow extends PopupWindow {
    private Context context;
    private LayoutInflater layoutInflater;

    //线路列表，是否有被选中，
    private ArrayList<RouteWrapper> routes = new ArrayList<>();
    /**
     * Selection prompt, hidden when there is only one route.
     */
    private View tvChoose;
    private ListView lvRoutes;

    /**
     * Row for choosing no route; its text turns bold and its tick shows when no wrapper is
     * checked.
     */
    private View llNoRoute;
    private TextView noRoute;
    private View ivNoRoute;

    /**
     * Rejects a null or empty list up front, so later code can count on at least one route.
     */
    public RoutePopWindow(Context context, ArrayList<Route> routes) {
        super(context);
        if (routes == null || routes.size() == 0) {
            throw new IllegalArgumentException("routes can no be null");
        } else {
            this.context = context;
        }

        for (Route route : routes) {
            RouteWrapper wrapper = new RouteWrapper();
            wrapper.setRoute(route);
            this.routes.add(wrapper);
        }

        // init reads routes.size() and the checked flags, so it must run after the loop has filled
        // the wrapper list.
        init(context);
        setPopupWindow();
    }

    private void init(final Context context) {
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_route_pop_window, null);
        setContentView(view);
        tvChoose = view.findViewById(R.id.tv_choose);
        lvRoutes = (ListView) view.findViewById(R.id.lv_routes);
        llNoRoute = view.findViewById(R.id.ll_no_route);
        noRoute = (TextView) view.findViewById(R.id.tv_no_route);
        ivNoRoute = view.findViewById(R.id.iv_route_selected);
        //只有一条线路时隐藏选择提示
        if (routes.size() == 1) {
            tvChoose.setVisibility(View.GONE);
        }
        // Sets the starting look of the no-route row from the wrappers' flags before anything is
        // tapped.
        setNoRouteStyle();

        lvRoutes.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return routes.size();
            }

            @Override
            public Object getItem(int position) {
                return routes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return routes.get(position).hashCode();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so every style below is set in both branches; otherwise a
                // reused row would keep the look of the route it showed before.
                if (convertView == null) {
                    convertView = layoutInflater.inflate(R.layout.item_route_pop, null);
                }

                TextView title = (TextView) convertView.findViewById(R.id.tv_route_title);
                TextView spot = (TextView) convertView.findViewById(R.id.tv_route_spot_count);
                TextView duration = (TextView) convertView.findViewById(R.id.tv_route_duration);
                ImageView ivRouteCheck = (ImageView) convertView.findViewById(R.id.iv_route_checked);


                boolean aBoolean = routes.get(position).isChecked();
                Route route = routes.get(position).getRoute();
                // A checked row gets bold text in text_color_4f and a visible check icon; an
                // unchecked row gets rout_text_color, normal weight and no icon.
                if (aBoolean) {
                    title.setTextColor(context.getResources().getColor(R.color.text_color_4f));
                    title.setTypeface(Typeface.DEFAULT_BOLD);

                    spot.setTextColor(context.getResources().getColor(R.color.text_color_4f));
                    spot.setTypeface(Typeface.DEFAULT_BOLD);

                    duration.setTextColor(context.getResources().getColor(R.color.text_color_4f));
                    duration.setTypeface(Typeface.DEFAULT_BOLD);

                    ivRouteCheck.setVisibility(View.VISIBLE);
                } else {
                    title.setTextColor(context.getResources().getColor(R.color.rout_text_color));
                    title.setTypeface(Typeface.DEFAULT);

                    spot.setTextColor(context.getResources().getColor(R.color.rout_text_color));
                    spot.setTypeface(Typeface.DEFAULT);

                    duration.setTextColor(context.getResources().getColor(R.color.rout_text_color));
                    duration.setTypeface(Typeface.DEFAULT);

                    ivRouteCheck.setVisibility(View.GONE);
                }

                title.setText(route.getTitle());
                spot.setText(context.getResources().getString(R.string.spot__broad_count) + route.getSpot_cnt());
                duration.setText(context.getResources().getString(R.string.play_duration) + route.getDuration());

                return convertView;
            }
        });

        lvRoutes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Clearing every flag first keeps at most one route checked at a time.
                for (RouteWrapper route : routes) {
                    route.setChecked(false);
                }
                routes.get(position).setChecked(true);
                // The listener receives the tapped row view and its position, which is also the
                // route's index in the list passed to the constructor.
                if (listener != null) {
                    listener.setOnItemClick(view, position);
                }
                // With one route now checked, this un-bolds the no-route row and hides its tick;
                // list rows pick up the new flags the next time the adapter binds them.
                setNoRouteStyle();
                dismiss();
            }
        });

        llNoRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A null view and position -1 tell the listener that no route was chosen;
                    // unlike a list tap, the listener runs here before the flags are cleared.
                    listener.setOnItemClick(null, -1);
                }
                for (RouteWrapper route : routes) {
                    route.setChecked(false);
                }
                setNoRouteStyle();
                dismiss();
            }
        });
    }

    /**
     * Bolds the no-route text and shows its tick only when no wrapper is checked; otherwise it
     * uses normal weight and hides the tick.
     */
    private void setNoRouteStyle() {
        boolean noRouteSelected = true;
        for (RouteWrapper routeWrapper : routes) {
            if (routeWrapper.isChecked()) {
                noRouteSelected = false;
                break;
            }
        }
        if (noRouteSelected) {
            noRoute.setTypeface(Typeface.DEFAULT_BOLD);
            ivNoRoute.setVisibility(View.VISIBLE);
        } else {
            noRoute.setTypeface(Typeface.DEFAULT);
            ivNoRoute.setVisibility(View.GONE);
        }
    }

    /**
     * Uses full width and content height, is focusable so it receives key input while shown, and
     * gets a transparent background (ARGB color 0).
     */
    private void setPopupWindow() {
        //设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可点击
        this.setFocusable(true);

        //设置动画
        this.setAnimationStyle(R.style.route_popwindow_anim_style);


        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    private OnRouteItemClickListener listener;

    /**
     * Receives a list position, or null and -1 from the no-route row.
     */
    public interface OnRouteItemClickListener {
        void setOnItemClick(View view, int i);
    }

    public void setOnItemClickListener(OnRouteItemClickListener listener) {
        this.listener = listener;
    }



}
