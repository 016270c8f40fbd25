package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.melbeno.eng2arabic.Activities.FirstActivity;

/**
 * The update check on every resume: an update downloaded while the screen was away is offered
 * for install again.
 */
public class ResumeUpdateCallback implements OnSuccessListener<AppUpdateInfo> {
    public final FirstActivity activity;

    public ResumeUpdateCallback(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInstallSnackbar();
        }
    }
}
