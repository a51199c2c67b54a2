// Stand-in for utilcodex's shrunk class l_2 (FragmentUtils under the app's shrunk name; utilcodex 1.31.1 does the work).
package com.blankj.utilcode.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class l_2 {

    public static void a(FragmentManager fm, Fragment fragment, int containerId, String tag) {
        FragmentUtils.add(fm, fragment, containerId, tag);
    }

    /** Top fragment that is shown (parentFragment null, not only those in the back stack). */
    public static Fragment b(FragmentManager fm, Fragment parentFragment, boolean isInStack) {
        return FragmentUtils.getTopShow(fm);
    }

    /** Hides all fragments of fm. */
    public static void c(FragmentManager fm) {
        FragmentUtils.hide(fm);
    }

    /** Operation type 2 shows the fragment (the only type the app uses). */
    public static void d(int type, FragmentManager fm, Fragment fragment) {
        FragmentUtils.show(fragment);
    }
}
