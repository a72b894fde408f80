package unnamed;

import android.view.View;

/** The options' update row: asks the server for a newer version. */
final class UpdateTaskClickListener implements View.OnClickListener {
	final OptionListAdapter adapter;

	UpdateTaskClickListener(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The check runs off the UI thread; each tap starts another thread.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
