package co.ixbenia.captcha;

import java.util.Date;
import java.util.Locale;

import static app.text.ObfuscatedStrings.getString;

/**
 * Client log entry, that contains id, message, source and creation time.
 */
public class ClientLogEntry {

    private final int id;
    private final String message;
    private final String source;
    /**
     * Creation time in milliseconds since the epoch, fixed when the entry is constructed.
     */
    private final long date;

    /**
     * constructor
     * @param id identifier
     * @param message message
     * @param source source
     */
    public ClientLogEntry(int id, String message, String source) {
        this.id = id;
        this.message = message;
        this.source = source;
        this.date = new Date().getTime();
    }

    /**
     * return Json entry as string
     * @return String
     */
    public String customJsonString() {
        // Fills the template with id, message, source and date in that order, using the device's
        // default locale for formatting.
        return String.format(Locale.getDefault(), getString("a8q2"),
            this.id,
            this.message,
            this.source,
            this.date);
    }
}
