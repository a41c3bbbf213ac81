/*
 * Shows the words stored through DatabaseHelper and lets the user filter them by category, add new
 * ones, and edit or delete existing ones. A category spinner at the top calls either loadwords
 * (position 0) or reloadwords with an uppercase category code. Each loader turns the database rows
 * into a list of maps and puts a new LazyAdapter into listView1. Tapping a row opens an edit
 * dialog, and the Add button opens an add dialog. After any save or delete, the top spinner's
 * current position is read again so the list reloads under the same filter. Back returns to Main.
 */
package com.brasadex.pinoyhenyolite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Words extends Activity {

	static final String KEY_SONG = "song";
	static final String KEY_ID = "id";
	static final String KEY_TITLE = "title";
	static final String KEY_ARTIST = "artist";
	static final String KEY_DURATION = "duration";
	static final String KEY_THUMB_URL = "thumb_url";
	/**
	 * Both fields are replaced on every reload: each loader builds a fresh LazyAdapter and sets it
	 * on listView1.
	 */
	ListView listView1;
	LazyAdapter adapter;

	static final String URL = "http://api.androidhive.info/music/music.xml";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.words);

		listView1 = (ListView) findViewById(R.id.listView1);

		final Spinner categorySpinner = (Spinner) findViewById(R.id.category);

		// Spinner Drop down elements
		List<String> list = new ArrayList<String>();
		// The order of these entries is what every position check in this class relies on.
		// Inserting or reordering an entry shifts the mapping from position to category code in
		// the listener and in all three refresh blocks.
		list.add("Show All");
		list.add("Hayop");
		list.add("Bagay");
		list.add("Lugar");
		list.add("Tao");
		list.add("Pagkain");
		list.add("Super Henyo Word");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, list);

		// Drop down layout style - list view with radio button
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		categorySpinner.setAdapter(dataAdapter);

		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Maps each position to the uppercase code stored for that category. For example,
				// position 5 "Pagkain" gives "PAGKAIN", while position 6 uses the short code
				// "SUPER" rather than its label. Android normally reports the initial selection,
				// so the list is first filled through this callback.
				if (position == 0) { // Show All
					loadwords();
				} else if (position == 1) { // Hayop
					reloadwords("HAYOP");
				} else if (position == 2) { // Bagay
					reloadwords("BAGAY");
				} else if (position == 3) { // Lugar
					reloadwords("LUGAR");
				} else if (position == 4) { // Tao
					reloadwords("TAO");
				} else if (position == 5) { // Pagkain
					reloadwords("PAGKAIN");
				} else if (position == 6) { // Super Henyo Word
					reloadwords("SUPER");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads values stored as tags on the tapped row view: the id under R.id.title, the
				// category code under R.id.artist and the word text under R.id.list_image. The id
				// tag must be a numeric string, or parseInt throws NumberFormatException.
				final int wordId = Integer.parseInt((String) view.getTag(R.id.title));

				final String cat = (String) view.getTag(R.id.artist);

				final String text = (String) view.getTag(R.id.list_image);

				final Dialog dlg;
				dlg = new Dialog(Words.this);
				dlg.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				LayoutInflater li = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				View v = li.inflate(R.layout.edit_word, null, false);
				// Requested before dlg.setContentView for the same reason as the activity's own
				// title removal.
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(v);
				Button back = (Button) dlg.findViewById(R.id.cancel);
				Button save = (Button) dlg.findViewById(R.id.save);
				Button delete = (Button) dlg.findViewById(R.id.delete);
				final EditText word = (EditText) dlg.findViewById(R.id.word);
				final Spinner category = (Spinner) dlg
						.findViewById(R.id.category);

				word.setText(text);

				// Spinner Drop down elements
				List<String> list = new ArrayList<String>();
				// Same labels as the top spinner without "Show All", so an index here is the top
				// spinner position minus one. For example, Tao is 3 here and 4 above.
				list.add("Hayop");
				list.add("Bagay");
				list.add("Lugar");
				list.add("Tao");
				list.add("Pagkain");
				list.add("Super Henyo Word");

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						Words.this, android.R.layout.simple_spinner_item, list);

				// Drop down layout style - list view with radio button
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				category.setAdapter(dataAdapter);

				// Matching against the stored code ignores case. A code that matches none of these
				// leaves the spinner on its first entry, Hayop, and a save then stores HAYOP.
				if (cat.equalsIgnoreCase("hayop")) { // Hayop
					category.setSelection(0);
				} else if (cat.equalsIgnoreCase("bagay")) { // Bagay
					category.setSelection(1);
				} else if (cat.equalsIgnoreCase("lugar")) { // Lugar
					category.setSelection(2);
				} else if (cat.equalsIgnoreCase("tao")) { // Tao
					category.setSelection(3);
				} else if (cat.equalsIgnoreCase("pagkain")) { // Pagkain
					category.setSelection(4);
				} else if (cat.equalsIgnoreCase("super")) { // Super Henyo Word
					category.setSelection(5);
				}

				back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg.dismiss();
					}
				});
				save.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DatabaseHelper hp = new DatabaseHelper(Words.this);
						// Builds the category code written back. "Super Henyo Word" becomes
						// "SUPER", and any other label is uppercased, so "Lugar" becomes "LUGAR".
						// These are the same codes reloadwords filters by. The word text is
						// uppercased as well.
						if (category.getSelectedItem().toString()
								.equalsIgnoreCase("super henyo word")) {
							hp.updateWord(wordId, word.getText().toString()
									.toUpperCase(), "SUPER");
						} else {
							hp.updateWord(wordId, word.getText().toString()
									.toUpperCase(), category.getSelectedItem()
									.toString().toUpperCase());
						}
						dlg.dismiss();
						// Reloads under the filter still chosen in the top spinner. The edited
						// word stays in view or drops out depending on whether its new category
						// matches that filter.
						int position = categorySpinner.getSelectedItemPosition();
						if (position == 0) { // Show All
							loadwords();
						} else if (position == 1) { // Hayop
							reloadwords("HAYOP");
						} else if (position == 2) { // Bagay
							reloadwords("BAGAY");
						} else if (position == 3) { // Lugar
							reloadwords("LUGAR");
						} else if (position == 4) { // Tao
							reloadwords("TAO");
						} else if (position == 5) { // Pagkain
							reloadwords("PAGKAIN");
						} else if (position == 6) { // Super Henyo Word
							reloadwords("SUPER");
						}
					}
				});
				delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DatabaseHelper hp = new DatabaseHelper(Words.this);
						// Removes the row by id as soon as the button is pressed, with no
						// confirmation step.
						hp.remove_word(wordId);
						Toast.makeText(Words.this,
								"Word has been deleted.",
								Toast.LENGTH_SHORT).show();
						dlg.dismiss();
						// Same refresh as after saving, keeping the current filter.
						int position = categorySpinner.getSelectedItemPosition();
						if (position == 0) { // Show All
							loadwords();
						} else if (position == 1) { // Hayop
							reloadwords("HAYOP");
						} else if (position == 2) { // Bagay
							reloadwords("BAGAY");
						} else if (position == 3) { // Lugar
							reloadwords("LUGAR");
						} else if (position == 4) { // Tao
							reloadwords("TAO");
						} else if (position == 5) { // Pagkain
							reloadwords("PAGKAIN");
						} else if (position == 6) { // Super Henyo Word
							reloadwords("SUPER");
						}
					}
				});
				dlg.show();
			}
		});

		Button addButton = (Button) findViewById(R.id.add);

		addButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final Dialog dlg;
				dlg = new Dialog(Words.this);
				dlg.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				LayoutInflater li = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				View v1 = li.inflate(R.layout.add_word, null, false);
				dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dlg.setContentView(v1);
				Button back = (Button) dlg.findViewById(R.id.cancel);
				// The dialog's save button shares the id name R.id.add with the activity's add
				// button. Lookup through dlg searches only the inflated dialog layout, so it finds
				// the dialog's button.
				Button save = (Button) dlg.findViewById(R.id.add);
				final EditText word = (EditText) dlg.findViewById(R.id.word);
				final Spinner category = (Spinner) dlg
						.findViewById(R.id.category);

				// Spinner Drop down elements
				List<String> list = new ArrayList<String>();
				list.add("Hayop");
				list.add("Bagay");
				list.add("Lugar");
				list.add("Tao");
				list.add("Pagkain");
				list.add("Super Henyo Word");

				// Creating adapter for spinner
				ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
						Words.this, android.R.layout.simple_spinner_item, list);

				// Drop down layout style - list view with radio button
				dataAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				// attaching data adapter to spinner
				category.setAdapter(dataAdapter);

				back.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dlg.dismiss();
					}
				});
				save.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DatabaseHelper hp = new DatabaseHelper(
								Words.this);
						// Same label-to-code mapping as the edit dialog. The text is passed to
						// add_word exactly as typed, only uppercased, with no check for an empty
						// field.
						if (category.getSelectedItem().toString()
								.equalsIgnoreCase("super henyo word")) {
							hp.add_word(word.getText().toString()
									.toUpperCase(), "SUPER");
						} else {
							hp.add_word(word.getText().toString()
									.toUpperCase(), category.getSelectedItem()
									.toString().toUpperCase());
						}
						dlg.dismiss();
						// Refreshes under the current top filter. A word added to a different
						// category will not show until that filter or "Show All" is chosen.
						int position = categorySpinner.getSelectedItemPosition();
						if (position == 0) { // Show All
							loadwords();
						} else if (position == 1) { // Hayop
							reloadwords("HAYOP");
						} else if (position == 2) { // Bagay
							reloadwords("BAGAY");
						} else if (position == 3) { // Lugar
							reloadwords("LUGAR");
						} else if (position == 4) { // Tao
							reloadwords("TAO");
						} else if (position == 5) { // Pagkain
							reloadwords("PAGKAIN");
						} else if (position == 6) { // Super Henyo Word
							reloadwords("SUPER");
						}
					}
				});
				dlg.show();
			}
		});

	}

	public void loadwords() { // load all words
		// Detaches the old adapter first, so the list shows nothing until the new adapter is set
		// at the end.
		listView1.setAdapter(null);

		// A new DatabaseHelper is created on every load and on every dialog action rather than
		// kept in a field.
		DatabaseHelper db = new DatabaseHelper(this);

		// get data from SQLite DB
		ArrayList<ArrayList<Object>> dataArrays = db.getAllWords();

		ArrayList<HashMap<String, String>> wordsList = new ArrayList<HashMap<String, String>>();

		for (int i = 0; i < dataArrays.size(); i++) {

			// Each row is read by column index, and toString is called on columns 0, 1 and 2, so
			// every row needs at least three non-null entries.
			ArrayList<Object> row = dataArrays.get(i);
			// creating new HashMap
			HashMap<String, String> map = new HashMap<String, String>();

			// adding each child node to HashMap key => value
			map.put(KEY_ID, row.get(0).toString());
			// Column 2 is stored under KEY_TITLE and column 1 under KEY_ARTIST. The keys' names do
			// not describe their contents, and LazyAdapter reads the values by these keys.
			map.put(KEY_TITLE, row.get(2).toString());
			map.put(KEY_ARTIST, row.get(1).toString());
			// adding HashList to ArrayList
			wordsList.add(map);
		}

		// Getting adapter by passing the word list
		adapter = new LazyAdapter(this, wordsList);
		listView1.setAdapter(adapter);
	}

	public void reloadwords(String cat) { // load words for category
		// Same building steps as loadwords, but rows come from getWordsCat(cat). Callers here pass
		// only the uppercase codes HAYOP, BAGAY, LUGAR, TAO, PAGKAIN or SUPER.
		listView1.setAdapter(null);

		DatabaseHelper db = new DatabaseHelper(this);

		// get data from SQLite DB
		ArrayList<ArrayList<Object>> dataArrays = db.getWordsCat(cat);

		ArrayList<HashMap<String, String>> wordsList = new ArrayList<HashMap<String, String>>();

		for (int i = 0; i < dataArrays.size(); i++) {

			ArrayList<Object> row = dataArrays.get(i);
			// creating new HashMap
			HashMap<String, String> map = new HashMap<String, String>();

			// adding each child node to HashMap key => value
			map.put(KEY_ID, row.get(0).toString());
			map.put(KEY_TITLE, row.get(2).toString());
			map.put(KEY_ARTIST, row.get(1).toString());
			// adding HashList to ArrayList
			wordsList.add(map);
		}

		// Getting adapter by passing the word list
		adapter = new LazyAdapter(this, wordsList);
		listView1.setAdapter(adapter);
	}

	/**
	 * Same row mapping as the other loaders, but filled from getWordsSearch with text as the search
	 * input.
	 */
	public void reloadwordssearch(String text) { // load words matching a search
		// Clears the list before querying, as the other loaders do.
		listView1.setAdapter(null);

		DatabaseHelper db = new DatabaseHelper(this);

		// get data from SQLite DB
		ArrayList<ArrayList<Object>> dataArrays = db.getWordsSearch(text);

		ArrayList<HashMap<String, String>> wordsList = new ArrayList<HashMap<String, String>>();

		for (int i = 0; i < dataArrays.size(); i++) {

			ArrayList<Object> row = dataArrays.get(i);
			// creating new HashMap
			HashMap<String, String> map = new HashMap<String, String>();

			// adding each child node to HashMap key => value
			map.put(KEY_ID, row.get(0).toString());
			map.put(KEY_TITLE, row.get(2).toString());
			map.put(KEY_ARTIST, row.get(1).toString());
			// adding HashList to ArrayList
			wordsList.add(map);
		}

		// Getting adapter by passing the word list
		adapter = new LazyAdapter(this, wordsList);
		// The list only ever shows the last loader's result: any of the three loaders replaces it
		// wholesale.
		listView1.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		// Finishes this activity and then starts Main, so pressing Back from Main does not return
		// here.
		finish();
		startActivity(new Intent(Words.this, Main.class));
	}
}
