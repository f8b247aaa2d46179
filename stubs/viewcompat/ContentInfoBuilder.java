package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's builder of the content offered to a view.
 */
public interface ContentInfoBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoData build();
}
