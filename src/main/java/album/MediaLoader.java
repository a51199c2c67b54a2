package album;

import android.content.Context;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.List;

import media.MediaType2;

/**
 * The album's media: the device's photos or videos from MediaStore, newest first, so that the
 * items of one day follow each other.
 */
public class MediaLoader {

    public static List<SelectMediaEntity> load(Context context, MediaType2 mode) {
        return media.MediaLoader.loadMedia(context, mode);
    }
}
