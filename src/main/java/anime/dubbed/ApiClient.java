/*
 * Builds the single Retrofit service every screen uses to reach the server. init() must run before
 * any call through instance. Gson turns each JSON body into the model types. The callback executor
 * posts every Retrofit callback to the main thread, so callbacks may touch views directly.
 */
package anime.dubbed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executor;

import anime.dubbed.model.EpisodeLinks;
import anime.dubbed.model.Movie;
import anime.dubbed.model.RemoteConfig;
import anime.dubbed.model.VideoQualityLinks;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's server. instance is null until init() runs; every callback runs on the main looper.
 */
public class ApiClient {
    public static Service instance;

    public static void init() {
        // Created once and captured by the executor below, so every callback joins the same
        // main-thread queue in the order the answers arrive.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        instance = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8086/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(Service.class);
    }

    public interface Service {
        @GET
        Call<List<Movie>> fetchVideos(@Url String url);

        @GET
        Call<List<Movie>> fetchVideoList(@Url String url);

        @GET("getconfig")
        Call<RemoteConfig> fetchCategories();

        /**
         * The id is sent as the query parameter "id" on the getepisodes path.
         */
        @GET("getepisodes")
        Call<List<EpisodeLinks>> fetchEpisodes(@Query("id") int id);

        @GET
        Call<VideoQualityLinks> fetchFlectLink(@Url String url);
    }
}
