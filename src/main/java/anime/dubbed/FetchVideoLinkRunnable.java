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
            ArrayList scripts = g.a.c_2.a(url.openStream(),"UTF-8",this.url).D("script");
            String episodeUrl = "";
            // Only the first script whose text contains the load-episode address supplies the src.
            // If none matches, episodeUrl stays empty.
            for (int i=0;i<scripts.size();i++){
                if(((g.a.c.l) scripts.get(i)).o().contains("http://animehay.tv/load-episode.php")){
                    episodeUrl = ((g.a.c.l) scripts.get(i)).a().c("src");
                    break;
                }
            }
            detail.pageDocument = g.a.c_2.a(episodeUrl)
                    .c("Mozilla")
                    .get();
        } catch (Exception e) {
            error.append("Error : ").append(e.getMessage()).append("\n");
        }

        detail.runOnUiThread(new ApplyVideoLinksRunnable(this));
    }
}
