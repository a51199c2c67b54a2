package flc.ast.bean.picEdit;

/**
 * One filter of the filter strip: its name, the tint of its preview and a preview picture (0 for
 * none).
 */
public class FilterBean {
    private final String name;
    private final String color;
    private boolean select;
    private int pic;

    public FilterBean(String name, String color, boolean select) {
        this.name = name;
        this.color = color;
        this.select = select;
    }

    public FilterBean(String name, String color, boolean select, int pic) {
        this(name, color, select);
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getPic() {
        return pic;
    }
}
