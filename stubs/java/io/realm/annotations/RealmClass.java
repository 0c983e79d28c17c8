// Stand-in for Realm's annotation io.realm.annotations.RealmClass: the class name in the schema of the
// in-memory Realm stand-in (default: the Java simple name).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmClass {
    String name() default "";
}
