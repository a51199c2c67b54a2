// Stand-in for EventBus under its shrunk name: EventBusException.
package B0;

public class e extends RuntimeException {

    public e(String message) {
        super(message);
    }

    public e(String message, Throwable cause) {
        super(message, cause);
    }
}
