/*
 * Callbacks for delete, details and dismissal; DocDeletePermissionCallback calls onDocDelete after
 * deleting the file.
 */
package dialogs;

import file.model.MediaFileInfo;

public interface DocDialogListener {
void onDocDelete(MediaFileInfo bean);
void onDetails(String path);
void onDismiss();
}
