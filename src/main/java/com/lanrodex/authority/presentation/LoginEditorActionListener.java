/*
 * Starts a login from the soft keyboard: an editor action carrying the login id, or IME_NULL as
 * sent for the Enter key, calls LoginActivity.attemptLogin.
 */
package com.lanrodex.authority.presentation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lanrodex.authority.R;

/**
 * Login on editorAction
 */
class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity loginActivity;

    LoginEditorActionListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Returning true consumes the action; any other id returns false so the default editor
        // handling still runs.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            loginActivity.attemptLogin();
            return true;
        }
        return false;
    }
}
