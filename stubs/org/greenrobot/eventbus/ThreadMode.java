// Stand-in for EventBus (not served): the thread a subscriber method is called on.
package org.greenrobot.eventbus;

public enum ThreadMode {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}
