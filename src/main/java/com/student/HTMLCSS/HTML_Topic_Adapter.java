/*
 * Feeds list rows from a list of topics: each row shows one item's getName, and a row view that
 * the list hands back is reused instead of being inflated again.
 */
package com.student.HTMLCSS;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one R.layout.custom_topic row per topics item, with its name in R.id.txttopic.
 */
public class HTML_Topic_Adapter extends BaseAdapter {
	Activity activity;
	ArrayList<topics> list;

	public HTML_Topic_Adapter(Activity activity, ArrayList<topics> list) {
		this.activity = activity;
		// Holds the caller's list itself, not a copy.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just the positions, so they shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.custom_topic, parent, false);
		}
		((TextView) convertView.findViewById(R.id.txttopic)).setText(list.get(position).getName());
		return convertView;
	}
}
