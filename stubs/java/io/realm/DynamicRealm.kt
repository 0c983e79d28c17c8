// Stand-in for Realm Java (io.realm), written from this project's callers: the dynamic schema API that a
// RealmMigration works with, acting on the tables of the in-memory Realm stand-in (see Realm.kt).
package io.realm

enum class FieldAttribute { INDEXED, PRIMARY_KEY }

class DynamicRealm internal constructor(store: RealmStore) {
    val schema = RealmSchema(store)
}

class RealmSchema internal constructor(private val store: RealmStore) {

    fun create(className: String): RealmObjectSchema {
        require(className !in store.tables) { "Class already exists: $className" }
        return RealmObjectSchema(RealmStore.Table(className).also { store.tables[className] = it })
    }

    fun get(className: String): RealmObjectSchema? = store.tables[className]?.let { RealmObjectSchema(it) }
}

class RealmObjectSchema internal constructor(private val table: RealmStore.Table) {

    /** Existing rows get the type's default: 0 or false for primitives, null otherwise. */
    fun addField(fieldName: String, fieldType: Class<*>?, vararg attributes: FieldAttribute): RealmObjectSchema {
        require(fieldName !in table.fields) { "Field already exists in '${table.name}': $fieldName" }
        table.fields[fieldName] = fieldType
        // Only PRIMARY_KEY has an effect here; INDEXED is accepted but builds no search index,
        // unlike Realm, which adds one.
        if (FieldAttribute.PRIMARY_KEY in attributes) table.primaryKey = fieldName
        table.rows.forEach { it[fieldName] = defaultValue(fieldType) }
        return this
    }

    fun removeField(fieldName: String): RealmObjectSchema {
        check(fieldName in table.fields) { "Field name doesn't exist on '${table.name}': $fieldName" }
        table.fields.remove(fieldName)
        if (table.primaryKey == fieldName) table.primaryKey = null
        table.rows.forEach { it.remove(fieldName) }
        return this
    }

    fun renameField(currentFieldName: String, newFieldName: String): RealmObjectSchema {
        check(currentFieldName in table.fields) { "Field name doesn't exist on '${table.name}': $currentFieldName" }
        table.fields[newFieldName] = table.fields.remove(currentFieldName)
        if (table.primaryKey == currentFieldName) table.primaryKey = newFieldName
        table.rows.forEach { it[newFieldName] = it.remove(currentFieldName) }
        return this
    }

    fun transform(function: Function): RealmObjectSchema {
        table.rows.forEach { function.apply(DynamicRealmObject(it)) }
        return this
    }

    fun interface Function {
        fun apply(obj: DynamicRealmObject)
    }
}

class DynamicRealmObject internal constructor(private val row: MutableMap<String, Any?>) {
    fun set(fieldName: String, value: Any?) {
        // Writes to the row without checking that the field exists or fits the value's type,
        // unlike Realm, which throws IllegalArgumentException for either.
        row[fieldName] = value
    }

    fun setString(fieldName: String, value: String?) = set(fieldName, value)
    fun setLong(fieldName: String, value: Long) = set(fieldName, value)
}
