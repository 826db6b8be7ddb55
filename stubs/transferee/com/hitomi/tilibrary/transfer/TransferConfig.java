// Replacement for Transferee (com.hitomi.tilibrary), written from the app's calls: what the
// full-screen viewer shows: the image list, which one first, the loader and indicators, and the
// RecyclerView whose thumbnails (the ImageView imageId of each row) stand in while images load.
package com.hitomi.tilibrary.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomi.tilibrary.loader.ImageLoader;
import com.hitomi.tilibrary.style.IIndexIndicator;
import com.hitomi.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {

    List<String> sourceUrlList = new ArrayList<>();
    IProgressIndicator progressIndicator;
    IIndexIndicator indexIndicator;
    ImageLoader imageLoader;
    boolean hideThumb;
    RecyclerView recyclerView;
    int imageId;
    int nowThumbnailIndex;

    private TransferConfig() {
    }

    public static Builder build() {
        return new Builder();
    }

    /** The image shown first (an index into the source list). */
    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public static class Builder {

        private final TransferConfig config = new TransferConfig();

        Builder() {
        }

        public Builder setSourceUrlList(List<String> sourceUrlList) {
            config.sourceUrlList = sourceUrlList == null ? new ArrayList<String>() : sourceUrlList;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator progressIndicator) {
            config.progressIndicator = progressIndicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indexIndicator) {
            config.indexIndicator = indexIndicator;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** true: the thumbnail of the shown image is hidden while the viewer is open. */
        public Builder enableHideThumb(boolean hideThumb) {
            config.hideThumb = hideThumb;
            return this;
        }

        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            config.recyclerView = recyclerView;
            config.imageId = imageId;
            return config;
        }
    }
}
