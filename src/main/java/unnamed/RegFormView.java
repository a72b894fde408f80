/*
 * Registration form view. It inflates reg_form_layout into itself, finds the four input fields and
 * the register text view, and wires that view to a RegClickListener holding the fields. It also
 * sets the header to text_reg and keeps the activity for RegRequestTask to reach.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2766255.R;
import cn.zhui.client2766255.RegActivity;

public final class RegFormView extends RelativeLayout {
final RegActivity activity;
	
	public RegFormView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.reg_form_layout, this);
		
		EditText usernameEdit = (EditText) findViewById(R.id.reg_username_edit);
		EditText passwordEdit = (EditText) findViewById(R.id.reg_password_edit);
		EditText phoneEdit = (EditText) findViewById(R.id.reg_phone_edit);
		EditText emailEdit = (EditText) findViewById(R.id.reg_email_edit);
		TextView regTextView = (TextView) findViewById(R.id.reg_btn);
		regTextView.setOnClickListener(new RegClickListener(this, activity, usernameEdit, passwordEdit, phoneEdit, emailEdit));

		activity.setHeader(getResources().getString(R.string.text_reg), null);
	}
}
