package com.lanrodex.authority.provider;

/**
 * Container for the username and password of a private login
 */
public class Credentials {

    /**
     * Both values stay null when built with the empty constructor.
     */
    private String mUsername;
    private String mPassword;

    public Credentials() {
        // Empty constructor
    }

    public Credentials(String username, String password) {
        mUsername = username;
        mPassword = password;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        this.mUsername = username;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    @Override
    public String toString() {
        // The password is never printed, only whether one is set.
        StringBuilder out = new StringBuilder();
        out.append("username: ").append(mUsername);
        out.append(", password set: ").append(mPassword != null && mPassword.length() > 0);
        return out.toString();
    }
}
