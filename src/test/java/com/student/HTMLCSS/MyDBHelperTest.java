/*
 * Checks that rows stored under a table number come back when read by course name, and only from
 * that course's content or attribute table.
 */
package com.student.HTMLCSS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDBHelperTest {

	@Test
	public void rowsGoToTheTableOfTheirNumberAndComeBackByCourseName() {
		MyDBHelper helper = new MyDBHelper(RuntimeEnvironment.getApplication());
		helper.addContact(4, new Contact(7, "color", "U", "E"));
		// The test takes 4 to be the CSS content table and 7 the CSS3 attribute table, so CSS3
		// content and CSS attributes must stay empty.
		helper.addAttribute(7, new Contact(9, 2, "transition-delay", "U", "E"));

		List<Contact> css = helper.getContent("CSS");
		assertEquals(1, css.size());
		assertEquals("7 color U E", css.get(0).getID() + " " + css.get(0).getName() + " " + css.get(0).getUses() + " " + css.get(0).getExample());
		assertEquals(0, helper.getContent("CSS3").size());
		List<Contact> css3 = helper.getAttribute("CSS3");
		assertEquals(1, css3.size());
		assertEquals("9 2 transition-delay", css3.get(0).getHaID() + " " + css3.get(0).getID() + " " + css3.get(0).getName());
		assertEquals(0, helper.getAttribute("CSS").size());

		// After these writes a CSS3 attribute table exists, while no JAVA table does.
		assertTrue(helper.isTableExists("CSS3_ATTRIBUTE_TITLE", true));
		assertFalse(helper.isTableExists("JAVA_CONTENT_TITLE", true));
	}
}
