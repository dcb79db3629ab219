package app.image;

import app.image.glide.GlideOptionsFactory;

public class ImageConfig {

    private final ImageLibrary library;
    private final GlideOptionsFactory optionsFactory;
    private final long maxCacheBytes;

    private ImageConfig(ImageConfigBuilder builder) {
        this.library = builder.library;
        this.optionsFactory = builder.optionsFactory;
        this.maxCacheBytes = builder.maxCacheBytes;
    }

    public ImageLibrary getLibrary() {
        return library;
    }

    public GlideOptionsFactory getOptionsFactory() {
        return optionsFactory;
    }

    /**
     * Disk cache size in bytes; 0 or less keeps the library default.
     */
    public long getMaxCacheBytes() {
        return maxCacheBytes;
    }

    public static class ImageConfigBuilder {
        private final ImageLibrary library;
        private final GlideOptionsFactory optionsFactory;
        private long maxCacheBytes;

        public ImageConfigBuilder(ImageLibrary library, GlideOptionsFactory optionsFactory) {
            this.library = library;
            this.optionsFactory = optionsFactory;
        }

        public ImageConfigBuilder setMaxCacheBytes(long maxCacheBytes) {
            this.maxCacheBytes = maxCacheBytes;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
