/*
 * Feeds the Words list from a list of string maps, one map per row. getView reuses the view the
 * list passes back, or inflates list_row when there is none, then writes the title and artist text
 * from the map. It also stores the id, artist and title values as tags on the row view, keyed by
 * view ids.
 */
package com.brasadex.pinoyhenyolite;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list adapter of Words. Each row shows the word and its category and carries the tags that
 * Words reads when a row is tapped.
 */
public class LazyAdapter extends BaseAdapter {
	private final Activity activity;
	private final ArrayList<HashMap<String, String>> data;

	public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		activity = a;
		data = d;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position serves as the item id; the word's database id travels only as a tag set in
		// getView.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (vi == null) {
			vi = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
		}
		HashMap<String, String> word = data.get(position);
		((TextView) vi.findViewById(R.id.title)).setText(word.get(Words.KEY_TITLE));
		((TextView) vi.findViewById(R.id.artist)).setText(word.get(Words.KEY_ARTIST));
		// Tags are keyed by view ids, so one row view holds all three values, and each value is
		// overwritten whenever the view is reused for another position.
		vi.setTag(R.id.title, word.get(Words.KEY_ID));
		vi.setTag(R.id.artist, word.get(Words.KEY_ARTIST));
		vi.setTag(R.id.list_image, word.get(Words.KEY_TITLE));
		return vi;
	}
}
