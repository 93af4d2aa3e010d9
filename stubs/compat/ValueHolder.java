package compat;

/** Stand-in for the lambda object that carries the text layout helper a late font is applied to. */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
