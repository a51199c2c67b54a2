/*
 * Popup menu for one archive file that offers details, delete, share and extract, and reports its
 * actions to the ZipManageFragment held in listener. The caller sets listener and loadingDialog,
 * and passes the file through setDocumentationBean, before showing it. onCreate binds the layout
 * so its clicks reach onClick, and onDismiss tells the listener the popup closed.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;
import flc.ast.databinding.DialogZipBinding;
import flc.ast.fragment.manage.ZipManageFragment;

import helper.IdProviderHelper;

import file.model.MediaFileInfo;

import dialogs.ZipDialogListener;
import dialogs.ZipExtractTask;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.LoadingDialog;

public class ZipDialog extends AttachPopupView
    implements View.OnClickListener {

    public static final int DEFAULT_TYPE = 0;
    public String  filePath;
    public LoadingDialog loadingDialog;
    public MediaFileInfo bean;
    public ZipManageFragment listener;

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_zip;
    }

    public ZipDialog(Context context) {
        super(context);
    }

    @Override
    public final void onClick(View v) {
        // With no listener every action is ignored, including share and extract.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvDetails:
                ((ZipDialogListener) listener).onDetails(filePath);
                break;
            case R.id.tvDelete:
                // Deletion is only prompted here; the DeleteDialog reports confirmation through
                // the IdProviderHelper built with this popup.
                DeleteDialog deleteDialog = new DeleteDialog(getContext());
                deleteDialog.showPrompt(R.string.text_delete_zip_tips);
                deleteDialog.setListening(new IdProviderHelper(this,10));
                break;
            case R.id.tvShare:
                IntentUtil.shareFile(getContext(), filePath);
                break;
            case R.id.tvExtract:
                String unZipping = getContext().getString(R.string.text_unzipping);
                // loadingDialog must be set by the caller before extract is tapped. It is shown
                // before ZipExtractTask starts with this popup.
                loadingDialog.setLoadingMsg(unZipping);
                loadingDialog.show();
                RxUtil.create(new ZipExtractTask(this));
                break;

        }
    }
    @Override
    public final void onCreate() {
        DialogZipBinding binding = DataBindingUtil.bind(getPopupImplView());
        // If the layout has no data binding, no click listener is attached and the menu items do
        // nothing.
        if (binding == null) {
            return;
        }
        binding.setClickListener(this);
    }

    @Override
    public final void onDismiss() {
        if (listener != null) {
            ((ZipDialogListener) listener).onDismiss();
        }
    }

    /**
     * bean must not be null. Its path becomes the filePath used by details, share and extract.
     */
    public void setDocumentationBean(MediaFileInfo bean) {
        this.bean = bean;
        filePath = bean.path;
    }
}
