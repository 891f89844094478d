package androidx.lifecycle;

/**
 * Stand-in for LiveData under its shrunk name, with the shrunk member names the files call: d is
 * getValue, i setValue, g postValue, e observe. It is the real MutableLiveData.
 */
public class d0_2 extends MutableLiveData<Object> {
    public d0_2() {
    }

    public d0_2(Object value) {
        super(value);
    }

    public Object d() {
        return getValue();
    }

    public void i(Object value) {
        setValue(value);
    }

    public void g(Object value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }
}
