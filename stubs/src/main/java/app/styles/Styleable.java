// Stand-in for appcompat's R.styleable.AppCompatImageView (android:src, srcCompat, tint, tintMode),
// whose attributes the app's resources declare as the merged appcompat resources would.
package app.styles;

public final class Styleable {
    public static final int[] IMAGE_VIEW = com.maxx2vpn.pro.R.styleable.AppCompatImageView;
}
