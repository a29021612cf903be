/*
 * Gives Gson the whole generic type List<Movie>, which a plain class literal would lose to
 * erasure.
 */
package anime.dubbed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import anime.dubbed.model.Movie;

/**
 * Gson type of the favourites list that Detail reads to mark the star.
 */
class DetailLinkToken extends TypeToken<List<Movie>> {
    DetailLinkToken(Detail detail) {
    }
}
