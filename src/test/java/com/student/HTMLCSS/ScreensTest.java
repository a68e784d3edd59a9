/*
 * Drives the app's screens under Robolectric, each built from an Intent as Android would start it,
 * then checks what the screen shows and which Intents it sends. Tests that read lists run the
 * splash screen first, because its first launch fills the database those lists read. openMenu
 * waits for that hand-off, and idle moves the main looper's clock forward. start builds a screen
 * from string extras, names reads the list rows and tap clicks one. Each test gets a fresh
 * application, so preferences and database rows don't carry over from one test to the next.
 */
package com.student.HTMLCSS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One test a job of JOBS.md, each started as Android starts that screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void firstLaunchAnimatesImportsWorkbookAndOpensMenu() throws Exception {
		splash_screen splash = Robolectric.buildActivity(splash_screen.class).setup().get();
		// Six seconds of looper time move the splash animation to frame2; the shadow tells which
		// drawable resource the background was made from.
		idle(6000);
		assertEquals(R.drawable.frame2, shadowOf(splash.findViewById(R.id.imgprogress).getBackground()).getCreatedFromResId());
		// openMenu keeps idling until the import is done and the splash starts the menu, and the
		// splash must finish itself as it does so.
		assertEquals(category_screen.class.getName(), openMenu(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// "1" under TABLE_EXITS in the LOGIN preferences records that the import ran, so later
		// launches skip it.
		assertEquals("1", splash.getSharedPreferences("LOGIN", Context.MODE_PRIVATE).getString("TABLE_EXITS", ""));
		MyDBHelper helper = new MyDBHelper(splash);
		// every data row of the eight sheets, and no header row
		int[] rows = { helper.getContent("HTML").size(), helper.getAttribute("HTML").size(), helper.getContent("HTML5").size(),
				helper.getAttribute("HTML5").size(), helper.getContent("CSS").size(), helper.getAttribute("CSS").size(),
				helper.getContent("CSS3").size(), helper.getAttribute("CSS3").size() };
		// Counts in order: HTML content, HTML attributes, then the same pair for HTML5, CSS and
		// CSS3.
		assertEquals("[5, 6, 4, 4, 4, 5, 4, 5]", java.util.Arrays.toString(rows));
		Contact lang = helper.getAttribute("HTML").get(0);
		// The first HTML attribute row is lang, with getHaID and getID both 1.
		assertEquals("1 1 lang", lang.getHaID() + " " + lang.getID() + " " + lang.getName());
	}

	@Test
	public void laterLaunchAnimatesForTwoSecondsWithoutImport() {
		// The flag is preset, so the splash takes the later-launch path; commit writes it before
		// the activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN", Context.MODE_PRIVATE).edit()
				.putString("TABLE_EXITS", "1").commit();
		splash_screen splash = Robolectric.buildActivity(splash_screen.class).setup().get();
		idle(600);
		assertEquals(R.drawable.frame2, shadowOf(splash.findViewById(R.id.imgprogress).getBackground()).getCreatedFromResId());
		idle(1300);
		// Nothing has started at 1900 ms and the menu has started by 2100 ms, so the hand-off
		// comes at about two seconds, with no wait for an import.
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(200);
		assertEquals(category_screen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// No import ran, so the HTML content table is still empty.
		assertEquals(0, new MyDBHelper(splash).getContent("HTML").size());
	}

	@Test
	public void menuButtonsOpenTopicListOfTheirCourse() {
		category_screen menu = start(category_screen.class);
		int[] buttons = { R.id.btnhtml, R.id.btnhtml5, R.id.btncss, R.id.btncss3 };
		String[] courses = { "HTML", "HTML5", "CSS", "CSS3" };
		for (int i = 0; i < 4; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the Intent off the queue, so each pass of the loop sees
			// only its own button's Intent.
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			// The course reaches the list screen as the string extra "Course".
			assertEquals(courses[i], intent.getStringExtra("Course"));
		}
	}

	@Test
	public void topicListShowsCourseTopicsAndSearchFiltersByPrefix() throws Exception {
		// The list reads the imported database, so the splash import has to run first.
		openMenu(Robolectric.buildActivity(splash_screen.class).setup().get());
		MainActivity list = start(MainActivity.class, "Course", "CSS");
		assertEquals("CSS", ((TextView) list.findViewById(R.id.textView1)).getText().toString());
		// Topics are not shown in alphabetical order.
		assertEquals("color background border margin", names(list));
		EditText search = (EditText) list.findViewById(R.id.edtsearch);
		// Matching is on the start of the name and ignores case: "B" keeps background and border
		// and drops color and margin.
		search.setText("B");
		assertEquals("background border", names(list));
		search.setText("x");
		// With no match the list is hidden and nodata is shown; clearing the box brings the full
		// list back.
		assertEquals(View.GONE, list.findViewById(R.id.listtitle).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.nodata).getVisibility());
		search.setText("");
		assertEquals(View.VISIBLE, list.findViewById(R.id.listtitle).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
		assertEquals("color background border margin", names(list));
	}

	@Test
	public void tappedTopicOpensItsScreenFromTheListShown() throws Exception {
		openMenu(Robolectric.buildActivity(splash_screen.class).setup().get());
		MainActivity list = start(MainActivity.class, "Course", "CSS");
		// Position 1 is background. The Intent carries the course, the name, "main" as the calling
		// screen, the row's ID "2" and its Uses and Example text.
		Intent intent = tap(list, 1);
		assertEquals(html_detail.class.getName(), intent.getComponent().getClassName());
		assertEquals("CSS background main 2", intent.getStringExtra("Course") + " " + intent.getStringExtra("Name") + " "
				+ intent.getStringExtra("Activity") + " " + intent.getStringExtra("ID"));
		assertEquals("The background property sets the colour or image behind an element.", intent.getStringExtra("Uses"));
		assertEquals("body { background: #eeeeee; }", intent.getStringExtra("Example"));
		((EditText) list.findViewById(R.id.edtsearch)).setText("bo");
		// After filtering to "bo", position 0 is border, so a tap resolves against the rows shown
		// and not against the full list.
		assertEquals("border", tap(list, 0).getStringExtra("Name"));
	}

	@Test
	public void topicScreenPopupOpensAttributeList() {
		// Every value the detail screen shows arrives as a string extra, so this test needs no
		// database.
		html_detail detail = start(html_detail.class, "Course", "HTML", "Activity", "main", "ID", "3", "Name", "a", "Uses", "U", "Example", "E");
		assertEquals("U", ((TextView) detail.findViewById(R.id.txtuses)).getText().toString());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.imgattribute).getVisibility());
		detail.findViewById(R.id.imgattribute).performClick();
		// The application's shadow keeps the latest popup shown, which is how the test reaches it.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// Tapping textView1 in the popup closes it and opens the attribute list, passing on this
		// topic's course, ID and name.
		popup.getContentView().findViewById(R.id.textView1).performClick();
		assertFalse(popup.isShowing());
		Intent intent = shadowOf(detail).getNextStartedActivity();
		assertEquals(tagattribute.class.getName(), intent.getComponent().getClassName());
		assertEquals("HTML 3 a", intent.getStringExtra("Course") + " " + intent.getStringExtra("ID") + " " + intent.getStringExtra("Name"));
	}

	@Test
	public void attributeListShowsOnlyTheTopicsAttributes() throws Exception {
		openMenu(Robolectric.buildActivity(splash_screen.class).setup().get());
		// HTML topic ID 3 is a, and only its attributes href, target and title are listed.
		tagattribute attributes = start(tagattribute.class, "Course", "HTML", "ID", "3", "Name", "a");
		assertEquals("a", ((TextView) attributes.findViewById(R.id.textView1)).getText().toString());
		assertEquals("href target title", names(attributes));
		EditText search = (EditText) attributes.findViewById(R.id.edtsearch);
		search.setText("T");
		assertEquals("target title", names(attributes));
		// With "T" the rows are target and title, so position 1 is title; the detail screen is
		// told it was opened from tagattribute.
		Intent intent = tap(attributes, 1);
		assertEquals(html_detail.class.getName(), intent.getComponent().getClassName());
		assertEquals("HTML title tagattribute", intent.getStringExtra("Course") + " " + intent.getStringExtra("Name") + " "
				+ intent.getStringExtra("Activity"));
		// lang is an HTML attribute, but not one of a's, so the search finds nothing.
		search.setText("lang");
		assertEquals(View.GONE, attributes.findViewById(R.id.listtitle).getVisibility());
		assertEquals(View.VISIBLE, attributes.findViewById(R.id.nodata).getVisibility());

		// Topic ID 5, br, has no attributes: the list is hidden, nodata is shown and the search
		// box is disabled from the start.
		tagattribute none = start(tagattribute.class, "Course", "HTML", "ID", "5", "Name", "br");
		assertEquals(View.GONE, none.findViewById(R.id.listtitle).getVisibility());
		assertEquals(View.VISIBLE, none.findViewById(R.id.nodata).getVisibility());
		assertFalse(none.findViewById(R.id.edtsearch).isEnabled());
	}

	@Test
	public void attributeScreenShowsEditorForHtml5AndExampleForOtherCourses() {
		// Opened from tagattribute, the screen hides the attribute icon; for HTML5 it shows the
		// editor button and txtuses holds only the Uses text.
		html_detail html5 = start(html_detail.class, "Course", "HTML5", "Activity", "tagattribute", "ID", "1", "Name", "loop", "Uses", "U", "Example", "E");
		assertEquals(View.GONE, html5.findViewById(R.id.imgattribute).getVisibility());
		assertEquals(View.VISIBLE, html5.findViewById(R.id.btneditor).getVisibility());
		assertEquals("U", ((TextView) html5.findViewById(R.id.txtuses)).getText().toString());

		html_detail css = start(html_detail.class, "Course", "CSS", "Activity", "tagattribute", "ID", "2", "Name", "border", "Uses", "U", "Example", "E");
		assertEquals(View.GONE, css.findViewById(R.id.imgattribute).getVisibility());
		assertEquals(View.GONE, css.findViewById(R.id.btneditor).getVisibility());
		// For any other course the Example is appended to Uses after a blank line and an "
		// Example:" label.
		assertEquals("U\n\n Example:\nE", ((TextView) css.findViewById(R.id.txtuses)).getText().toString());
	}

	@Test
	public void editorRendersExampleAndSubmittedTextButNotAnEmptyBox() {
		html_detail detail = start(html_detail.class, "Course", "HTML5", "Activity", "tagattribute", "ID", "1", "Name", "loop", "Uses", "U", "Example", "<p style=\"color:#f00\">hi</p>");
		detail.findViewById(R.id.btneditor).performClick();
		// The screen is built from the Intent that the editor button queued, so it gets the extras
		// the click passed.
		onlineeditor editor = Robolectric.buildActivity(onlineeditor.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		EditText text = (EditText) editor.findViewById(R.id.edttext);
		WebView output = (WebView) editor.findViewById(R.id.weboutput);
		// The editor fills its text box with the topic's Example.
		assertEquals("<p style=\"color:#f00\">hi</p>", text.getText().toString());
		// the page is handed over as it is, not as a data URL that cuts it at '#' and decodes '%'
		assertEquals("<p style=\"color:#f00\">hi</p>", shadowOf(output).getLastLoadDataWithBaseURL().data);
		// The '%' checks that submitted text reaches the WebView without being decoded.
		text.setText("<b style=\"width:50%\">x</b>");
		editor.findViewById(R.id.btnsubmit).performClick();
		assertEquals("<b style=\"width:50%\">x</b>", shadowOf(output).getLastLoadDataWithBaseURL().data);
		// Submitting an empty box loads nothing, so the last page stays.
		text.setText("");
		editor.findViewById(R.id.btnsubmit).performClick();
		assertEquals("<b style=\"width:50%\">x</b>", shadowOf(output).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void backClosesTheScreenAndHomeClearsBackToTheMenu() {
		// Each screen gets only the extras it reads when it starts.
		Activity[] screens = { start(MainActivity.class, "Course", "HTML"), start(tagattribute.class, "Course", "HTML", "ID", "1", "Name", "html"),
				start(onlineeditor.class, "data", "<p>hi</p>"), start(html_detail.class, "Course", "HTML", "Activity", "main") };
		for (Activity screen : screens) {
			screen.findViewById(R.id.imghome).performClick();
			Intent home = shadowOf(screen).getNextStartedActivity();
			assertEquals(category_screen.class.getName(), home.getComponent().getClassName());
			// FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing menu instead of
			// stacking a new menu on top of them.
			assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			// Back is checked on every screen except html_detail, and it must finish the screen.
			if (!(screen instanceof html_detail)) {
				screen.findViewById(R.id.imgback).performClick();
				assertTrue(screen.isFinishing());
			}
		}
	}

	@Test
	public void adStripTogglesEveryFiveSeconds() {
		Activity[] screens = { start(MainActivity.class, "Course", "HTML"), start(tagattribute.class, "Course", "HTML", "ID", "1", "Name", "html"),
				start(html_detail.class, "Course", "HTML", "Activity", "main") };
		for (Activity screen : screens) {
			LinearLayout strip = (LinearLayout) screen.findViewById(R.id.linear);
			// Each screen puts an AdView first in its linear strip.
			assertTrue(strip.getChildAt(0) instanceof AdView);
		}
		// The strip is still shown at 4.9 s, gone at 5.1 s and shown again at 10.1 s, so it starts
		// visible and flips every five seconds.
		idle(4900);
		for (Activity screen : screens) {
			assertEquals(View.VISIBLE, screen.findViewById(R.id.linear).getVisibility());
		}
		idle(200);
		for (Activity screen : screens) {
			assertEquals(View.GONE, screen.findViewById(R.id.linear).getVisibility());
		}
		idle(5000);
		for (Activity screen : screens) {
			assertEquals(View.VISIBLE, screen.findViewById(R.id.linear).getVisibility());
			// onDestroy runs here, and after it another five seconds must leave the strip visible.
			new Instrumentation().callActivityOnDestroy(screen);
		}
		// a closed screen toggles no more
		idle(5000);
		for (Activity screen : screens) {
			assertEquals(View.VISIBLE, screen.findViewById(R.id.linear).getVisibility());
		}
	}

	@Test
	public void everyScreenUsesTheBundledFont() {
		// One view of a different kind from each screen: a button, the search box, the nodata
		// text, txtuses and the submit button.
		TextView[] views = { (TextView) start(category_screen.class).findViewById(R.id.btncss),
				(TextView) start(MainActivity.class, "Course", "HTML").findViewById(R.id.edtsearch),
				(TextView) start(tagattribute.class, "Course", "HTML", "ID", "1", "Name", "html").findViewById(R.id.nodata),
				(TextView) start(html_detail.class, "Course", "HTML", "Activity", "main").findViewById(R.id.txtuses),
				(TextView) start(onlineeditor.class, "data", "").findViewById(R.id.btnsubmit) };
		for (TextView view : views) {
			// The typeface shadow keeps the asset name the font was made from, and that name is
			// compared here.
			assertEquals("helveticaneueltstdlt.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
	}

	/** Runs the main looper until the splash screen opens its next screen. */
	static Intent openMenu(splash_screen splash) throws InterruptedException {
		Intent next = null;
		// Up to 3000 passes, each giving 100 ms of looper time and 10 ms of real sleep, so threads
		// other than the main looper also get time to run. The loop stops at the first started
		// Intent and returns null if none appears.
		for (int tries = 0; next == null && tries < 3000; tries++) {
			idle(100);
			Thread.sleep(10);
			next = shadowOf(splash).getNextStartedActivity();
		}
		return next;
	}

	static void idle(long millis) {
		// Moves the paused main looper's clock forward and runs every task due in that span, so
		// timed posts fire without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras come in name, value pairs; an odd count throws at extras[i + 1]. setup then takes
		// the screen through create, start and resume.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String names(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.listtitle);
		StringBuilder names = new StringBuilder();
		// Each row is built with getView and no recycled view, so it reads what the adapter would
		// show. Names are joined by single spaces, and an empty list gives "".
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			names.append(i == 0 ? "" : " ").append(((TextView) row.findViewById(R.id.txttopic)).getText());
		}
		return names.toString();
	}

	static Intent tap(Activity screen, int position) {
		ListView list = (ListView) screen.findViewById(R.id.listtitle);
		// Clicks a fresh row view at the position, with the position as its id, as a finger tap
		// would. It returns the Intent the click listener started, or null if it started none.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(screen).getNextStartedActivity();
	}
}
