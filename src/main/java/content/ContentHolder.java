package content;

import android.view.View;

/**
 * Wraps the refresh layout's content view and moves it with the spinner.
 */
public final class ContentHolder {
    public final View view;

    public ContentHolder(View view) {
        this.view = view;
    }

    /**
     * Moves the content by spinner pixels. When a translation view id is set (not View.NO_ID) and
     * found inside the content, only that view moves, for pulls in its direction (header id for
     * spinner > 0, footer id for spinner < 0), and the content itself stays at 0.
     */
    public void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId) {
        int id = spinner > 0 ? headerTranslationViewId : footerTranslationViewId;
        View target = spinner == 0 || id == View.NO_ID ? null : view.findViewById(id);
        if (target != null && target != view) {
            target.setTranslationY(spinner);
            view.setTranslationY(0);
        } else {
            view.setTranslationY(spinner);
        }
    }
}
