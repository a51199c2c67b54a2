// Stand-in for the maker's SDK (not served): the exit-app dialog; its view click only records the
// clicked view.
package stark.common.basic.base;

import android.view.View;

public final class DefExitAppDialog {
    public static View lastClickedView;

    private DefExitAppDialog() {
    }

    public static void onExitViewClick(View v) {
        lastClickedView = v;
    }
}
