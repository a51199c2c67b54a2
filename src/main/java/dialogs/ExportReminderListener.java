package dialogs;

/**
 * Marks the receiver of the export prompt's confirmation (the app popup, which runs the export).
 */
public interface ExportReminderListener {
}
