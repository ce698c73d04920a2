// Stand-in for the emoji library's font request config.
package fonts;

public class FontRequestConfig {
    public final FontMetadataLoader metadataLoader;

    public FontRequestConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
