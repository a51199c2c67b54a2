// Stand-in for EventBus's Android components, present when the app runs on Android, with the
// shrunk member c that the code reads.
package org.greenrobot.eventbus.android;

public class AndroidComponentsImpl {
    public static final AndroidComponentsImpl c = new AndroidComponentsImpl();
}
