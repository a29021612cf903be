/*
 * Background job that downloads a page and finds the first script whose markup contains a fixed
 * episode-loader URL. It then downloads that script's src as a second Jsoup document and stores it
 * on Detail. An exception at any step leads to the same error path.
 */
package anime.dubbed;

import java.net.URL;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Runs on a background thread because it does blocking network reads. It always posts
 * ApplyVideoLinksRunnable afterwards; when the fetch failed, pageDocument is null and error
 * tells why.
 */
class FetchVideoLinkRunnable implements Runnable {

    final Detail detail;
    final String url;
    final boolean autoPlay;
    final StringBuilder error = new StringBuilder();

    FetchVideoLinkRunnable(Detail detail, String url, boolean autoPlay) {
        this.detail = detail;
        this.url = url;
        this.autoPlay = autoPlay;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(this.url);
            // The page URL is passed as the base URI, so relative links in the parsed document
            // resolve against it.
            ArrayList<Element> scripts = Jsoup.parse(url.openStream(),"UTF-8",this.url).select("script");
            String episodeUrl = "";
            for (int i=0;i<scripts.size();i++){
                if(scripts.get(i).outerHtml().contains("http://animehay.tv/load-episode.php")){
                    episodeUrl = scripts.get(i).attr("src");
                    break;
                }
            }
            // A browser-like user agent is sent only on this second request.
            detail.pageDocument = Jsoup.connect(episodeUrl)
                    .userAgent("Mozilla")
                    .get();
        } catch (Exception e) {
            detail.pageDocument = null;
            // The message is appended to error, and ApplyVideoLinksRunnable shows it in a toast.
            error.append("Error : ").append(e.getMessage()).append("\n");
        }

        detail.runOnUiThread(new ApplyVideoLinksRunnable(this));
    }
}
