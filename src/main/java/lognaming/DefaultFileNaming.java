package lognaming;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * One log file per day, named "yyyy-MM-dd.log" in local time. Names begin with the date, which is
 * what LogManager parses when it lists the log dates.
 */
public class DefaultFileNaming {

    private static final Pattern LOG_NAME = Pattern.compile("\\d{4}-\\d{2}-\\d{2}\\.log.*");

    /**
     * The name of the file that a line logged at timeMillis goes to.
     */
    public String fileName(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis)) + ".log";
    }

    /**
     * Whether name is a log file or a backup of one, so that other files in the same folder are
     * left alone.
     */
    public boolean isLogFile(String name) {
        return LOG_NAME.matcher(name).matches();
    }
}
