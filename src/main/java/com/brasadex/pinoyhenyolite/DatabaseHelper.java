package com.brasadex.pinoyhenyolite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The word database. It ships in assets and is copied to the app's database folder on first run.
 * A row is [id, category, word]; the category is a code such as "HAYOP" or "SUPER".
 */
public class DatabaseHelper {
	private static final String DB_NAME = "words.db";
	private static final String COLUMNS = "SELECT id, category, word FROM words";
	private final Context myContext;
	private final File dbFile;
	private SQLiteDatabase myDataBase;

	public DatabaseHelper(Context context) {
		myContext = context;
		dbFile = context.getDatabasePath(DB_NAME);
	}

	// Copies the shipped database unless an earlier run already did, so added words are kept.
	public void createDataBase() throws IOException {
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		InputStream in = myContext.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		byte[] buffer = new byte[4096];
		int length;
		while ((length = in.read(buffer)) > 0) {
			out.write(buffer, 0, length);
		}
		out.close();
		in.close();
	}

	public void openDataBase() throws SQLException {
		myDataBase = open();
	}

	// Callers make a new helper for each use, so each call below opens its own connection and
	// closes it.
	private SQLiteDatabase open() {
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
	}

	private ArrayList<ArrayList<Object>> rows(String sql, String... args) {
		ArrayList<ArrayList<Object>> dataArrays = new ArrayList<ArrayList<Object>>();
		SQLiteDatabase db = open();
		Cursor cursor = db.rawQuery(sql, args);
		while (cursor.moveToNext()) {
			ArrayList<Object> row = new ArrayList<Object>();
			row.add(cursor.getInt(0));
			row.add(cursor.getString(1));
			row.add(cursor.getString(2));
			dataArrays.add(row);
		}
		cursor.close();
		db.close();
		return dataArrays;
	}

	// One random row, or an empty row when nothing matches.
	private ArrayList<Object> randomRow(String sql, String... args) {
		ArrayList<ArrayList<Object>> found = rows(sql + " ORDER BY RANDOM() LIMIT 1", args);
		return found.isEmpty() ? new ArrayList<Object>() : found.get(0);
	}

	public ArrayList<Object> getWord() {
		return randomRow(COLUMNS);
	}

	public ArrayList<Object> getWordCustom(String cat) {
		return randomRow(COLUMNS + " WHERE category = ?", cat);
	}

	public ArrayList<ArrayList<Object>> getAllWords() {
		return rows(COLUMNS + " ORDER BY word");
	}

	public ArrayList<ArrayList<Object>> getWordsCat(String cat) {
		return rows(COLUMNS + " WHERE category = ? ORDER BY word", cat);
	}

	public ArrayList<ArrayList<Object>> getWordsSearch(String text) {
		return rows(COLUMNS + " WHERE word LIKE ? ORDER BY word", "%" + text + "%");
	}

	private ContentValues values(String word, String cat) {
		ContentValues values = new ContentValues();
		values.put("word", word);
		values.put("category", cat);
		return values;
	}

	public void add_word(String word, String cat) {
		SQLiteDatabase db = open();
		db.insert("words", null, values(word, cat));
		db.close();
	}

	public void updateWord(int id, String word, String cat) {
		SQLiteDatabase db = open();
		db.update("words", values(word, cat), "id = ?", new String[] { String.valueOf(id) });
		db.close();
	}

	public void remove_word(int id) {
		SQLiteDatabase db = open();
		db.delete("words", "id = ?", new String[] { String.valueOf(id) });
		db.close();
	}
}
