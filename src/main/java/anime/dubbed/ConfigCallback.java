/*
 * Handles the answer to fetchCategories. The config is stored first because AdManager.init reads
 * its Admob ids from AppHelper.remoteConfig; the version check then uses the same config.
 */
package anime.dubbed;

import anime.dubbed.ads.AdManager;
import anime.dubbed.ads.AppHelper;
import anime.dubbed.model.RemoteConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the remote config for every screen, sets up the ads from it and checks the app version.
 * A failed request or an empty answer changes nothing.
 */
class ConfigCallback implements Callback<RemoteConfig> {

    final CategoryMain activity;

    ConfigCallback(CategoryMain activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<RemoteConfig> call, Response<RemoteConfig> response) {
        if (response.body() == null) return;
        // Other screens read this static config, so it has to be set before the ads and the
        // version check use it.
        AppHelper.remoteConfig = response.body();
        AdManager.init(activity);
        AppHelper.checkAppVersion(activity, AppHelper.remoteConfig.getVersionApp());
    }

    @Override
    public void onFailure(Call<RemoteConfig> call, Throwable t) {
    }
}
