package util;

public final class ThreadNames {
    private ThreadNames() {
    }

    /**
     * Joins the parts' string forms in order, for example ("a", ".", "mp3") gives "a.mp3".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
