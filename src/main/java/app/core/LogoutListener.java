package app.core;

/**
 * Told when the server ends the session (code 405/451).
 */
public interface LogoutListener {
    void onLogout(int code);
}
