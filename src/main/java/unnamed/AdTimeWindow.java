package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The time of day native ads animate their button in: update stores "time_between" as 1 when the
 * current time lies between start and end ("HH:mm"; a window past midnight wraps), else 0.
 * NativeAdLoader reads it; a time that cannot be read leaves the default 1.
 */
public class AdTimeWindow {

    public static void update(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            int startMinute = minuteOfDay(format, start);
            int endMinute = minuteOfDay(format, end);
            int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            boolean inside = startMinute <= endMinute
                    ? now >= startMinute && now <= endMinute
                    : now >= startMinute || now <= endMinute;
            PreferenceHelper.putInt("time_between", inside ? 1 : 0);
        } catch (ParseException e) {
            PreferenceHelper.putInt("time_between", 1);
        }
    }

    static int minuteOfDay(SimpleDateFormat format, String time) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(time));
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }
}
