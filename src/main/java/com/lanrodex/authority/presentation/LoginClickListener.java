/*
 * Forwards every click on the view it is attached to into LoginActivity.attemptLogin, whichever
 * view was clicked.
 */
package com.lanrodex.authority.presentation;

import android.view.View;

/**
 * Login on button click
 */
class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        loginActivity.attemptLogin();
    }
}
