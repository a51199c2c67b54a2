/*
 * Shows a row of icons in a horizontal scroller, where the first N use the selected image and the
 * rest the default one. Each item is an image view tagged with its zero-based index inside a
 * ConstraintLayout, and a Flow helper lays the items out through their ids. Tapping index i
 * selects i + 1 items. setSelectQuantity repaints every icon and scrolls so that the first
 * unselected item is centred. Items are built only when XML attributes are present; otherwise
 * total stays 0 until setTotal is called.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import flc.ast.R;

import java.util.ArrayList;
import java.util.List;

import l2.SelectionListener;

/**
 * 数量选择（使用Flow／水平滚动）
 */
public class QuantitySelectionView extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Both image resources use -1 to mean the attribute is absent.
     */
    public int selImgRes;
    public int defaultImgRes;
    public int total;
    public final ConstraintLayout container;
    public final Flow flow;

    public QuantitySelectionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container to the scroller's width when the icons fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        //一个ConstraintLayout容器
        LayoutParams flp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        container = new ConstraintLayout(context);
        container.setLayoutParams(flp);
        addView(container);
        //Flow
        flp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        flow = new Flow(context);
        flow.setId(View.generateViewId());
        flow.setLayoutParams(flp);
        container.addView(flow);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuantitySelectionView);
            // Defaults are 5 items, 0 selected and a spacing of 3 px, since getDimension returns
            // pixels.
            total = typedArray.getInteger(R.styleable.QuantitySelectionView_qsv_total, 5);
            defaultImgRes = typedArray.getResourceId(R.styleable.QuantitySelectionView_qsv_defaultImg, -1);
            selImgRes = typedArray.getResourceId(R.styleable.QuantitySelectionView_qsv_selImg, -1);
            int selQuantity = typedArray.getInteger(R.styleable.QuantitySelectionView_qsv_selQuantity, 0);
            float itemSpacing = typedArray.getDimension(R.styleable.QuantitySelectionView_qsv_itemSpacing, 3);
            typedArray.recycle();

            // Both images are required; the check runs after recycle because the values are
            // already copied.
            if (defaultImgRes == -1 || selImgRes == -1) {
                throw new IllegalArgumentException("defaultImg 或 selImg 不能为空");
            }

            flow.setHorizontalGap((int) itemSpacing);
            rebuildItems();
            setSelectQuantity(selQuantity);
        }
    }

    /**
     * 构建选择项，无缓冲，所以调用频率要注意
     */
    public final void rebuildItems() {
        //移除所有子视图
        container.removeAllViews();
        //放入Flow
        container.addView(flow);
        //临时保存ImageView的Id
        List<Integer> ids = new ArrayList<>();
        // removeAllViews also removes the Flow, so it is added back first and keeps its id. Each
        // new view then gets a fresh id for Flow and its index as tag.
        for (int i = 0; i < total; i++) {
            AppCompatImageView imageView = new AppCompatImageView(getContext());
            imageView.setLayoutParams(new ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            ));
            imageView.setImageResource(defaultImgRes);
            imageView.setId(View.generateViewId());
            // The Integer tag is what onClick and findViewWithTag use to find an item.
            imageView.setTag(i);
            imageView.setOnClickListener(this);
            ids.add(imageView.getId());
            container.addView(imageView);
        }
        //更新引用Id
        int[] idArray = new int[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            idArray[i] = ids.get(i);
        }
        // Flow places only the views whose ids it references, in this order.
        flow.setReferencedIds(idArray);
    }

    @Override
    public final void onClick(View view) {
        // Tapping the item tagged 2 selects 3 icons.
        int pos = (int) view.getTag();
        setSelectQuantity(pos + 1);
    }

    /**
     * 设置监听
     */
    public void setListening(SelectionListener listener) {

    }

    /**
     * 设置选中数量
     *
     * @param selQuantity 已选数量
     */
    public void setSelectQuantity(int selQuantity) {
        // A count above total is logged and ignored. A count of 0 or below leaves every icon on
        // the default image.
        if (selQuantity > total) {
            Log.e("QuantitySelectionView", "选择数量不能大于总数");
            return;
        }
        //将视图置为默认资源
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child instanceof AppCompatImageView) {
                ((AppCompatImageView) child).setImageResource(defaultImgRes);
            }
        }
        //置为选中资源
        for (int i = 0; i < selQuantity; i++) {
            // findViewWithTag matches by equals, so the Integer index finds the view built in
            // rebuildItems.
            View view = findViewWithTag(i);
            if (view instanceof AppCompatImageView) {
                ((AppCompatImageView) view).setImageResource(selImgRes);
            }
        }
        //滚动到对应位置
        View view = findViewWithTag(selQuantity);
        if (view == null) {
            return;
        }
        int halfWidth = getWidth() / 2;
        int left = view.getLeft() - halfWidth;
        // Centres that item. With a width of 400, an item at left 500 and an item width of 40, the
        // result is 500 - 200 + 20 = 320.
        int scrollX = left + view.getWidth() / 2;
        smoothScrollTo(scrollX, 0);
    }

    /**
     * 设置总数（一般不要频繁调用）
     */
    public void setTotal(int newTotal) {
        // Zero or negative totals throw before anything is rebuilt.
        if (newTotal <= 0) {
            throw new IllegalArgumentException("总数必须大于零");
        }
        total = newTotal;
        rebuildItems();
    }
}
