package nf0;

/**
 * Marker interface extending kotlin.Function; it declares no methods of its own.
 */
public interface u_2 extends kotlin.Function {
}
