// Stand-in for the Facebook SDK's ShareMediaContent (share service, not served).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.List;

public class ShareMediaContent {
    private final List<SharePhoto> media;

    private ShareMediaContent(List<SharePhoto> media) {
        this.media = media;
    }

    public List<SharePhoto> getMedia() {
        return media;
    }

    public static class Builder {
        private final List<SharePhoto> media = new ArrayList<>();

        public Builder addMedium(SharePhoto photo) {
            media.add(photo);
            return this;
        }

        public ShareMediaContent build() {
            return new ShareMediaContent(media);
        }
    }
}
