package flc.ast;

/** Variable ids of the layouts' bindings, as the data-binding compiler would generate them. */
public class BR {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int selectedItem = 2;
    public static final int item = 3;
    public static final int selectMediaHolderBean = 5;
    public static final int fragment = 6;
    public static final int format = 7;
}
