/*
 * Callbacks for renaming, deleting, details and dismissal; AudioDeletePermissionCallback calls
 * onAudioDelete after the MediaStore removal.
 */
package dialogs;

import file.model.StringFileInfo;

public interface AudioDialogListener {
void onAudioRename(StringFileInfo audioBean);
void onAudioDelete(StringFileInfo audioBean);
void onDetails(String path);
void onDismiss();
}
