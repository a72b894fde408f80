/*
 * Register button handler that holds the four form fields. On click it reads and trims their text.
 * When username and password are both non-empty, it starts RegRequestTask on a new thread with all
 * four values; empty phone or email values are left out of the request there.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2766255.RegActivity;

final class RegClickListener implements View.OnClickListener {
final RegFormView parent;
	private EditText usernameEdit;
	private EditText passwordEdit;
	private EditText phoneEdit;
	private EditText emailEdit;

	RegClickListener(RegFormView parent, RegActivity activity, EditText usernameEdit, EditText passwordEdit, EditText phoneEdit, EditText emailEdit) {
		this.parent = parent;
		this.usernameEdit = usernameEdit;
		this.passwordEdit = passwordEdit;
		this.phoneEdit = phoneEdit;
		this.emailEdit = emailEdit;
	}

	@Override
	public final void onClick(View view) {
		String username = usernameEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		
		if (username != null && password != null) {
			// A blank or whitespace-only username or password does nothing and gives the user no
			// message.
			if (!username.equals("") && !password.equals("")) {
				new Thread(new RegRequestTask(this, username, password, phone, email)).start();
			}
		}
	}
}
