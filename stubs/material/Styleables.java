package material;

/** The styleables a text appearance reads. */
public final class Styleables {
    public static final int[] TEXT_APPEARANCE = androidx.appcompat.R.styleable.TextAppearance;
    public static final int[] MATERIAL_TEXT_APPEARANCE = com.google.android.material.R.styleable.MaterialTextAppearance;
}
