/*
 * Screen with one check-in button; the last check-in day is kept in the settings under
 * "last_check_in".
 */
package anime.dubbed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.Date;

import anime.dubbed.ads.AppHelper;

/**
 * Daily check-in: the first check-in of a day shows the credits it earns; another one the same day
 * only gets an alert.
 */
public class MakeMoney extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        findViewById(R.id.btn_checkin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIn();
            }
        });
    }

    final void checkIn() {
        // formatDate gives a year/month/day string, so two check-ins on the same calendar day
        // compare equal whatever the hour.
        String today = AppHelper.formatDate(new Date());
        // Before the first check-in getSetting returns null, and today.equals(null) is false, so
        // the first check-in always passes this test.
        if (today.equals(AppHelper.getSetting("last_check_in", this))) {
            AppHelper.showAlertDialog(this, getString(R.string.checked_in), getString(R.string.buttonOK), null);
            return;
        }
        // Saved before the popup shows, so another tap while it is open already counts as the same
        // day.
        AppHelper.saveSetting("last_check_in", today, this);
        // The credit amount comes from the remote config, so it must have loaded before a
        // check-in.
        AppHelper.showCreditsPopup(this, R.layout.popup_credits, AppHelper.remoteConfig.getAdmob().getCheckIn());
    }
}
