// Stand-in for the maker's SDK (not served): stark.common.basic.event.IEventStat
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/** Ad/statistics hooks of the SDK. */
public interface IEventStat {

    void statEvent1(Activity activity, View container);

    void statEvent5(Activity activity, View container);

    interface IStatEventCallback {
        void onStatOKCb();
    }
}
