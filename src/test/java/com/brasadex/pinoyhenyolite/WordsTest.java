/*
 * Each test copies the shipped database through Host.launch, opens Words and lets its category
 * spinner settle. It then reads the list only through the adapter's row views. The shipped set
 * holds 30 words, five under each code, and tests add, edit or delete rows in that copy. Each
 * change must show up at once in the list under the current filter.
 */
package com.brasadex.pinoyhenyolite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The word list: filters, search, and adding, editing and deleting a word. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {
	/**
	 * The index is the Words filter position. Position 0, with "", lists every category, so checks
	 * start at 1.
	 */
	private static final String[] CODES = { "", "HAYOP", "BAGAY", "LUGAR", "TAO", "PAGKAIN", "SUPER" };
	private Words words;

	@Before
	public void setUp() {
		Host.launch();
		words = Robolectric.buildActivity(Words.class).setup().get();
		// The first selection callback loads the list, so the test waits for it.
		Host.run(100);
	}

	private void filter(int position) {
		((Spinner) words.findViewById(R.id.category)).setSelection(position);
		Host.run(100);
	}

	/** Each listed row as "word/category", as its views show it. */
	private List<String> rows() {
		ListAdapter adapter = words.listView1.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row, so the text read is
			// exactly what getView writes for position i.
			View row = adapter.getView(i, null, words.listView1);
			rows.add(((TextView) row.findViewById(R.id.title)).getText() + "/"
					+ ((TextView) row.findViewById(R.id.artist)).getText());
		}
		return rows;
	}

	/** Taps the listed row of word and returns the edit dialog it opens. */
	private Dialog tap(String word) {
		ListView list = words.listView1;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(word)) {
				// The row passed is the adapter's own view, so the click handler can read the tags
				// getView set on it. A word that is not listed fails the test.
				list.performItemClick(row, i, i);
				return ShadowDialog.getLatestDialog();
			}
		}
		throw new AssertionError(word + " is not listed");
	}

	@Test
	public void listsAllWordsAndFiltersEachCategory() {
		assertEquals(30, rows().size());
		assertTrue(rows().contains("ADOBO/PAGKAIN"));
		for (int position = 1; position < CODES.length; position++) {
			filter(position);
			assertEquals(5, rows().size());
			for (String row : rows()) {
				assertTrue(row, row.endsWith("/" + CODES[position]));
			}
		}
	}

	@Test
	public void addStoresUpperCasedWordUnderItsCodeAndReloadsTheFilter() {
		filter(6);
		words.findViewById(R.id.add).performClick();
		Dialog add = ShadowDialog.getLatestDialog();
		((EditText) add.findViewById(R.id.word)).setText("tinikling");
		((Spinner) add.findViewById(R.id.category)).setSelection(5);
		add.findViewById(R.id.add).performClick();
		assertTrue(rows().contains("TINIKLING/SUPER"));
		// 5 shipped SUPER words plus TINIKLING make 6, showing that the list reloaded under the
		// SUPER filter.
		assertEquals(6, rows().size());
	}

	@Test
	public void tappingARowEditsOrDeletesIt() {
		filter(5);
		Dialog edit = tap("ADOBO");
		EditText word = (EditText) edit.findViewById(R.id.word);
		Spinner category = (Spinner) edit.findViewById(R.id.category);
		assertEquals("ADOBO", word.getText().toString());
		// The edit dialog comes prefilled with the word and its category's display name rather
		// than its code.
		assertEquals("Pagkain", category.getSelectedItem());
		word.setText("adobong pusit");
		edit.findViewById(R.id.save).performClick();
		assertTrue(rows().contains("ADOBONG PUSIT/PAGKAIN"));

		edit = tap("ADOBONG PUSIT");
		((Spinner) edit.findViewById(R.id.category)).setSelection(5);
		edit.findViewById(R.id.save).performClick();
		assertEquals(4, rows().size());
		filter(6);
		assertTrue(rows().contains("ADOBONG PUSIT/SUPER"));

		tap("JEEPNEY").findViewById(R.id.delete).performClick();
		assertEquals("Word has been deleted.", ShadowToast.getTextOfLatestToast());
		// SUPER held 6 after the move, so deleting JEEPNEY leaves 5.
		assertEquals(5, rows().size());
		assertFalse(rows().contains("JEEPNEY/SUPER"));
	}

	@Test
	public void searchListsWordsContainingTheText() {
		// The text is matched anywhere in the word, and the results are sorted by word.
		words.reloadwordssearch("SI");
		assertEquals(Arrays.asList("SILYA/BAGAY", "SIMBAHAN/LUGAR", "SINIGANG/PAGKAIN"), rows());
	}

	@Test
	public void backOpensMain() {
		// Back finishes Words and starts Main again.
		words.onBackPressed();
		assertTrue(words.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(words).getNextStartedActivity().getComponent().getClassName());
	}
}
