// Replacement for ImageSelector (com.donkingliang.imageselector), written from the app's calls:
// builder().…start(activity, requestCode) lets the user pick images with the system picker; the
// activity's onActivityResult(requestCode, RESULT_OK, data) then gets the chosen images as local
// file paths in data.getStringArrayListExtra(SELECT_RESULT).
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** Result extra: ArrayList<String> of the chosen images' file paths. */
    public static final String SELECT_RESULT = "select_result";

    private ImageSelector() {
    }

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private boolean useCamera;
        private boolean crop;
        private boolean viewImage = true;
        private boolean single;
        private int maxSelectCount;

        ImageSelectorBuilder() {
        }

        /** Whether a camera entry is offered; the system picker here offers none. */
        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        /** Whether a chosen image is cropped; not offered here, images come back whole. */
        public ImageSelectorBuilder setCrop(boolean crop) {
            this.crop = crop;
            return this;
        }

        /** Whether images can be viewed large before choosing; the system picker decides. */
        public ImageSelectorBuilder setViewImage(boolean viewImage) {
            this.viewImage = viewImage;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        /** At most this many images come back (0 or less: no limit). */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            // Extras read by ImageSelectorActivity.
            intent.putExtra("single", single);
            intent.putExtra("max_select_count", maxSelectCount);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
