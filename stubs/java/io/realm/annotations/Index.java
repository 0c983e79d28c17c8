// Stand-in for Realm's annotation io.realm.annotations.Index (the Realm AAR runs only with native code and a
// bytecode transformer). On a field; the in-memory Realm stand-in reads it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Index {
}
