// Stand-in for the maker's SDK (not served): the minor-protection prompt; its view click only
// records the clicked view.
package stark.common.basic.minor;

import android.view.View;

public final class StkMinorProtector {
    public static View lastClickedView;

    private StkMinorProtector() {
    }

    public static void onProtectorViewClick(View v) {
        lastClickedView = v;
    }
}
