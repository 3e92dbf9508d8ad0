package androidx.databinding;

/**
 * What AGP's data-binding compiler generates in the app: the app's binding adapters are all static,
 * so the component has nothing to supply.
 */
public interface DataBindingComponent {
}
