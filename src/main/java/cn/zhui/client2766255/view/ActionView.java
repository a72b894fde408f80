/*
 * Shows a server form and sends it. setup inflates the layout and renders the current FormResult,
 * and render rebuilds every field from its entries, recording each value view in formFields.
 * submit collects values from a Bundle and from valueList, refuses an empty required field, and
 * starts loadRunnable on a new thread with a copy of the action whose parameters carry them.
 * showForm posts a re-render to the main thread and, after a submit, the status dialog. An
 * activity result is held in resultPending and the stored codes and reaches resultHandler only
 * once loaded is true, whichever of setLoaded and setResultPending comes last.
 */
package cn.zhui.client2766255.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client2766255.BaseActivity;
import cn.zhui.client2766255.R;
import unnamed.ActionDispatcher;
import unnamed.ActionEntry;
import unnamed.ActionItem2;
import unnamed.ActionItemClickListener;
import unnamed.ActionLoadRunnable;
import unnamed.ActionPanelLayout;
import unnamed.ActivityResultHandler;
import unnamed.BundleFiller;
import unnamed.CatalogCheckListener;
import unnamed.CatalogTag;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.FirstItemClickListener;
import unnamed.FormField;
import unnamed.FormResult;
import unnamed.ApiClient;
import unnamed.ImageClickListener;
import unnamed.ImageClickListener2;
import unnamed.ImageTextInputLayout;
import unnamed.LoadingDialog;
import cn.zhui.client2766255.component.MyRange;
import unnamed.PageResult;
import unnamed.SpinnerItemListener;
import unnamed.TitledValue;

/**
 * A server form: its fields, its submit button and its actions. Submit sends the fields with the
 * action; the answer shows as the form's next state, or its status with its actions.
 */
public class ActionView extends FrameLayout {
	/**
	 * Public and bound to the main looper, so render and dialogs run on the main thread whatever
	 * thread asks for them.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem2 action;
	private FormResult formResult;
	/**
	 * One entry per rendered field, in form order: the entry and the view that holds its value.
	 */
	private final ArrayList<FormField> formFields = new ArrayList<FormField>();
	/**
	 * Values kept outside the views; in submit each one overrides the Bundle value of the field
	 * with the same title. render clears it.
	 */
	private final ArrayList<TitledValue> valueList = new ArrayList<TitledValue>();
	private ActionLoadRunnable loadRunnable;
	private LoadingDialog loadingDialog;
	private ActivityResultHandler resultHandler;
	private boolean loaded;
	/**
	 * Set by submit; after it, showForm also shows the returned status.
	 */
	private boolean submitted;
	private boolean resultPending;
	private int requestCode;
	private int resultCode;
	private Intent resultData;

	public ActionView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem2 action, FormResult result, int shareType) {
		this.activity = activity;
		this.action = action;
		this.formResult = result;
		loadRunnable = new ActionLoadRunnable(this);
		loadingDialog = LoadingDialog.create(activity);
		resultHandler = new ActivityResultHandler(this);
		// Registered before rendering, and setup sets loaded only after render, so a result that
		// comes meanwhile waits.
		activity.addActivityResultListener(resultHandler);
		LayoutInflater.from(activity).inflate(R.layout.form, this);
		findViewById(R.id.form_submit).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		render();
		loaded = true;
	}

	/** Shows the current form result: its fields and submit button, or its actions. */
	private void render() {
		((TextView) findViewById(R.id.form_title)).setText(formResult.title);
		LinearLayout fields = (LinearLayout) findViewById(R.id.form_fields);
		// Views, fields and stored values are cleared so a second render, as showForm does, does
		// not add the fields twice.
		fields.removeAllViews();
		formFields.clear();
		valueList.clear();
		for (ActionEntry entry : formResult.entries) {
			TextView label = new TextView(activity);
			label.setText(entry.label);
			fields.addView(label);
			fields.addView(createField(entry));
		}
		// Linked after all fields exist, so a choice can target a field placed after it; find
		// gives null when no field has that title.
		for (FormField field : formFields) {
			if (field.entry.type == ActionEntry.CHOICE && !field.entry.target.equals("")) {
				((Spinner) field.view).setOnItemSelectedListener(
						new SpinnerItemListener(this, find(field.entry.target), field));
			}
		}
		Button submit = (Button) findViewById(R.id.form_submit);
		submit.setText(formResult.submitText);
		// An empty submit text hides the button.
		submit.setVisibility(formResult.submitText.equals("") ? GONE : VISIBLE);
		// Only the first action gets a button here, labelled with its title.
		if (!formResult.actions.isEmpty()) {
			ActionPanelLayout panel = new ActionPanelLayout(this, activity);
			panel.button.setText(formResult.actions.get(0).title);
			panel.button.setOnClickListener(new FirstItemClickListener(this, formResult));
			fields.addView(panel);
		}
	}

	/**
	 * Returns the view added to the layout, which may wrap the value view stored in formFields:
	 * for long text the layout around the EditText, for a range the MyRange around its input.
	 */
	private View createField(ActionEntry entry) {
		View view;
		View holder;
		switch (entry.type) {
		case ActionEntry.LONG_TEXT: {
			ImageTextInputLayout input = new ImageTextInputLayout(this, activity);
			// The watcher is added before the text is set, so it also sees the initial value.
			input.editText.addTextChangedListener(new CharCountWatcher(this, input));
			input.editText.setText(entry.value);
			view = input.editText;
			holder = input;
			break;
		}
		case ActionEntry.RANGE: {
			MyRange range = new MyRange(activity, entry.max);
			view = MyRange.getInput(range);
			((EditText) view).setText(entry.value);
			holder = range;
			break;
		}
		case ActionEntry.CHECKS: {
			LinearLayout checks = new LinearLayout(activity);
			checks.setOrientation(LinearLayout.VERTICAL);
			for (CatalogTag tag : entry.options) {
				CheckBoxLayout check = new CheckBoxLayout(this, activity);
				check.checkBox.setText(tag.label);
				check.checkBox.setTag(tag);
				check.checkBox.setOnCheckedChangeListener(new CatalogCheckListener(this, entry));
				checks.addView(check);
			}
			view = checks;
			holder = checks;
			break;
		}
		case ActionEntry.IMAGE: {
			ActionPanelLayout panel = new ActionPanelLayout(this, activity);
			// A square a third of the screen wide: a 1080-pixel screen asks for a 360 by 360
			// image.
			int size = activity.screenWidth / 3;
			activity.imageLoader.loadImage(activity, ApiClient.buildImageUrl(activity, entry.imageUrl, size, size),
					panel.image, activity.defaultImage, size, size, null, 0);
			panel.image.setOnClickListener(new ImageClickListener2(this, entry));
			panel.button.setText(R.string.view_pictures);
			panel.button.setOnClickListener(new ImageClickListener(this, entry));
			view = panel;
			holder = panel;
			break;
		}
		case ActionEntry.CHOICE: {
			Spinner spinner = new Spinner(activity, Spinner.MODE_DROPDOWN);
			ArrayList<String> labels = new ArrayList<String>();
			for (CatalogTag tag : entry.options) {
				labels.add(tag.label);
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.simple_spinner, labels);
			adapter.setDropDownViewResource(R.layout.simple_spinner);
			spinner.setAdapter(adapter);
			view = spinner;
			holder = spinner;
			break;
		}
		default: {
			EditText text = new EditText(activity);
			text.setText(entry.value);
			view = text;
			holder = text;
		}
		}
		formFields.add(new FormField(entry, view));
		return holder;
	}

	private FormField find(String title) {
		for (FormField field : formFields) {
			if (field.entry.title.equals(title)) {
				return field;
			}
		}
		return null;
	}

	/** Sends the fields: an empty required field is refused with its label. */
	private void submit() {
		Bundle bundle = new Bundle();
		new BundleFiller(this).fillBundle(bundle);
		StringBuilder param = new StringBuilder(action.actionParam).append("&Submit=1");
		for (FormField field : formFields) {
			// The Bundle value is replaced by the last valueList entry with the same title, since
			// the loop does not stop at the first match.
			Object value = bundle.get(field.entry.title);
			for (TitledValue checked : valueList) {
				if (checked.title.equals(field.entry.title)) {
					value = checked.value;
				}
			}
			// A null or empty value in a required field stops the whole submit with a toast naming
			// its label; nothing is sent and submitted is not set.
			if (field.entry.required && (value == null || value.toString().equals(""))) {
				Toast.makeText(activity, activity.getString(R.string.field_required, field.entry.label),
						Toast.LENGTH_SHORT).show();
				return;
			}
			// Each field adds its URL-encoded title and value, a null value as empty: with
			// actionParam "Id=5" and a field "name" holding "a b" the result is
			// "Id=5&Submit=1&name=a+b".
			param.append('&').append(URLEncoder.encode(field.entry.title)).append('=')
					.append(URLEncoder.encode(value == null ? "" : value.toString()));
		}
		// The copy with the new parameters replaces action, so getActionItem returns it from now
		// on.
		ActionItem2 sent = action.copy();
		sent.actionParam = param.toString();
		action = sent;
		submitted = true;
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}

	/** A failed or answered submit: the message with the actions, retry and close. */
	public void showStatus(PageResult result) {
		// Room for each action, one retry item unless retry is disabled, and close: 2 actions with
		// retry give 4 items (action, action, retry, close); without retry they give 3.
		int count = result.actions.size() + (result.retryDisabled ? 1 : 2);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			items[i] = result.actions.get(i).title;
		}
		if (!result.retryDisabled) {
			items[result.actions.size()] = activity.getString(R.string.retry);
		}
		items[count - 1] = activity.getString(R.string.close);
		new AlertDialog.Builder(activity).setTitle(result.message)
				.setItems(items, new ActionItemClickListener(this, result, items)).show();
	}

	/** Shows a loaded form from any thread; a submitted form also shows its status. */
	public static void showForm(final ActionView view) {
		view.handler.post(new Runnable() {
			@Override
			public void run() {
				view.render();
				// After a submit, the returned status is shown only when it carries actions.
				if (view.submitted && !view.formResult.status.actions.isEmpty()) {
					view.showStatus(view.formResult.status);
				}
			}
		});
	}

	/** Opens an action of the form with the form's parameters. */
	public static void openAction(ActionView view, BaseActivity activity, ActionItem2 item, String extra) {
		// The item is copied so the extra parameters leave the form's own action item unchanged.
		ActionItem2 sent = item.copy();
		sent.actionParam = item.actionParam + extra;
		ActionDispatcher.dispatch(activity, sent, null);
	}

	/** A screen opened from the form came back done (a login, say): the form loads again. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// The result's codes and data are not read; any result reloads the form.
		loadingDialog.show();
		new Thread(loadRunnable).start();
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem2 getActionItem(ActionView view) {
		return view.action;
	}

	public static FormResult getFormResult(ActionView view) {
		return view.formResult;
	}

	public static void setFormResult(ActionView view, FormResult result) {
		view.formResult = result;
	}

	public static ArrayList<FormField> getFormFields(ActionView view) {
		return view.formFields;
	}

	public static ArrayList<TitledValue> getValueList(ActionView view) {
		return view.valueList;
	}

	public static ActionLoadRunnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	/** A result that waited for the form is handed on once the form has loaded. */
	public static void setLoaded(ActionView view, Boolean loaded) {
		view.loaded = loaded;
		// Hands the stored result on only when both loaded and resultPending are true.
		if (loaded && view.resultPending) {
			view.resultHandler.onActivityResult(view.requestCode, view.resultCode, view.resultData);
		}
	}

	public static boolean isResultPending(ActionView view) {
		return view.resultPending;
	}

	public static void setResultPending(ActionView view, Boolean pending) {
		view.resultPending = pending;
		// A result that comes when the form is already loaded is handed on at once through
		// setLoaded.
		if (pending && view.loaded) {
			setLoaded(view, true);
		}
	}

	public static void setRequestCode(ActionView view, int code) {
		view.requestCode = code;
	}

	public static void setResultCode(ActionView view, int code) {
		view.resultCode = code;
	}

	public static void setResultData(ActionView view, Intent data) {
		view.resultData = data;
	}
}
