package util;

import com.belvinex.jiaoyou.db.table.IMessageTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Chat-style times and ages from birthdays. */
public final class DateFormatter {

    /** A message shows its time when it comes more than five minutes after the one before. */
    public static final long TIME_SHOW_GAP = 5 * 60 * 1000L;

    private DateFormatter() {
    }

    private static String pattern(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Today "HH:mm"; yesterday "昨天", this year "MM-dd", earlier "yyyy-MM-dd", the older ones
     * followed by " HH:mm" when withTime is set.
     */
    public static String format(Date date, boolean withTime) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar day = Calendar.getInstance();
        if (sameDay(day, then)) {
            return pattern("HH:mm", date);
        }
        day.add(Calendar.DAY_OF_YEAR, -1);
        String text;
        if (sameDay(day, then)) {
            text = "昨天";
        } else {
            text = pattern(Calendar.getInstance().get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd", date);
        }
        return withTime ? text + " " + pattern("HH:mm", date) : text;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatTime(Date date, boolean withTime) {
        return format(date, withTime);
    }

    /** Marks isTimeShow on the messages (oldest first) and returns the same list. */
    public static List<IMessageTable> markTimeShow(List<IMessageTable> messages) {
        long previous = 0;
        for (int i = 0; i < messages.size(); i++) {
            IMessageTable message = messages.get(i);
            message.isTimeShow = i == 0 || message.sendTime - previous > TIME_SHOW_GAP;
            previous = message.sendTime;
        }
        return messages;
    }

    /** Marks isTimeShow on a message appended after the shown ones and returns it. */
    public static IMessageTable markTimeShow(List<IMessageTable> shown, IMessageTable message) {
        IMessageTable last = shown == null || shown.isEmpty() ? null : shown.get(shown.size() - 1);
        message.isTimeShow = last == null || message.sendTime - last.sendTime > TIME_SHOW_GAP;
        return message;
    }

    /** Full years from the birthday to today. */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public static int calculateAge(Date birthday) {
        return getAge(birthday);
    }
}
