/*
 * Receives a loaded image as a Bitmap and shows a copy with rounded corners in the given
 * ImageView; a failed load leaves the view unchanged. The copy is made by filling a rounded
 * rectangle the size of the bitmap with a BitmapShader over the source. Only pixels inside the
 * rounded shape are painted, so the corners stay transparent in the ARGB_8888 result.
 */
package app.vpn.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import image.ImageTarget;

public final class RoundedBitmapTarget extends ImageTarget {
    public final ImageView imageView;
    public final MessageDialog owner;

    public RoundedBitmapTarget(ImageView imageView, MessageDialog owner) {
        super();
        this.imageView = imageView;
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {}

    @Override
    public void onResourceReady(Object object) {
        Bitmap bitmap = (Bitmap) object;
        Bitmap roundedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // The radius is in bitmap pixels, not dp, so the rounding looks smaller on large images
        // and changes when the view scales.
        float radius = 45.0f;
        canvas.drawRoundRect(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight(), radius, radius, paint);
        imageView.setImageBitmap(roundedBitmap);
    }
}
