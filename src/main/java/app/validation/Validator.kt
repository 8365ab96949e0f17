/*
 * Runs every check from validators() on a value and returns one result per check, in list order.
 */
package app.validation

interface Validator {

    fun validators(): List<(String) -> ValidationResult>

    fun validate(value: String): List<ValidationResult> {
        return validators().map { it(value) }
    }
}
