/*
 * Gives Gson the whole generic type List<Movie>, which a plain class literal would lose to
 * erasure.
 */
package anime.dubbed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import anime.dubbed.model.Movie;

/**
 * Gson type of the favourites list that Detail edits when the star is toggled.
 */
class DetailEpisodeToken extends TypeToken<List<Movie>> {
    DetailEpisodeToken(Detail detail) {
    }
}
