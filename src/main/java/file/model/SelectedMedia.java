/*
 * Immutable pairing of a picker media entity with its selected state.
 */
package file.model;

import com.stark.picselect.entity.SelectMediaEntity;

public final class SelectedMedia {
    public final SelectMediaEntity media;
    public final boolean selected;

    public SelectedMedia(SelectMediaEntity media, boolean selected) {
        this.media = media;
        this.selected = selected;
    }
}
