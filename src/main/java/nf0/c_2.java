package nf0;

/**
 * Marker interface extending kotlin.Function; it declares no methods of its own.
 */
public interface c_2 extends kotlin.Function {
}
