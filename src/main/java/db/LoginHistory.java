package db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core2.LoginManager;

/**
 * Accounts that logged in on this phone, newest first, at most MAX_SIZE, kept in the
 * "login_history" preferences as one line per account. Saved after each successful login.
 */
public class LoginHistory {

    public static final String PREFS_NAME = "login_history";
    public static final String KEY_ACCOUNTS = "accounts";
    public static final int MAX_SIZE = 10;

    public static void save(Context context) {
        String account = LoginManager.account;
        if (TextUtils.isEmpty(account)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        List<String> accounts = new ArrayList<>();
        accounts.add(account);
        String saved = sp.getString(KEY_ACCOUNTS, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String item : Arrays.asList(saved.split("\n"))) {
                if (!item.equals(account) && accounts.size() < MAX_SIZE) {
                    accounts.add(item);
                }
            }
        }
        sp.edit().putString(KEY_ACCOUNTS, TextUtils.join("\n", accounts)).apply();
    }
}
