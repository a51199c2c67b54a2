/*
 * Callbacks for delete, details and dismissal; ZipDeletePermissionCallback calls onDocDelete after
 * deleting the archive.
 */
package dialogs;

import file.model.MediaFileInfo;

public interface ZipDialogListener {
void onDocDelete(MediaFileInfo bean);
void onDetails(String path);
void onDismiss();
}
