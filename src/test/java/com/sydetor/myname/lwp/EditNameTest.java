/*
 * Drives the name-editing screen under Robolectric: it checks both fields' placeholder text, types
 * two names and taps save, then expects them in default shared preferences under name and name2
 * and in a freshly built screen.
 */
package com.sydetor.myname.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditNameTest {

	/**
	 * Reads a field's current text; the cast fails if the id belongs to a view that is not an
	 * EditText.
	 */
	private static String field(Activity activity, int id) {
		return ((EditText) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void saveStoresBothNamesAndClosesScreen() {
		Activity edit = Robolectric.buildActivity(EditName.class).setup().get();
		assertEquals("First Name", field(edit, R.id.editText1));
		assertEquals("Last Name", field(edit, R.id.editText2));

		((EditText) edit.findViewById(R.id.editText1)).setText("Ann");
		((EditText) edit.findViewById(R.id.editText2)).setText("Lee");
		edit.findViewById(R.id.button1).performClick();

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		assertEquals("Ann", sp.getString("name", null));
		assertEquals("Lee", sp.getString("name2", null));
		assertTrue(edit.isFinishing());

		// A second instance shows that the screen fills its fields from the stored preferences
		// when it is set up, not from the first instance's views.
		Activity again = Robolectric.buildActivity(EditName.class).setup().get();
		assertEquals("Ann", field(again, R.id.editText1));
		assertEquals("Lee", field(again, R.id.editText2));
	}
}
