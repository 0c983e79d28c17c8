package io.torravex.pomodoro._model.__deprecated

/**
 * Told of every write of a deprecated DAO. The DAOs keep it in a var `ob`: assign a subclass
 * that overrides these to listen.
 */
open class Observer<T> {
    open fun onInsert(item: T) {}

    open fun onUpdate(item: T) {}

    open fun onDelete(item: T) {}
}
