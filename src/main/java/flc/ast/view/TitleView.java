/*
 * A title bar that inflates view_title into itself and holds a back view, a title, two end views
 * and their wrapping root. The constructor reads XML attributes in three passes: texts, then
 * compound drawables and the root background, then text colours. Any attribute left out keeps the
 * layout's own look. onMeasure forces an exact width and a bounded height. The public setters pass
 * straight through to the child TextViews. Both endView2 and the back view can be configured, but
 * only the back, title and first end view take a colour attribute.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import flc.ast.R;

/**
 * 标题布局
 */
public class TitleView extends FrameLayout {

    /**
     * Receives the tv_bg background, rather than this view.
     */
    public final FrameLayout root;//包裹后退按钮、标题等视图
    public final TextView backView;//后退按钮
    public final TextView titleView;//标题
    public final TextView endView;//右侧视图1
    public final TextView endView2;//右侧视图2

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The constant tag lets findViewWithTag("TitleView") find the bar in a hierarchy.
        setTag("TitleView");
        // Inflation must come before the lookups. Each field is non-null only if view_title has
        // that id, and only endView and titleView are null-checked later.
        inflate(getContext(), R.layout.view_title, this);
        root = findViewById(R.id.t_v_root);

        backView = findViewById(R.id.t_v_back);
        titleView = findViewById(R.id.t_v_title);
        endView = findViewById(R.id.t_v_end);
        endView2 = findViewById(R.id.t_v_end2);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView);
        // Texts are set before images and colours. Each pass only touches its own properties, so
        // the order has no visible effect.
        setText(typedArray);
        setImg(typedArray);
        setTextColor(typedArray);
        typedArray.recycle();
    }

    private void setImg(TypedArray typedArray) {
        // -1 marks a drawable attribute that was not given.
        int backStart = typedArray.getResourceId(R.styleable.TitleView_tv_back_start_img, -1);
        int backEnd = typedArray.getResourceId(R.styleable.TitleView_tv_back_end_img, -1);
        int titleStart = typedArray.getResourceId(R.styleable.TitleView_tv_title_start_img, -1);
        int titleEnd = typedArray.getResourceId(R.styleable.TitleView_tv_title_end_img, -1);
        int endStart = typedArray.getResourceId(R.styleable.TitleView_tv_end_start_img, -1);
        int endEnd = typedArray.getResourceId(R.styleable.TitleView_tv_end_end_img, -1);
        int end2Start = typedArray.getResourceId(R.styleable.TitleView_tv_end2_start_img, -1);
        int end2End = typedArray.getResourceId(R.styleable.TitleView_tv_end2_end_img, -1);
        int bkId = typedArray.getResourceId(R.styleable.TitleView_tv_bg, -1);

        if (backStart != -1) {
            setBackViewStart(backStart);
        }

        // Each start or end setter replaces all four compound drawables. When both back drawables
        // are given, the end call clears the start one; the same holds for each view.
        if (backEnd != -1) {
            setBackViewEnd(backEnd);
        }

        if (titleStart != -1) {
            setTitleViewStart(titleStart);
        }

        if (titleEnd != -1) {
            setTitleViewEnd(titleEnd);
        }

        if (endStart != -1) {
            setEndViewStart(endStart);
        }

        if (endEnd != -1) {
            setEndViewEnd(endEnd);
        }

        if (end2Start != -1) {
            setEndView2Start(end2Start);
        }

        if (end2End != -1) {
            setEndView2End(end2End);
        }

        // The background goes on root, so padding or margins around root keep this view's own
        // background.
        if (bkId != -1) {
            root.setBackground(ContextCompat.getDrawable(getContext(), bkId));
        }
    }

    private void setText(TypedArray typedArray) {
        // Missing text attributes come back as null. TextView shows null as empty text, so the
        // layout's own text is cleared.
        String backText = typedArray.getString(R.styleable.TitleView_tv_back_text);
        String titleText = typedArray.getString(R.styleable.TitleView_tv_title_text);
        String endText = typedArray.getString(R.styleable.TitleView_tv_end_text);
        String end2Text = typedArray.getString(R.styleable.TitleView_tv_end2_text);

        setBackText(backText);
        setTitleText(titleText);
        setEndText(endText);
        setEnd2Text(end2Text);
    }

    private void setTextColor(TypedArray typedArray) {
        // -1101 marks an absent colour. A real colour whose int value equals -1101 would also be
        // skipped.
        int backTextColor = typedArray.getColor(R.styleable.TitleView_tv_back_text_color, -1101);
        int titleTextColor = typedArray.getColor(R.styleable.TitleView_tv_title_text_color, -1101);
        int endTextColor = typedArray.getColor(R.styleable.TitleView_tv_end_text_color, -1101);

        if (backTextColor != -1101) {
            setBackTextColor(backTextColor);
        }

        if (titleTextColor != -1101) {
            setTitleTextColor(titleTextColor);
        }

        if (endTextColor != -1101) {
            setEndTextColor(endTextColor);
        }
    }

    public TextView getBack() {
        return backView;
    }

    public TextView getEnd() {
        return endView;
    }

    public TextView getEnd2() {
        return endView2;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public TextView getTitle() {
        return titleView;
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        int heightSpec = heightMeasureSpec;
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any non-exact width becomes exact at the offered size. For example, AT_MOST 1080 becomes
        // EXACTLY 1080, so the bar fills the width.
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            widthSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY);
        }
        // Any height that is not AT_MOST becomes AT_MOST at the offered size, so the FrameLayout
        // sizes to its content up to that limit. EXACTLY 200 becomes AT_MOST 200, and an
        // UNSPECIFIED size is capped at its given value.
        if (heightSpecMode != MeasureSpec.AT_MOST) {
            heightSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Sets the selected state on all four children and on the bar itself, so state-list drawables
     * and colours on each switch together.
     */
    public void setAllSelected(boolean selected) {
        setSelectedTitle(selected);
        setSelectedEnd2(selected);
        setSelectedEnd(selected);
        setSelectedBack(selected);
        setSelected(selected);
    }

    /**
     * The int overload takes a string resource id, and the String overload takes literal text.
     */
    public void setBackText(@StringRes int id) {
        backView.setText(id);
    }

    public void setBackText(String string) {
        backView.setText(string);
    }

    public void setBackTextColor(@ColorInt int color) {
        backView.setTextColor(color);
    }

    /**
     * Sets only the end drawable and clears the start, top and bottom ones.
     */
    public void setBackViewEnd(@DrawableRes int resId) {
        backView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    /**
     * Sets only the start drawable and clears the end, top and bottom ones.
     */
    public void setBackViewStart(@DrawableRes int resId) {
        backView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setEnd2Text(@StringRes int id) {
        endView2.setText(id);
    }

    public void setEnd2Text(String string) {
        endView2.setText(string);
    }

    public void setEndText(@StringRes int id) {
        endView.setText(id);
    }

    public void setEndText(String string) {
        endView.setText(string);
    }

    public void setEndTextColor(@ColorInt int color) {
        // Unlike most setters here, this one tolerates a layout without the end view.
        if (endView != null) {
            endView.setTextColor(color);
        }
    }

    /**
     * Like the other drawable setters, this replaces all four compound drawables of endView2.
     */
    public void setEndView2End(@DrawableRes int resId) {
        endView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setEndView2Start(@DrawableRes int resId) {
        endView2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setEndViewEnd(@DrawableRes int resId) {
        endView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setEndViewStart(@DrawableRes int resId) {
        endView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * 设置是否选中backView状态
     *
     * @param selected 是否选中
     */
    public void setSelectedBack(boolean selected) {
        // Only changes the selected state; any visible change comes from the state lists the
        // layout gives the view.
        backView.setSelected(selected);
    }

    /**
     * 设置是否选中endView状态
     *
     * @param selected 是否选中
     */
    public void setSelectedEnd(boolean selected) {
        endView.setSelected(selected);
    }

    /**
     * 设置是否选中endView2状态
     *
     * @param selected 是否选中
     */
    public void setSelectedEnd2(boolean selected) {
        endView2.setSelected(selected);
    }

    /**
     * 设置是否选中title状态
     *
     * @param selected 是否选中
     */
    public void setSelectedTitle(boolean selected) {
        titleView.setSelected(selected);
    }

    public void setTitleText(@StringRes int id) {
        titleView.setText(id);
    }

    public void setTitleText(String string) {
        titleView.setText(string);
    }

    public void setTitleTextColor(@ColorInt int color) {
        // Null-checked like setEndTextColor, so a missing title view is ignored here but not in
        // setTitleText.
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Sets only the title's end drawable and removes any start drawable set before.
     */
    public void setTitleViewEnd(@DrawableRes int resId) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleViewStart(@DrawableRes int resId) {
        titleView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
