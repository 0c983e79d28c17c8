// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// the scope argument of InstanceRequest. No definition here is scoped, so resolution does not use it.
package org.koin.core.scope

class Scope(val id: String)
