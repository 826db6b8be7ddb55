// Replacement for RichText (com.zzhoujay.richtext), written from the app's calls: what one
// RichText.from(...) call renders, and the builder the calls chain on.
package com.zzhoujay.richtext;

import android.widget.TextView;

public final class RichTextConfig {

    final String source;
    final Object tag;

    private RichTextConfig(RichTextConfigBuild build) {
        this.source = build.source;
        this.tag = build.tag;
    }

    public static final class RichTextConfigBuild {

        private final String source;
        private Object tag;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Ties the rendering to tag (an activity or fragment), so RichText.clear(tag) stops it. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        /** Renders the HTML into textView; images follow as they load. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this), textView);
            richText.render();
            return richText;
        }
    }
}
