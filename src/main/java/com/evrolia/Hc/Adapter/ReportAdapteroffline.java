/*
 * Renders report rows, one for each map in the list passed in, with each map holding a farmer's
 * fields under fixed string keys. getView inflates the row layout only for a new view and caches
 * its eight text views in a Holder stored as the tag. On every call it fills those views from the
 * map at that position, plus a one-based serial number.
 */
package com.evrolia.Hc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrolia.horticulture.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ReportAdapteroffline extends BaseAdapter {
	private LayoutInflater mInflater;
	private Holder mHolder;

	Context mContext;
	ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();

	public ReportAdapteroffline(Context mContext,
			ArrayList<HashMap<String, String>> switches) {
		this.mContext = mContext;
		this.items = switches;

		mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position, not the map, so callers must index the list themselves.
	 */
	public Object getItem(int pos) {
		return pos;
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View inView, ViewGroup parent) {
		View rView = inView;

		if (inView == null) {
			rView = mInflater.inflate(R.layout.loginpage_report_list, null);
			mHolder = new Holder();
			mHolder.rsno = (TextView) rView.findViewById(R.id.rsno);
			mHolder.rfid = (TextView) rView.findViewById(R.id.rfid);
			mHolder.rfname = (TextView) rView.findViewById(R.id.rfname);
			mHolder.rsurvey = (TextView) rView.findViewById(R.id.rsurvey);
			mHolder.rcrop = (TextView) rView.findViewById(R.id.rcrop);
			mHolder.rmobile = (TextView) rView.findViewById(R.id.rmobile);
			mHolder.rstatus = (TextView) rView.findViewById(R.id.rstatus);
			mHolder.gps = (TextView) rView.findViewById(R.id.rgps);
			rView.setTag(mHolder);
		} else {
			mHolder = (Holder) rView.getTag();
		}

		// Keys must match exactly, including case; for example, "FARMERSTATUS" is uppercase while
		// "FarmerName" is mixed case. A key missing from the map makes HashMap.get return null.
		HashMap<String, String> data = items.get(pos);

		// Position 0 becomes "1".
		String S_No = Integer.toString(pos + 1);

		mHolder.rsno.setText(S_No);
		mHolder.rfid.setText(data.get("Farmer_Id"));
		mHolder.rfname.setText(data.get("FarmerName"));
		mHolder.rsurvey.setText(data.get("Survey_No"));
		mHolder.rcrop.setText(data.get("CropName"));
		mHolder.rmobile.setText(data.get("MobileNumber"));
		mHolder.rstatus.setText(data.get("FARMERSTATUS"));
		// The view named gps is filled from the GPSWATERSOURCE key.
		mHolder.gps.setText(data.get("GPSWATERSOURCE"));

		return rView;
	}

	public class Holder {
		TextView rsno;
		TextView rfid;
		TextView rfname;
		TextView rsurvey;
		TextView rcrop;
		TextView rmobile;
		TextView rstatus;
		TextView gps;


	}

}
