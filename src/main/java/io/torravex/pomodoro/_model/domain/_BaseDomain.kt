/*
 * Declares _BaseDomain, an empty interface with no members.
 */
package io.torravex.pomodoro._model.domain

interface _BaseDomain
