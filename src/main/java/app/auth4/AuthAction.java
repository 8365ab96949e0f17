package app.auth4;

/**
 * Base type of a Facebook sign-in's outcome (FacebookRegister for an account still to register,
 * TokenLogin with the tokens); like Success and Loading, a marker with no members.
 */
public abstract class AuthAction {
}
