/*
 * Logs a message through AppLog and, while DebugSwitch reports debug enabled, also shows it as a
 * short toast and appends it to a file in the external storage root. Exception messages get the
 * throwable's printed stack trace appended first and then take the same path. Failures, including
 * file I/O, are swallowed so logging never throws to the caller.
 */
package app.debug;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLog {

    public static void logAndPersist(final Context context, final String tag, String message) {
        try {
            // A null message is logged and persisted as the text null.
            message = message == null ? "null" : message;
            AppLog.info(tag, message);

            if (DebugSwitch.isDebugEnabled()) {
                // The copy is needed because message is reassigned above, and the anonymous
                // Runnable can only capture an effectively final local.
                final String finalMsg = message;
                // Toasts need a looper thread, so the toast is posted to the main looper while the
                // file write stays on the calling thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(context, finalMsg, Toast.LENGTH_SHORT).show();
                        } catch (Throwable ignore) {
                        }
                    }
                });

                appendLine(debugLogFile(), tag, message);
            }
        } catch (Throwable ignore) {
        }
    }

    public static void logExceptionAndPersist(Context context, String tag, String message, Throwable ex) {
        StringBuffer sb = new StringBuffer();
        // StringBuffer turns a null message into null, and a null ex adds an empty trace after the
        // newline.
        sb.append(message).append("\n").append(stackTraceOf(ex));
        logAndPersist(context, tag, sb.toString());
    }

    // log lines are appended to the same file that switches debug logging on
    private static File debugLogFile() {
        return new File(Environment.getExternalStorageDirectory(), "debug.hs.log.enabled");
    }

    private static void appendLine(File path, String tag, String message)
            throws IOException {

        int pid = android.os.Process.myPid();
        int tid = android.os.Process
                .myTid();
        StringBuffer sb = new StringBuffer();
        // Fields are padded for alignment: pid 123 becomes "  123" and the tag HS becomes "  HS",
        // giving a line such as "<time>   123   456   HS  [tag] text".
        sb.append(timestamp()).append(" ").append(String.format("%5d", pid))
                .append(
                        " ").append(String.format("%5d", tid)).append(" ")
                .append(
                        String.format("%4s", AppLog.tag)).append("  [").append(tag)
                .append("] ").append(message).append("\n");
        writeBytes(path, sb.toString().getBytes("UTF-8"));
    }

    private static void closeQuietly(Closeable... cc) {
        if (cc == null) {
            return;
        }

        for (Closeable c : cc) {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    private static int writeBytes(File path, byte[] bytes) throws IOException {
        FileOutputStream fos = null;
        try {
            // Append mode keeps earlier lines; the file is opened and closed on each write.
            fos = new FileOutputStream(path, true);
            fos.write(bytes);
            fos.flush();
            return bytes.length;
        } finally {
            closeQuietly(fos);
        }
    }

    private static String timestamp() {
        try {
            // A new formatter per call, since SimpleDateFormat is not thread-safe and callers may
            // log from several threads.
            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm:ss.SSS", Locale.getDefault());
            return format.format(new Date());
        } catch (Exception ignore) {
            return "";
        }
    }

    private static String stackTraceOf(Throwable ex) {
        if (ex != null) {
            try {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                ex.printStackTrace(pw);
                return sw.toString();
            } catch (Throwable ignore) {
            }
        }
        return "";
    }
}
