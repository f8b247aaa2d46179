package viewcompat;

/**
 * Stand-in for AndroidX's content payload: the platform's ContentInfo from API 31, else the
 * legacy builder that holds its fields.
 */
public final class ContentInfoData {
    public final Object content;

    public ContentInfoData(Object content) {
        this.content = content;
    }
}
