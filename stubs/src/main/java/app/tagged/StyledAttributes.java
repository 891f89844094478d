// Stand-in for a class the shrinker merged under this name. In HttpBuilder (kind 4) it is
// appcompat's TintTypedArray and hands on to androidx.appcompat.widget.TintTypedArray; in
// StateHolder's toString role it is Guava's MoreObjects.ToStringHelper.ValueHolder, one node of
// the name/value list.
package app.tagged;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import androidx.appcompat.widget.TintTypedArray;

public class StyledAttributes {
    private TintTypedArray tinted;
    public TypedArray array;
    public Object next;
    public Object value;
    public Object label;

    public StyledAttributes() {
    }

    public StyledAttributes(int kind, boolean flag) {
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
