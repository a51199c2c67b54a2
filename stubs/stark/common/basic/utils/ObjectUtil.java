// Stand-in for the maker's SDK (not served): stark.common.basic.utils.ObjectUtil
package stark.common.basic.utils;

import androidx.fragment.app.Fragment;

/** Object creation by reflection. */
public class ObjectUtil {

    /** A new instance of the fragment class through its no-argument constructor. */
    public static <T extends Fragment> T createFragment(Class<T> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
