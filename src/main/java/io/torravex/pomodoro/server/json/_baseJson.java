/*
 * Empty abstract superclass that UserJson extends; it holds no fields.
 */
package io.torravex.pomodoro.server.json;

public abstract class _baseJson {

    public _baseJson() {
    }

}
