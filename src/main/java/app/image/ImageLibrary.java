package app.image;

/**
 * The image library that ImageDispatcher loads through.
 */
public enum ImageLibrary {
    GLIDE
}
