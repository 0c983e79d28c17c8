/*
 * Empty marker interface; implementing it adds no members or behaviour.
 */
package io.torravex.framework.base

interface BaseViewModel
