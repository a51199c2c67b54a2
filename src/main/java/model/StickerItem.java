package model;

/**
 * One sticker of the sticker strip: its picture and its name.
 */
public class StickerItem {
    public final int imageRes;
    public final String name;

    public StickerItem(int imageRes, String name) {
        this.imageRes = imageRes;
        this.name = name;
    }
}
