// Stand-in for appcompat's TintTypedArray under the name the files use (HttpBuilder kind 4): it
// hands on to androidx.appcompat.widget.TintTypedArray.
package app.tagged;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.TintTypedArray;

public class StyledAttributes {
    private TintTypedArray tinted;
    public TypedArray array;

    public StyledAttributes() {
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] ids, int defStyleAttr) {
        StyledAttributes styled = new StyledAttributes();
        styled.tinted = TintTypedArray.obtainStyledAttributes(context, attrs, ids, defStyleAttr, 0);
        styled.array = styled.tinted.getWrappedTypeArray();
        return styled;
    }

    public ColorStateList getColorStateList(int index) {
        return tinted.getColorStateList(index);
    }

    public void recycle() {
        tinted.recycle();
    }
}
