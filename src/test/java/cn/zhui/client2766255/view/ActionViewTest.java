/*
 * Robolectric tests for ActionView, the form screen reached from the third item of the home list,
 * run against the stub Server, whose state supplies the feedback form and records submissions.
 * setUp opens that screen and keeps the form view. field finds a field's view by entry title
 * through ActionView.getFormFields, so the tests depend on the titles the stub form defines. The
 * tests cover field limits, multi-choice values, dependent province and city spinners,
 * required-field checks, the answer dialog after a submit, and error dialogs with retry and close.
 */
package cn.zhui.client2766255.view;

import static cn.zhui.client2766255.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import cn.zhui.client2766255.main;
import cn.zhui.client2766255.component.LayoutRelative;
import cn.zhui.client2766255.component.MyListView;
import stub.Server;
import unnamed.ActionDispatcher;
import unnamed.ActionItem2;
import unnamed.FormField;
import unnamed.ImageTextInputLayout;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest {
	private Server server;
	private BaseActivity screen;
	private ActionView form;

	@Before
	public void setUp() throws Exception {
		// server() runs before startHome so that the home screen loads from this test's stub. Its
		// state can be edited afterwards to change later answers.
		server = server();
		main home = startHome(false);
		MyListView list = find(main.getContentView(home), MyListView.class);
		// Position 2 of the home list opens the feedback form in a new BaseActivity, and the form
		// is then found inside base_content.
		list.performItemClick(null, 2, 0);
		screen = waitForNext(home, BaseActivity.class);
		form = find(screen.findViewById(R.id.base_content), ActionView.class);
	}

	/**
	 * Returns the view of the first field whose entry title matches, or null when none does; a
	 * null makes the casts in the tests throw.
	 */
	private View field(String title) {
		for (FormField field : ActionView.getFormFields(form)) {
			if (field.entry.title.equals(title)) {
				return field.view;
			}
		}
		return null;
	}

	@Test
	public void formOpensInItsScreenOrEmbedded() throws Exception {
		assertEquals("意见反馈", ((TextView) form.findViewById(R.id.form_title)).getText().toString());
		assertEquals(7, ActionView.getFormFields(form).size());
		ActionItem2 item = ((ActionItem2) screen.getIntent().getSerializableExtra("ActionItem")).copy();
		LayoutRelative container = screen.findViewById(R.id.base_content);
		// Opening a copy of the same action with a container adds the form into that container, so
		// the container gains a second child instead of a new screen being started.
		ActionDispatcher.open(screen, item, null, -1, container, new RelativeLayout.LayoutParams(-1, -1));
		waitUntil(() -> container.getChildCount() == 2 && container.getChildAt(1) instanceof ActionView);
	}

	@Test
	public void fieldsKeepTheirRules() throws Exception {
		ImageTextInputLayout content = find(form, ImageTextInputLayout.class);
		// 141 characters are cut to the 140 limit and the counter turns red. Going back under the
		// limit shows count/limit, such as 2/140, in the counter_text colour.
		content.editText.setText("好".repeat(141));
		assertEquals(140, content.editText.length());
		assertEquals(0xFFFF0000, content.counter.getCurrentTextColor());
		content.editText.setText("很好");
		assertEquals("2/140", content.counter.getText().toString());
		assertEquals(screen.getResources().getColor(R.color.counter_text), content.counter.getCurrentTextColor());
		EditText age = (EditText) field("Age");
		// Age is clamped: both 500 and an eleven-digit number end up as 120.
		age.setText("500");
		assertEquals("120", age.getText().toString());
		age.setText("12345678901");
		assertEquals("120", age.getText().toString());
		ViewGroup topics = (ViewGroup) field("Topics");
		CheckBox first = find(topics.getChildAt(0), CheckBox.class);
		first.setChecked(true);
		find(topics.getChildAt(1), CheckBox.class).setChecked(true);
		// Checked options are joined as value plus comma, in the order they were checked.
		// Unchecking one removes only its own value, so new,sale, becomes sale,.
		assertEquals("new,sale,", ActionView.getValueList(form).get(0).value);
		first.setChecked(false);
		assertEquals("sale,", ActionView.getValueList(form).get(0).value);
		// A province loads its cities from the server.
		((Spinner) field("Province")).setSelection(1);
		// Idling the main looper lets the selection listener run and start the city request before
		// the test waits on the city adapter.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Spinner city = (Spinner) field("City");
		waitUntil(() -> city.getAdapter() != null && city.getAdapter().getCount() == 3);
		assertEquals("杭州", city.getAdapter().getItem(0));
	}

	@Test
	public void checkedValuesKeepToTheirFieldAndToWholeValues() throws Exception {
		// The stub form is edited before it is reopened. Entry 3 gains a third option, and a copy
		// of entry 3 titled Shops is appended, so two multi-choice fields share the same option
		// values.
		JSONArray entries = server.state.getJSONObject("forms").getJSONObject("feedback").getJSONArray("entries");
		entries.getJSONObject(3).getJSONArray("options").put(new JSONObject().put("label", "焕新").put("value", "renew"));
		entries.put(new JSONObject(entries.getJSONObject(3).toString()).put("title", "Shops"));
		LayoutRelative container = screen.findViewById(R.id.base_content);
		ActionDispatcher.open(screen, ((ActionItem2) screen.getIntent().getSerializableExtra("ActionItem")).copy(), null, -1, container, new RelativeLayout.LayoutParams(-1, -1));
		waitUntil(() -> container.getChildCount() == 2 && container.getChildAt(1) instanceof ActionView);
		form = (ActionView) container.getChildAt(1);
		ViewGroup topics = (ViewGroup) field("Topics");
		find(topics.getChildAt(2), CheckBox.class).setChecked(true);
		find(topics.getChildAt(0), CheckBox.class).setChecked(true);
		find(((ViewGroup) field("Shops")).getChildAt(1), CheckBox.class).setChecked(true);
		// Values keep the checking order, renew then new, and the Shops choice lands in its own
		// value entry rather than in Topics.
		assertEquals("renew,new,", ActionView.getValueList(form).get(0).value);
		assertEquals("sale,", ActionView.getValueList(form).get(1).value);
		find(topics.getChildAt(0), CheckBox.class).setChecked(false);
		assertEquals("renew,", ActionView.getValueList(form).get(0).value);
	}

	@Test
	public void submitRefusesEmptyFieldsSendsTheRestAndShowsTheAnswer() throws Exception {
		// Submitting while Name is empty is refused with a toast.
		screen.findViewById(R.id.form_submit).performClick();
		assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
		((EditText) field("Name")).setText("张三");
		((EditText) field("Content")).setText("很好用");
		screen.findViewById(R.id.form_submit).performClick();
		AlertDialog answer = waitForDialog("感谢您的反馈");
		JSONObject sent = server.state.getJSONArray("submissions").getJSONObject(0).getJSONObject("fields");
		assertEquals("张三", sent.getString("Name"));
		// The untouched Province field is still sent, with value 0.
		assertEquals("0", sent.getString("Province"));
		assertEquals("提交成功", ((TextView) form.findViewById(R.id.form_title)).getText().toString());
		// The answer dialog lists two follow-up actions. The first opens a screen whose action
		// param is new, and the panel button opens one that carries the form and source
		// parameters.
		assertEquals(2, answer.getListView().getAdapter().getCount());
		shadowOf(answer.getListView()).performItemClick(0);
		assertEquals("new", ((ActionItem2) waitForNext(screen, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
		screen.findViewById(R.id.panel_button).performClick();
		assertEquals("&Form=feedback&From=answer", ((ActionItem2) waitForNext(screen, BaseActivity.class).getIntent().getSerializableExtra("ActionItem")).actionParam);
	}

	@Test
	public void failedAndBrokenSubmitsOfferRetryAndClose() throws Exception {
		((EditText) field("Name")).setText("张三");
		// Age is marked required only on the server, after the form is built, so the server
		// rejects the submit with its own message, shown in a dialog that offers retry and close.
		server.state.getJSONObject("forms").getJSONObject("feedback").getJSONArray("entries").getJSONObject(2).put("required", true);
		((EditText) field("Content")).setText("很好用");
		screen.findViewById(R.id.form_submit).performClick();
		AlertDialog failed = waitForDialog("年龄不能为空");
		assertEquals(screen.getString(R.string.close), failed.getListView().getAdapter().getItem(1).toString());
		// Removing forms before the retry turns the resubmission into an HTTP 500, and that
		// dialog's negative button closes the screen.
		server.state.remove("forms");
		shadowOf(failed.getListView()).performItemClick(0);
		AlertDialog broken = waitForDialog("HTTP 500");
		click(broken, AlertDialog.BUTTON_NEGATIVE);
		assertTrue(screen.isFinishing());
	}
}
