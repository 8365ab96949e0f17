/*
 * Declares an empty final class with no fields or methods.
 */
package com.fennovex.officialmotogp.sports_domain.usecase;

public final class UseCaseHolder {}
