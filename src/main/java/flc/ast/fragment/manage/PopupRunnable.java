/*
 * Shows an attach popup beneath a view inside a given list row of a manage fragment. It holds the
 * fragment, adapter position, child view id and popup to show. run looks up the row's view holder
 * and, only if one exists, anchors a dark, shadowed popup to that child view.
 */
package flc.ast.fragment.manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import flc.ast.databinding.StkBaseListFragmentBinding;

public final class PopupRunnable implements Runnable {

    public final BaseManageFragment fragment;
    public final int position;
    public final int viewId;
    public final AttachPopupView popup;

    public PopupRunnable(BaseManageFragment fragment, int position, int viewId, AttachPopupView popup) {
        this.fragment = fragment;
        this.position = position;
        this.viewId = viewId;
        this.popup = popup;
    }

    @Override
    public final void run() {
        // findViewHolderForAdapterPosition returns null when the row is not currently laid out,
        // and then no popup is shown.
        RecyclerView.ViewHolder holder = ((StkBaseListFragmentBinding) fragment.mDataBinding).recyclerView.findViewHolderForAdapterPosition(this.position);
        if (holder != null) {
            // The popup is attached to this child view rather than to the whole row.
            View anchor = holder.itemView.findViewById(this.viewId);
            // show the popup below the clicked item's view
            new XPopup.Builder(fragment.mContext).isDarkTheme(true)
                    .popupPosition(PopupPosition.Bottom).offsetY(-40)
                    .popupAnimation(PopupAnimation.ScrollAlphaFromTop).hasShadowBg(Boolean.TRUE)
                    .atView(anchor).asCustom(this.popup).show();
        }
    }
}
