// Stand-in for the maker's SDK (not served): stark.common.basic.utils.SPUtil
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** String values in the app's own SharedPreferences file. */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
