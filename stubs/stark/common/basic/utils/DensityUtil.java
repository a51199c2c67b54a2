// Stand-in for the maker's SDK (not served): stark.common.basic.utils.DensityUtil
package stark.common.basic.utils;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

/** Screen size and dp conversion. */
public class DensityUtil {

    /** Screen width in pixels. */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
