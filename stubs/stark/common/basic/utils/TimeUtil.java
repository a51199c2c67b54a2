// Stand-in for the maker's SDK (not served): stark.common.basic.utils.TimeUtil
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting. */
public class TimeUtil {

    public static String timeByPattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** Date as "yyyy年MM月dd日". */
    public static String getCnYmd(long millis) {
        return timeByPattern(millis, "yyyy年MM月dd日");
    }

    /** A duration in milliseconds as minutes and seconds, e.g. 75000 gives "01:15". */
    public static String getMmss(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
