/*
 * Declares one callback, onNewName, that receives a name string.
 */
package dialogs;

public interface NewNameListener {
void onNewName(String name);
}
