/*
 * Declares one no-argument callback, onClickDelete, for a delete click.
 */
package dialogs;

public interface ClickDeleteListener {
void onClickDelete();
}
