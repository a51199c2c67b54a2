// Stand-in for EventBus (not served): its Android components, present when the app runs on Android.
package org.greenrobot.eventbus.android;

public class AndroidComponentsImpl {
    public static final AndroidComponentsImpl c = new AndroidComponentsImpl();
}
