package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The private "NOTIFICATION" preferences that hold the daily reminder's flags, the same file
 * WeeklyNotificationReciever reads.
 */
public class NotificationPreferences {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public NotificationPreferences(Context context) {
        preferences = context.getSharedPreferences("NOTIFICATION", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }
}
