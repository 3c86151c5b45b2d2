package unnamed;

import java.util.Locale;

/**
 * Turns a byte count into text such as "1.5 MB".
 */
public final class SizeFormatter {

    private SizeFormatter() {
    }

    /**
     * si chooses steps of 1000 (kB, MB, ...) over steps of 1024 (KiB, MiB, ...). Counts below one
     * step stay in bytes.
     */
    public static String format(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
