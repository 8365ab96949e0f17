package entity

/**
 * A module of the application's component that holds no state.
 */
class ConstructorEntity
