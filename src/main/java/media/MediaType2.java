package media;

/**
 * Which media a screen works on. The order matters: EnterPasswordActivity picks its title by
 * ordinal (PHOTO 0, VIDEO 1).
 */
public enum MediaType2 {
    PHOTO,
    VIDEO,
    ALL
}
