package android.databinding;

/**
 * The component handed to the bindings. Every {@code @BindingAdapter} of this program is static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
