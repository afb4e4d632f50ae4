/*
 * Renders a city picker list and handles the pick itself: each row shows a city name and a count,
 * and the adapter is the click listener for every row. The count comes from the zhanlan or museum
 * field, depending on form, and a zero count is shown as blank. On click with fromMuseum set, the
 * choice is posted on the EventBus as a CitySelectEvent and the screen stays open. Otherwise the
 * choice is serialized to JSON, returned to the calling activity with result code 1, and the
 * activity finishes. Both paths save the chosen name through SharedPreference.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.CitySelectEvent;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * @decritpion 城市选择的Adapter
 */

public class CitySelectItemAdapter extends BaseAdapter implements View.OnClickListener {

	private Activity activity;
	private List<CityInfoBean.CityBean> cityBean;
	/**
	 * Picks the click path in onClick; false by default, so the result-returning path is used
	 * unless setFromMuseum(true) is called.
	 */
	boolean fromMuseum = false;

	private String form = "zhanlan";

	public CitySelectItemAdapter(Activity activity, List<CityInfoBean.CityBean> list, String form) {
		this.activity = activity;
		this.cityBean = list;
		this.form = form;
	}

	@Override
	public int getCount() {
		return cityBean.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		View rootView;
		if (convertView == null) {
			holder = new Holder();
			rootView = LayoutInflater.from(activity).inflate(R.layout.item_slidebar_cityselect2, null);
			holder.tv_name = (TextView) rootView.findViewById(R.id.tv_name);
			holder.tvcount = (TextView) rootView.findViewById(R.id.tvcount);
		} else {
			rootView = convertView;
			holder = (Holder) rootView.getTag();
		}

		String str =  "";


		// Both counts are read only when the zhanlan count is non-null, and a form other than
		// zhanlan or museum leaves the count empty.
		if (cityBean.get(position).getZhanlan_num() != null) {

			if (form.equals("zhanlan")){
				str = cityBean.get(position).getZhanlan_num();
			}else if (form.equals("museum")){
				str = cityBean.get(position).getMuseum_num();
			}else {
				str = "";
			}
		}

		if (str.equals("0")) {
			str = "";
		}

		// Names longer than four characters drop to 10 sp so they fit; a five-character name gets
		// 10, a four-character one 14.
		if (cityBean.get(position).getName().length() > 4) {
			holder.tv_name.setTextSize(10);
		} else {
			holder.tv_name.setTextSize(14);
		}
		holder.tv_name.setText(cityBean.get(position).getName());
		holder.tvcount.setText(str);
		// The city bean rides on the name view's tag so onClick can recover it from the clicked
		// row.
		holder.tv_name.setTag(cityBean.get(position));
		holder.tvcount.setTag(str);
		// Set on every call, not only on creation, so both reuse and onClick find the holder of
		// the row's current city.
		rootView.setTag(holder);
		rootView.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		Holder holder = (Holder) v.getTag();
		CityInfoBean.CityBean cityBean = (CityInfoBean.CityBean) holder.tv_name.getTag();

		if (fromMuseum) {

			CitySelectEvent event = new CitySelectEvent();

			event.setCityBean(cityBean);
			event.setFromCity(cityBean.isCity());

			EventBus.getDefault().post(event);
			SharedPreference.setCitySelect(cityBean.getName());

			//记录选择地区的点击历史
			SharedPreference.recordTagHistory(activity, cityBean);
		}else {
			Intent intent = new Intent();
			Gson gson = new Gson();
			String s = gson.toJson(cityBean);
			XLog.i("ycc", "FAdfasdfaaa==000===" + s);
			intent.putExtra("cityBean", s);
			// Result code 1 carries the city as a JSON string under the cityBean extra; the caller
			// parses it back.
			activity.setResult(1, intent);

			activity.finish();
			MyApplication.showSelectCityFirst = true;

			SharedPreference.setCitySelect(cityBean.getName());
			SharedPreference.setCitySelectHistory(cityBean);
		}
	}

	public boolean isFromMuseum() {
		return fromMuseum;
	}

	public void setFromMuseum(boolean fromMuseum) {
		this.fromMuseum = fromMuseum;
	}

	public class Holder {
		public TextView tv_name;
		public TextView tvcount;
	}
}
