/*
 * Acts on the update info fetched at launch: an available update that may be flexible starts the
 * flexible flow, an update that is already downloaded brings up the install snackbar, and any
 * other state is left alone.
 */
package unnamed;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.melbeno.eng2arabic.Activities.FirstActivity;

/**
 * The update check at launch: starts a flexible update when one is available, and offers Install
 * when one is already downloaded.
 */
public class StartupUpdateCallback implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public StartupUpdateCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The flow's result comes back to the activity under updateRequestCode; if the
                // intent cannot be sent, the error is only printed and launch carries on.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.updateRequestCode);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInstallSnackbar();
        }
    }
}
