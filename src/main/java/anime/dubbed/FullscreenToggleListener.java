/*
 * Click handler for the fullscreen button on Detail's player. When the requested orientation is
 * anything other than landscape, it switches to landscape, hides the media frame and content
 * through hidePlayer, hides the action bar and enters immersive fullscreen. When it is landscape,
 * it returns to portrait and reverses each of those steps.
 */
package anime.dubbed;

import static android.view.View.SYSTEM_UI_FLAG_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
import static android.view.View.SYSTEM_UI_FLAG_IMMERSIVE;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
import static android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

import android.content.pm.ActivityInfo;
import android.view.View;

class FullscreenToggleListener implements View.OnClickListener {

    final Detail detail;

    FullscreenToggleListener(Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // Compares the requested orientation, not the device's actual one, so an unspecified
        // request counts as not landscape.
        if (detail.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            detail.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            detail.hidePlayer();
            if (detail.getSupportActionBar() != null) {
                detail.getSupportActionBar().hide();
            }
            // enter fullscreen
            detail.getWindow().getDecorView().setSystemUiVisibility(
                    SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | SYSTEM_UI_FLAG_FULLSCREEN
                            | SYSTEM_UI_FLAG_IMMERSIVE);

        } else {
            detail.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            detail.showPlayer();
            if (detail.getSupportActionBar() != null) {
                detail.getSupportActionBar().show();
            }
            // These match the portrait flags in Detail.onConfigurationChanged, so the bars come
            // back while the content still lays out behind them.
            detail.getWindow().getDecorView().setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
