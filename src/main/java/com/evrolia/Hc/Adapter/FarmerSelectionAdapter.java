/*
 * Supplies list rows that each show a one-based serial number and the string at that position in
 * the list passed to the constructor. getView inflates the row layout only when no recycled view
 * is given, caches its three text views in a Holder stored as the view's tag, and reuses that
 * Holder for recycled rows. The list is stored by reference.
 */
package com.evrolia.Hc.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrolia.Hc.database.DBAdapter;
import com.evrolia.horticulture.R;

import java.util.ArrayList;

public class FarmerSelectionAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Holder mHolder;
	DBAdapter db;
	Context mContext;
	ArrayList<String> items = new ArrayList<>();


	public FarmerSelectionAdapter(Context mContext, ArrayList<String> list) {
		this.mContext = mContext;
		this.items = list;

		mInflater = LayoutInflater.from(mContext);
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself, not the string, so callers must read the text from the list.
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
			rView = mInflater.inflate(R.layout.farmer_selection_adapter, null);
			mHolder = new Holder();
			mHolder.fsno = (TextView) rView.findViewById(R.id.fsno);
			mHolder.fid = (TextView) rView.findViewById(R.id.fId);
			mHolder.farmer_selection_upload = (TextView) rView.findViewById(R.id.farmer_selection_upload);
			rView.setTag(mHolder);
		} else {
			mHolder = (Holder) rView.getTag();
		}

		// Position 0 shows "1" and position 4 shows "5".
		mHolder.fsno.setText(String.valueOf(pos + 1));
		mHolder.fid.setText(items.get(pos));

		return rView;
	}

	public class Holder {
		TextView fsno;
		TextView fid;
		TextView farmer_selection_upload;

	}

}
