package flc.ast.fragment.manage;

/**
 * Order matters: DeleteFilesCallback treats ordinal 0 as audio.
 */
public enum ManageType {
    audio(2131886385, 2131886134),
    app(0, 0),
    doc(2131886386, 2131886135),
    zip(2131886389, 2131886136),
    zipRecord(0, 2131886135);

    public final int titleRes;
    public final int iconRes;

    ManageType(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
