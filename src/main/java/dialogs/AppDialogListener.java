/*
 * Declares one no-argument callback, onDismiss, for implementers to receive.
 */
package dialogs;

public interface AppDialogListener {
void onDismiss();
}
