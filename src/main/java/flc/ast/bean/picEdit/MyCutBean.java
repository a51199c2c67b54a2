package flc.ast.bean.picEdit;

/**
 * One crop ratio: its name, icon, width/height ratio (-1 for free) and whether it is chosen.
 */
public class MyCutBean {
    private final String name;
    private final int icon;
    private final float ratio;
    private boolean select;

    public MyCutBean(String name, int icon, float ratio, boolean select) {
        this.name = name;
        this.icon = icon;
        this.ratio = ratio;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
