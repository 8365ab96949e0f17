/*
 * Three consent requirement states, where UNKNOWN is kept separate from NOT_REQUIRED and REQUIRED.
 */
package app.consent;

public enum ConsentRequirement {
  UNKNOWN,
  NOT_REQUIRED,
  REQUIRED
}
