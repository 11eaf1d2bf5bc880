/*
 * Checks the typed password against home.password2: a match is saved under "user2" in the login
 * preferences, closes the dialog and opens the advice page; anything else shows an error toast and
 * clears the field.
 */
package com.renledor.finance.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renledor.finance.a0000.util.IntentHelper;

class PasswordClickListener implements View.OnClickListener {
	final Tab_Home2015A home;
	final EditText passwordInput;

	PasswordClickListener(Tab_Home2015A home, EditText passwordInput) {
		this.home = home;
		this.passwordInput = passwordInput;
	}

	@Override
	public void onClick(View v) {
		String password = passwordInput.getText().toString().trim();
		// Input is trimmed first, and empty input is always refused.
		if (!password.equals("") && password.equals(home.password2)) {
			home.loginEditor = home.loginPrefs.edit();
			home.loginEditor.putString("user2", home.password2);
			home.loginEditor.commit();
			home.dialog.dismiss();
			IntentHelper.openWebPage(home, "操作建议",
					"http://www.advice.example/czjy.html");
		} else {
			Toast.makeText(home, "密码错误", Toast.LENGTH_SHORT).show();
			passwordInput.setText("");
		}
	}
}
