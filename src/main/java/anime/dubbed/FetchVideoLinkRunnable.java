package anime.dubbed;

import java.net.URL;
import java.util.ArrayList;

/**
 * Runs on a background thread because it does blocking network reads. It always posts
 * ApplyVideoLinksRunnable afterwards, even when the fetch failed.
 */
class FetchVideoLinkRunnable implements Runnable {

    final Detail detail;
    final String url;
    final boolean autoPlay;

    FetchVideoLinkRunnable(Detail detail, String url, boolean autoPlay) {
        this.detail = detail;
        this.url = url;
        this.autoPlay = autoPlay;
    }

    @Override
    public void run() {
        StringBuilder error = new StringBuilder();
        try {
            URL url = new URL(this.url);
            ArrayList scripts = org.jsoup.Jsoup.parse(url.openStream(),"UTF-8",this.url).select("script");
            String episodeUrl = "";
            // Only the first script whose text contains the load-episode address supplies the src.
            // If none matches, episodeUrl stays empty.
            for (int i=0;i<scripts.size();i++){
                if(((org.jsoup.nodes.Element) scripts.get(i)).outerHtml().contains("http://animehay.tv/load-episode.php")){
                    episodeUrl = ((org.jsoup.nodes.Element) scripts.get(i)).attr("src");
                    break;
                }
            }
            detail.pageDocument = org.jsoup.Jsoup.connect(episodeUrl)
                    .userAgent("Mozilla")
                    .get();
        } catch (Exception e) {
            error.append("Error : ").append(e.getMessage()).append("\n");
        }

        detail.runOnUiThread(new ApplyVideoLinksRunnable(this));
    }
}
