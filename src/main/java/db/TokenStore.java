package db;

import android.content.Context;

/**
 * Getter of the push token that the push service (Firebase or GeTui, see App.useFcm) supplied;
 * alarm subscriptions are made for this token.
 */
public class TokenStore {

    public static String getToken(Context context) {
        return App.pushToken;
    }
}
