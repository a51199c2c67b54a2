package file.model;

/**
 * Posted on the event bus to ask the open private album to import media through the picker.
 */
public class PrivateAddEvent {
}
