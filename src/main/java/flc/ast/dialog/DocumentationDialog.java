/*
 * Attached popup for one document with share, delete and details actions. The DocDialogListener
 * passed in is stored as a BaseManageFragment, so the constructor needs an object that is both.
 * Clicks and dismissal go back to it through casts to DocDialogListener. setDocumentationBean
 * supplies the path that share and details use.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import ad.listener.CallbackAdapter;

import dialogs.DocDialogListener;

import file.model.MediaFileInfo;

import flc.ast.R;
import flc.ast.databinding.DialogDocumentationBinding;
import flc.ast.fragment.manage.BaseManageFragment;

import stark.common.basic.utils.IntentUtil;

public class DocumentationDialog extends AttachPopupView implements View.OnClickListener {

    public static final int docType = 0;
    public String documentPath;
    public MediaFileInfo documentBean;
    public final BaseManageFragment manageFragment;

    public DocumentationDialog(@NonNull Context context, @NonNull DocDialogListener listener) {
        super(context);
        // The cast throws ClassCastException when the listener is not a BaseManageFragment.
        this.manageFragment = (BaseManageFragment) listener;
    }

    @Override
    public final void onCreate() {
        DialogDocumentationBinding dialogDocumentationBinding = DataBindingUtil.bind(getPopupImplView());
        if (dialogDocumentationBinding == null) return;
        dialogDocumentationBinding.setClickListener(this);
    }

    public void setDocumentationBean(MediaFileInfo documentationBean) {
        this.documentBean = documentationBean;
        documentPath = documentationBean.path;
    }

    @Override
    public final void onDismiss() {
        if (manageFragment != null) ((DocDialogListener) manageFragment).onDismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_documentation;
    }

    @Override
    public final void onClick(View v) {
        if (manageFragment == null) return;
        int id = v.getId();
        if (id == R.id.tvShare) {
            IntentUtil.shareFile(getContext(), documentPath);
        } else if (id == R.id.tvDelete) {
            DeleteDialog deleteDialog = new DeleteDialog(getContext());
            deleteDialog.showPrompt(R.string.text_delete_doc_tips);
            // Deletion confirmation is routed through a CallbackAdapter built from this dialog and
            // 5, attached after the prompt is already showing.
            deleteDialog.setListening(new CallbackAdapter(this, 5));

        } else if (id == R.id.tvDetails) {
            ((DocDialogListener) manageFragment).onDetails(documentPath);
        }
    }

}
