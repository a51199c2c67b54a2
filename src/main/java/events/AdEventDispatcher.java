package events;

import android.util.SparseArray;

/**
 * Writes an ad event into the value array that is handed to the mediation SDK.
 */
public final class AdEventDispatcher {
    private AdEventDispatcher() {
    }

    /**
     * Puts the event id under idKey and the class of the expected result under resultTypeKey.
     */
    public static void putEvent(int eventId, SparseArray<Object> values, int idKey, int resultTypeKey, Class<?> resultType) {
        values.put(idKey, eventId);
        values.put(resultTypeKey, resultType);
    }
}
