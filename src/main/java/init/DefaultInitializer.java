package init;

/**
 * The initializer of the given type.
 */
public final class DefaultInitializer {
    public final int type;

    public DefaultInitializer(int type) {
        this.type = type;
    }
}
