package listener;

import dialogs.FormatListener;

/**
 * Ties a FormatDialog to the screen it updates: target is that screen, type the value it picks
 * (14 resolution, 15 bitrate, 16 channel).
 */
public class FormatDialogListener implements FormatListener {
    public final Object target;
    public final int type;

    public FormatDialogListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
