package app.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.tagged.AfterTextChanged;

/**
 * The binding adapters of the app's layouts. Background colour, corner radius and border of one
 * view are kept in one shape drawable, so each call changes only its own part; a CardView keeps
 * its card background and takes the radius as its own. Radii are in dp.
 */
public final class ViewAdapters {
    private ViewAdapters() {
    }

    /** Loads the image at url (http(s), file or content uri) into the view; no url leaves the view's own image. */
    public static void loadImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    public static void setBackgroundColor(View view, int color) {
        shape(view).setColor(color);
    }

    public static void setCornerRadius(View view, float radiusDp) {
        float radius = dp(view, radiusDp);
        if (view instanceof CardView) {
            ((CardView) view).setRadius(radius);
        } else {
            shape(view).setCornerRadius(radius);
        }
    }

    public static void setBorderColor(View view, int color) {
        shape(view).setStroke(Math.round(dp(view, 1f)), color);
    }

    public static void setTint(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /** A long label scrolls along its line instead of being cut. */
    public static void enableMarquee(TextView view) {
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        view.setMarqueeRepeatLimit(-1);
        view.setSelected(true);
    }

    public static void setTextWatcher(EditText view, AfterTextChanged listener) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    /** The view shrinks a little while it is pressed; clicks go through as before. */
    public static void addPressEffect(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /** The theme's borderless touch feedback as the icon's background. */
    public static void applyBackground(ImageView view) {
        TypedValue value = new TypedValue();
        if (view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
                && value.resourceId != 0) {
            view.setBackgroundResource(value.resourceId);
        }
    }

    private static GradientDrawable shape(View view) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background.mutate();
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0);
        view.setBackground(shape);
        return shape;
    }

    private static float dp(View view, float value) {
        return value * view.getResources().getDisplayMetrics().density;
    }
}
