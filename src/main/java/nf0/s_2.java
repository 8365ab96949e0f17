package nf0;

/**
 * Marker interface extending kotlin.Function; it declares no methods of its own.
 */
public interface s_2 extends kotlin.Function {
}
