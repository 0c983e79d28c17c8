// Stand-in for Realm Java (io.realm; its AAR runs only with Android-ABI native code and a bytecode
// transformer), written from this project's callers. Each configuration name is one in-memory database
// kept for the life of the process: tables of rows (column -> value), the schema version, and migration
// when a Realm is opened with a higher schemaVersion. Model classes are plain `open class X : RealmObject()`;
// their fields are read and written by reflection. A class joins a database's schema when it is first used
// there (where, createObject, copyToRealm); its schema name is @RealmClass(name) or the simple class name.
// Objects a Realm hands out are managed: what the caller changes on them is written to their rows when
// that Realm commits a transaction.
package io.realm

import android.content.Context
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.RealmField
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

class Realm private constructor(val configuration: RealmConfiguration) {

    internal val store: RealmStore = openStore(configuration)
    private val managed = ArrayList<RealmObject>()
    private var inTransaction = false

    @Volatile
    var isClosed = false
        private set

    fun <E : RealmObject> where(clazz: Class<E>): RealmQuery<E> = RealmQuery(this, modelInfo(clazz).also { table(it) })

    fun <E : RealmObject> createObject(clazz: Class<E>, primaryKeyValue: Any?): E {
        val info = modelInfo(clazz)
        val values = info.values(clazz.getDeclaredConstructor().newInstance())
        values[info.primaryKey ?: throw IllegalArgumentException("${info.tableName} has no @PrimaryKey")] = primaryKeyValue
        return materialize(info, insertRow(info, values))
    }

    inline fun <reified E : RealmObject> createObject(primaryKeyValue: Any?): E = createObject(E::class.java, primaryKeyValue)

    /** Adds a row with the object's values and returns the managed object for it. */
    fun <E : RealmObject> copyToRealm(obj: E): E {
        val info = modelInfo(obj.javaClass)
        return materialize(info, insertRow(info, info.values(obj)))
    }

    fun beginTransaction() {
        store.lock.lock()
        inTransaction = true
    }

    val isInTransaction get() = inTransaction

    /** Ends the transaction without writing the managed objects back. */
    fun cancelTransaction() {
        inTransaction = false
        store.lock.unlock()
    }

    fun commitTransaction() {
        synchronized(store) {
            for (obj in managed) {
                val row = obj.realmRow ?: continue
                val now = modelInfo(obj.javaClass).values(obj)
                for ((column, value) in now) if (value != obj.realmSnapshot[column]) row[column] = value
                obj.realmSnapshot = now
            }
        }
        inTransaction = false
        store.lock.unlock()
        store.changed()
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            inTransaction = false
            store.lock.unlock()
            throw e
        }
        commitTransaction()
    }

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /** Closing inside a transaction ends it without writing the managed objects back. */
    fun close() {
        isClosed = true
        managed.clear()
        synchronized(store) { store.live.removeAll { it.realm === this } }
        if (inTransaction) {
            inTransaction = false
            store.lock.unlock()
        }
    }

    internal fun <E> materialize(info: ModelInfo, row: MutableMap<String, Any?>): E {
        val obj = info.clazz.getDeclaredConstructor().newInstance() as RealmObject
        info.read(row, obj)
        obj.realmRow = row
        obj.realmSnapshot = info.values(obj)
        managed += obj
        @Suppress("UNCHECKED_CAST")
        return obj as E
    }

    internal fun table(info: ModelInfo): RealmStore.Table = synchronized(store) {
        store.tables.getOrPut(info.tableName) {
            RealmStore.Table(info.tableName).apply {
                info.fields.forEach { (column, field) -> fields[column] = field.type }
                primaryKey = info.primaryKey
            }
        }
    }

    private fun insertRow(info: ModelInfo, values: Map<String, Any?>): MutableMap<String, Any?> {
        val table = table(info)
        synchronized(store) {
            val row = LinkedHashMap<String, Any?>()
            table.fields.forEach { (column, type) -> row[column] = defaultValue(type) }
            row.putAll(values)
            table.rows += row
            return row
        }
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()
        private var defaultConfiguration: RealmConfiguration? = null

        @JvmStatic
        fun init(context: Context) {
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm =
            Realm(defaultConfiguration ?: throw IllegalStateException("Call Realm.setDefaultConfiguration() first"))

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)

        /** Drops the in-memory database of this configuration's name. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean = synchronized(stores) { stores.remove(configuration.name) != null }

        private fun openStore(configuration: RealmConfiguration): RealmStore = synchronized(stores) {
            val store = stores.getOrPut(configuration.name) { RealmStore(configuration.schemaVersion) }
            if (store.version < configuration.schemaVersion) {
                val migration = configuration.migration
                    ?: throw IllegalStateException("Migration is required: ${configuration.name} is at version ${store.version}")
                migration.migrate(DynamicRealm(store), store.version, configuration.schemaVersion)
                store.version = configuration.schemaVersion
            }
            store
        }
    }
}

class RealmConfiguration private constructor(val name: String, val schemaVersion: Long, val migration: RealmMigration?) {

    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun name(filename: String) = apply { name = filename }
        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }
        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        fun build() = RealmConfiguration(name, schemaVersion, migration)
    }
}

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

/** One database: its schema version and tables; `live` holds the results that have change listeners. */
internal class RealmStore(var version: Long) {
    val tables = LinkedHashMap<String, Table>()
    val lock = ReentrantLock()
    val live = ArrayList<RealmResults<*>>()

    class Table(val name: String) {
        val fields = LinkedHashMap<String, Class<*>?>()
        var primaryKey: String? = null
        val rows = ArrayList<MutableMap<String, Any?>>()
    }

    fun changed() = synchronized(this) { ArrayList(live) }.forEach { it.changed() }
}

/** How a model class maps to a table: its schema name and its fields by column name. */
internal class ModelInfo(val clazz: Class<*>) {
    val tableName: String = clazz.getAnnotation(RealmClass::class.java)?.name?.takeIf { it.isNotEmpty() } ?: clazz.simpleName
    val fields = LinkedHashMap<String, Field>()
    var primaryKey: String? = null

    init {
        generateSequence(clazz) { it.superclass }.takeWhile { it != RealmObject::class.java }.toList().reversed()
            .flatMap { it.declaredFields.toList() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .forEach { field ->
                field.isAccessible = true
                val column = field.getAnnotation(RealmField::class.java)?.name?.takeIf { it.isNotEmpty() } ?: field.name
                fields[column] = field
                if (field.isAnnotationPresent(PrimaryKey::class.java)) primaryKey = column
            }
    }

    fun column(fieldName: String): String = fields.entries.firstOrNull { it.value.name == fieldName }?.key ?: fieldName

    fun values(obj: Any): LinkedHashMap<String, Any?> = fields.mapValuesTo(LinkedHashMap()) { it.value.get(obj) }

    fun read(row: Map<String, Any?>, obj: Any) {
        for ((column, field) in fields) {
            if (!row.containsKey(column)) continue
            val value = coerce(row[column], field.type)
            if (value != null || !field.type.isPrimitive) field.set(obj, value)
        }
    }
}

private val modelInfos = ConcurrentHashMap<Class<*>, ModelInfo>()

internal fun modelInfo(clazz: Class<*>): ModelInfo = modelInfos.getOrPut(clazz) { ModelInfo(clazz) }

internal fun defaultValue(type: Class<*>?): Any? = when (type) {
    Long::class.javaPrimitiveType -> 0L
    Int::class.javaPrimitiveType -> 0
    Boolean::class.javaPrimitiveType -> false
    Double::class.javaPrimitiveType -> 0.0
    Float::class.javaPrimitiveType -> 0f
    else -> null
}

private fun coerce(value: Any?, type: Class<*>): Any? = if (value !is Number) value else when (type) {
    Long::class.javaPrimitiveType, Long::class.javaObjectType -> value.toLong()
    Int::class.javaPrimitiveType, Int::class.javaObjectType -> value.toInt()
    Double::class.javaPrimitiveType, Double::class.javaObjectType -> value.toDouble()
    Float::class.javaPrimitiveType, Float::class.javaObjectType -> value.toFloat()
    else -> value
}

/** Numbers compare by value whatever their boxed type; other values by their natural order. */
@Suppress("UNCHECKED_CAST")
internal fun compareRealmValues(a: Any?, b: Any?): Int =
    if (a is Number && b is Number) {
        if (a is Double || a is Float || b is Double || b is Float) a.toDouble().compareTo(b.toDouble())
        else a.toLong().compareTo(b.toLong())
    } else compareValues(a as Comparable<Any>?, b as Comparable<Any>?)
