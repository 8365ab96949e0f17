/*
 * Two stateless singleton validation results, Valid and Invalid, compared by reference.
 */
package app.effects;

public final class ValidationState extends ValidationBase {

    public static final ValidationState Valid = new ValidationState();
    public static final ValidationState Invalid = new ValidationState();
}
