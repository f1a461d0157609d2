/*
 * Declares four public integer constants that serve as image resource identifiers.
 */
package app.resources;

/**
 * Идентификаторы ресурсов приложения.
 */
public final class ImageIds {
    public static final int
        imageId1 = 2131492947,
        imageId2 = 2131492948,
        imageId3 = 2131492949,
        imageId4 = 2131492950;
}
