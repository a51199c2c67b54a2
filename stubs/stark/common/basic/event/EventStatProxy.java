// Stand-in for the maker's SDK (not served): stark.common.basic.event.EventStatProxy
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

/** The SDK's ad/statistics entry point; no ad network here, so the hooks do nothing. */
public class EventStatProxy implements IEventStat {

    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    @Override
    public void statEvent1(Activity activity, View container) {
    }

    @Override
    public void statEvent5(Activity activity, View container) {
    }
}
