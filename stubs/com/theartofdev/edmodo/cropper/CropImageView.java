// Stand-in for Android-Image-Cropper's CropImageView (not served by any registry):
// only the Guidelines enum the app passes to the builder.
package com.theartofdev.edmodo.cropper;

/** Holds the guideline modes accepted by {@link CropImage.ActivityBuilder#setGuidelines}. */
public final class CropImageView {

    /** When crop guidelines are drawn; the stand-in cropper accepts but does not draw them. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
