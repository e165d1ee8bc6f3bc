package androidx.databinding;

/**
 * Referenced by databinding-runtime (DataBindingUtil, ViewDataBinding) but generated per app by
 * the binding compiler. Empty while every binding adapter is static.
 */
public interface DataBindingComponent {
}
