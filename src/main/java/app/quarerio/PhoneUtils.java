package app.quarerio;

import android.text.TextUtils;

/**
 * Phone-number checks of account input: mainland China mobile numbers (11 digits, 1 then 3-9)
 * and Hong Kong numbers (8 digits starting with 5, 6, 8 or 9), and the account shown with the
 * middle of a phone number hidden.
 */
public class PhoneUtils {

    public static boolean isMainlandNumber(String number) {
        return number != null && number.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isHongKongNumber(String number) {
        return number != null && number.matches("^[5689]\\d{7}$");
    }

    public static boolean isPhoneNumber(String number) {
        return isMainlandNumber(number);
    }

    /**
     * "8613812345678" or "13812345678" gives "138****5678"; other accounts are returned as they
     * are.
     */
    public static String formatAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return account;
        }
        String number = account;
        if (number.startsWith("86") && isMainlandNumber(number.substring(2))) {
            number = number.substring(2);
        }
        if (isMainlandNumber(number)) {
            return number.substring(0, 3) + "****" + number.substring(7);
        }
        return account;
    }
}
