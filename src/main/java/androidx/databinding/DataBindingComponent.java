package androidx.databinding;

/**
 * Component passed to data bindings. The data binding compiler normally generates it; this app
 * declares no binding adapters on instances, so it has no methods.
 */
public interface DataBindingComponent {
}
