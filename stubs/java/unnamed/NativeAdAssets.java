package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the AdMob SDK's native ad assets: an image is a drawable.
 */
public final class NativeAdAssets {

    private NativeAdAssets() {
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
