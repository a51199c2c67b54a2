/*
 * Holds the settings for one media selection: the smallest and largest number of items, the kind
 * of media (MediaType2), and an int type that is stored and returned but not read here. The static
 * factories build fixed combinations through getSelectConfig, which applies each value with its
 * setter. The getters hand the values back unchanged. The class is Serializable, so an instance
 * can be passed in serialized form, and @Keep stops code shrinking from removing or renaming it.
 */
package flc.ast.bean;

import media.MediaType2;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 多选配置
 */
@Keep
public class SelectConfig implements Serializable {

    /**
     * A caller-chosen tag that is kept as given; the no-argument factories set it to 0.
     */
    private int type;
    private int minCount;
    private int maxCount;
    private MediaType2 mMode;

    /**
     * Exactly one item of any media kind: min 1, max 1, MediaType2.ALL.
     */
    public static SelectConfig getAllSelConfig(int type) {
        return getSelectConfig(1, 1, MediaType2.ALL, type);
    }

    /**
     * The multi-select overloads that take a type use a range of 2 to 9 items. The no-argument
     * photo and video overloads further down use 1 to 20 instead.
     */
    public static SelectConfig getMultiAllConfig(int type) {
        return getSelectConfig(2, 9, MediaType2.ALL, type);
    }

    public static SelectConfig getMultiPhotoConfig(int type) {
        return getSelectConfig(2, 9, MediaType2.PHOTO, type);
    }

    public static SelectConfig getMultiVideoConfig(int type) {
        return getSelectConfig(2, 9, MediaType2.VIDEO, type);
    }

    public static SelectConfig getPhotoSelConfig(int type) {
        return getSelectConfig(1, 1, MediaType2.PHOTO, type);
    }

    /**
     * Values are stored as given. Nothing checks that min is at most max or that mode is
     * non-null.
     */
    public static SelectConfig getSelectConfig(int min, int max, MediaType2 mode, int type) {
        SelectConfig selectConfig = new SelectConfig();
        selectConfig.setMinCount(min);
        selectConfig.setMaxCount(max);
        selectConfig.setMode(mode);
        selectConfig.setType(type);
        return selectConfig;
    }

    /**
     * Unlike getPhotoSelConfig, this has no overload that takes a type, so the type is fixed at 0.
     */
    public static SelectConfig getVideoSelConfig() {
        return getSelectConfig(1, 1, MediaType2.VIDEO, 0);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getType() {
        return type;
    }

    public MediaType2 getMode() {
        return mMode;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }

    public void setMode(MediaType2 mode) {
        mMode = mode;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Allows 1 to 20 photos with type 0, a wider range than getMultiPhotoConfig(int), which sets 2
     * to 9.
     */
    public static SelectConfig getMultiPhotoConfig() {
        return getSelectConfig(1, 20, MediaType2.PHOTO, 0);
    }

    public static SelectConfig getMultiVideoConfig() {
        return getSelectConfig(1, 20, MediaType2.VIDEO, 0);
    }

    public static SelectConfig getPhotoSelConfig() {
        return getSelectConfig(1, 1, MediaType2.PHOTO, 0);
    }
}
