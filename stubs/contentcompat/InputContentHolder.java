package contentcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import inputcontent.InputContentSource;

import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoData;

/**
 * Stand-in for AndroidX's holder that is both the input method's content, wrapped in an
 * InputContentSource, and, built from a clip and a source, the builder of the platform's
 * ContentInfo.
 */
public final class InputContentHolder implements ContentInfoBuilder {
    public final Object contentSource;

    public InputContentHolder(InputContentSource source) {
        this.contentSource = source;
    }

    public InputContentHolder(ClipData clip, int source) {
        this.contentSource = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) contentSource).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) contentSource).setExtras(extras);
    }

    @Override
    public ContentInfoData build() {
        return new ContentInfoData(((ContentInfo.Builder) contentSource).build());
    }
}
