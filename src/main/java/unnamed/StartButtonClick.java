package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melbeno.eng2arabic.DictionaryData.MainActivity;

/**
 * Start on the home screen: opens the dictionary's MainActivity, the menu of every feature.
 */
public class StartButtonClick implements View.OnClickListener {
    public final Activity activity;

    public StartButtonClick(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
