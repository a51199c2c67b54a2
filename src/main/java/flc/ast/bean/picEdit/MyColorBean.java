/*
 * Pairs a color, held as a string, with a selected flag. The flag is false unless the two-argument
 * constructor or setSelect changes it, and nothing here checks the string's format.
 */
package flc.ast.bean.picEdit;

import androidx.annotation.Keep;

@Keep
public class MyColorBean {
    private String color;

    private boolean isSelect;

    public MyColorBean() {
    }

    public MyColorBean(String color) {
        this.color = color;
    }

    public MyColorBean(String color, boolean isSelect) {
        this.color = color;
        this.isSelect = isSelect;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
