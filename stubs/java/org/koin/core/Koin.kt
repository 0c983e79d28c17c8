// Stand-in for Koin 1.0.x (org.koin:koin-core, not served here), written from this project's callers:
// the started container, reached through getKoin() by the resolver classes.
package org.koin.core

import org.koin.core.instance.InstanceRegistry

class Koin(val instanceRegistry: InstanceRegistry)
