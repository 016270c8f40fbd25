/*
 * Runs on each broadcast and posts one notification, but only while the
 * "weekly_notification_state" flag in the private "NOTIFICATION" preferences is true. Before
 * building, it reads the "CheckActiveLock" string from the same preferences, picks a message and
 * stores the next step of the cycle, so each delivery moves the counter on by one. The
 * notification is assembled on a NotificationCompat.Builder with the launcher icon, the app
 * name and the chosen message. It is posted under a fixed id, and its tap intent is a
 * back-stack PendingIntent that opens Trasltor_MainActivity.
 */
package com.melbeno.eng2arabic.DictionaryData.voicetransltor.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;

import com.melbeno.eng2arabic.DictionaryData.voicetransltor.Trasltor_MainActivity;
import com.melbeno.eng2arabic.R;

import androidx.core.app.NotificationCompat;

public class WeeklyNotificationReciever extends BroadcastReceiver {

    /**
     * Only assigned inside a matching "CheckActiveLock" branch, so a stored value outside "1" to
     * "4" leaves it as it was (null on a fresh instance) when it is passed to setContentText.
     */
    public String notificationMessage;

    @Override
    public void onReceive(Context context, Intent intent) {


        SharedPreferences data_Perfs
                = context.getSharedPreferences("NOTIFICATION",
                Context.MODE_PRIVATE);
        data_Perfs.edit().apply();
        // The default of true means notifications are on until something stores false under this
        // key.
        boolean flagNotificationStatus = data_Perfs.getBoolean("weekly_notification_state", true);

        if (flagNotificationStatus) {

            Intent translatorIntent = new Intent(context, Trasltor_MainActivity.class);
            // NEW_TASK is needed because a receiver context has no activity task, and CLEAR_TASK
            // makes the main activity start in a fresh task instead of on top of an old one.
            translatorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);


            // Uses request code 2 with FLAG_CANCEL_CURRENT; the content intent ends up holding the
            // stack-based PendingIntent assigned further down instead.
            PendingIntent pIntent = PendingIntent.getActivity(context, 2, translatorIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);


            // The stored "CheckActiveLock" value cycles 1 -> 2 -> 3 -> 4 -> 1 on each notification
            SharedPreferences prefsStep1
                    = context.getSharedPreferences("NOTIFICATION",
                    Context.MODE_PRIVATE);
            prefsStep1.edit().apply();
            // The "1" default makes a first-ever run take this branch. For example, a stored "2"
            // fails this test, matches the next one, shows its message and writes "3".
            if (prefsStep1.getString("CheckActiveLock", "1").equals("1")) {
                notificationMessage = "Speak and Translate your language to other ";


                SharedPreferences nextStepPrefs
                        = context.getSharedPreferences("NOTIFICATION",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor data_editor
                        = nextStepPrefs.edit();
                data_editor.apply();
                // put is queued on data_editor after its apply(), so the following commit() is the
                // call that actually writes the new step.
                data_editor.putString("CheckActiveLock", "2");
                // commit() writes synchronously, so the next broadcast reads the advanced value
                // even if the process ends right after this one.
                data_editor.commit();

            } else {
                SharedPreferences prefsStep2
                        = context.getSharedPreferences("NOTIFICATION",
                        Context.MODE_PRIVATE);
                prefsStep2.edit().apply();
                if (prefsStep2.getString("CheckActiveLock", "1").equals("2")) {
                    notificationMessage = "Speak and Translate your language to other";


                    SharedPreferences nextStepPrefs
                            = context.getSharedPreferences("NOTIFICATION",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor data_editor
                            = nextStepPrefs.edit();
                    data_editor.apply();
                    data_editor.putString("CheckActiveLock", "3");
                    data_editor.commit();

                } else {


                    SharedPreferences prefsStep3
                            = context.getSharedPreferences("NOTIFICATION",
                            Context.MODE_PRIVATE);
                    prefsStep3.edit().apply();
                    if (prefsStep3.getString("CheckActiveLock", "1").equals("3")) {
                        notificationMessage = "Speak and Translate your language to other";


                        SharedPreferences nextStepPrefs
                                = context.getSharedPreferences("NOTIFICATION",
                                Context.MODE_PRIVATE);
                        SharedPreferences.Editor data_editor
                                = nextStepPrefs.edit();
                        data_editor.apply();
                        data_editor.putString("CheckActiveLock", "4");
                        data_editor.commit();

                    } else {


                        SharedPreferences prefsStep4
                                = context.getSharedPreferences("NOTIFICATION",
                                Context.MODE_PRIVATE);
                        prefsStep4.edit().apply();
                        if (prefsStep4.getString("CheckActiveLock", "1").equals("4")) {
                            notificationMessage = "Speak and Translate your language to other";


                            SharedPreferences nextStepPrefs
                                    = context.getSharedPreferences("NOTIFICATION",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor data_editor
                                    = nextStepPrefs.edit();
                            data_editor.apply();
                            // Writing "1" here closes the loop, so the fifth delivery takes the
                            // first branch again.
                            data_editor.putString("CheckActiveLock", "1");
                            data_editor.commit();

                        }
                    }


                }
            }


            // The builder is filled step by step, and build() is called only once every field
            // below has been set.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, (String) null);
            builder.setLargeIcon(icon);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            builder.setContentText(notificationMessage);
            builder.setContentIntent(pIntent);
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.setVibrate(new long[]{1000, 1000});
            builder.setLights(Color.RED, 3000, 3000);
            builder.setAutoCancel(true);


            // addParentStack adds the parent activities declared for Trasltor_MainActivity, so
            // Back from the opened screen follows that declared hierarchy instead of leaving the
            // app.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addParentStack(Trasltor_MainActivity.class);
            Intent resultIntent = translatorIntent;


            // The same intent used for pIntent, with its NEW_TASK and CLEAR_TASK flags, becomes
            // the top of the synthetic stack.
            stackBuilder.addNextIntent(resultIntent);
            builder.setContentIntent(pIntent);

            // Request code 2 with FLAG_UPDATE_CURRENT reuses any matching pending intent and
            // refreshes its extras instead of creating a new one.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            2,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
            // This is the final tap action; it replaces the value set twice above.
            builder.setContentIntent(resultPendingIntent);

            // Because the id is constant, each new notification replaces the one already shown
            // instead of stacking beside it.
            int notificationId = 3;

            notificationmanager.notify(notificationId, builder.build());
        }
    }
}
