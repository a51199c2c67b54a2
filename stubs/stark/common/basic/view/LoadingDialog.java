// Stand-in for the maker's SDK (not served): a dialog with a spinner and a message while work runs.
package stark.common.basic.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {

    private final TextView msgView;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        msgView = new TextView(context);
        msgView.setGravity(Gravity.CENTER);
        layout.addView(msgView);
        setContentView(layout);
    }

    public void setLoadingMsg(String msg) {
        msgView.setText(msg);
    }
}
