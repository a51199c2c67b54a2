/*
 * Lists the managed content kinds, each with a permission-explanation string resource and a
 * delete-prompt one; app uses 0 for both and zipRecord 0 for the permission text.
 */
package flc.ast.fragment.manage;

import flc.ast.R;

public enum ManageType {
    audio(R.string.text_audio_permission_desc, R.string.text_delete_audio_tips),
    app(0, 0),
    doc(R.string.text_doc_permission_desc, R.string.text_delete_doc_tips),
    zip(R.string.text_zip_permission_desc, R.string.text_delete_zip_tips),
    zipRecord(0, R.string.text_delete_doc_tips);

    public final int permissionDescRes;
    public final int deletePromptRes;

    ManageType(int permissionDescRes, int deletePromptRes) {
        this.permissionDescRes = permissionDescRes;
        this.deletePromptRes = deletePromptRes;
    }
}
