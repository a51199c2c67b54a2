package dialogs;

/**
 * What a FormatDialog reports its choice to.
 */
public interface FormatListener {
}
