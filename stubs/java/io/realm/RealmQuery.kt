// Stand-in for Realm Java (io.realm), written from this project's callers: RealmObject, queries over the
// in-memory tables of the Realm stand-in (see Realm.kt), their results and change listeners.
package io.realm

import android.os.Handler
import android.os.Looper

/** Base of the model classes. The two fields tie a managed object to its row; they are not columns. */
abstract class RealmObject {
    @Transient
    internal var realmRow: MutableMap<String, Any?>? = null

    @Transient
    internal var realmSnapshot: Map<String, Any?> = emptyMap()
}

enum class Sort { ASCENDING, DESCENDING }

/** Conditions are all joined with AND; beginGroup/endGroup therefore change nothing. */
class RealmQuery<E> internal constructor(internal val realm: Realm, internal val info: ModelInfo) {

    private val conditions = ArrayList<(Map<String, Any?>) -> Boolean>()
    private val sorts = ArrayList<Pair<String, Sort>>()

    private fun where(fieldName: String, test: (Int) -> Boolean, value: Any?) = apply {
        val column = info.column(fieldName)
        conditions += { row -> test(compareRealmValues(row[column], value)) }
    }

    fun equalTo(fieldName: String, value: String?) = where(fieldName, { it == 0 }, value)
    fun equalTo(fieldName: String, value: Int) = where(fieldName, { it == 0 }, value)
    fun equalTo(fieldName: String, value: Int?) = where(fieldName, { it == 0 }, value)
    fun equalTo(fieldName: String, value: Long) = where(fieldName, { it == 0 }, value)
    fun equalTo(fieldName: String, value: Boolean) = where(fieldName, { it == 0 }, value)
    fun notEqualTo(fieldName: String, value: Int) = where(fieldName, { it != 0 }, value)
    fun greaterThanOrEqualTo(fieldName: String, value: Int) = where(fieldName, { it >= 0 }, value)
    fun lessThanOrEqualTo(fieldName: String, value: Int) = where(fieldName, { it <= 0 }, value)

    fun beginGroup() = this
    fun endGroup() = this

    fun sort(fieldName1: String, sortOrder1: Sort, fieldName2: String, sortOrder2: Sort) = apply {
        sorts += info.column(fieldName1) to sortOrder1
        sorts += info.column(fieldName2) to sortOrder2
    }

    fun max(fieldName: String): Number? {
        val column = info.column(fieldName)
        return rows().mapNotNull { it[column] as Number? }.maxWithOrNull(::compareRealmValues)
    }

    fun findFirst(): E? = rows().firstOrNull()?.let { realm.materialize(info, it) }

    fun findAll(): RealmResults<E> = RealmResults(this, emptyList())

    /** Loaded at once; listeners added to the results are first called from the caller's Looper. */
    fun findAllAsync(): RealmResults<E> = findAll()

    internal fun rows(): List<MutableMap<String, Any?>> = synchronized(realm.store) {
        sortRows(realm.table(info).rows.filter { row -> conditions.all { it(row) } }, sorts)
    }
}

internal fun sortRows(rows: List<MutableMap<String, Any?>>, sorts: List<Pair<String, Sort>>) =
    if (sorts.isEmpty()) rows else rows.sortedWith { a, b ->
        sorts.firstNotNullOfOrNull { (column, order) ->
            compareRealmValues(a[column], b[column]).takeIf { it != 0 }?.let { if (order == Sort.ASCENDING) it else -it }
        } ?: 0
    }

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}

/** Live results: after each commit to the database they load again, and listeners hear of a change. */
class RealmResults<E> internal constructor(private val query: RealmQuery<E>, private val sorts: List<Pair<String, Sort>>) :
    AbstractList<E>() {

    internal val realm get() = query.realm
    private var rows: List<MutableMap<String, Any?>> = emptyList()
    private var items: List<E> = emptyList()
    private var loadedValues: List<Map<String, Any?>> = emptyList()
    private val listeners = ArrayList<RealmChangeListener<RealmResults<E>>>()
    private var handler: Handler? = null

    init {
        load()
    }

    override val size get() = items.size
    override fun get(index: Int): E = items[index]

    fun sort(fieldName: String): RealmResults<E> = RealmResults(query, listOf(query.info.column(fieldName) to Sort.ASCENDING))

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        listeners += listener
        if (handler != null) return
        // A thread without a Looper falls back to the main Looper here, unlike Realm, which throws
        // IllegalStateException when a listener is added from such a thread.
        handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        synchronized(realm.store) { realm.store.live += this }
        // After the first listener is added, the listeners are called once even for findAll
        // results with no change, unlike Realm, which calls them for synchronous results only
        // after a change.
        handler!!.post {
            if (realm.isClosed) return@post
            load()
            notifyListeners()
        }
    }

    fun removeAllChangeListeners() {
        listeners.clear()
        synchronized(realm.store) { realm.store.live.remove(this) }
    }

    internal fun changed() {
        handler?.post {
            if (realm.isClosed) return@post
            val before = loadedValues
            load()
            if (loadedValues != before) notifyListeners()
        }
    }

    private fun load() {
        rows = sortRows(query.rows(), sorts)
        items = rows.map { realm.materialize(query.info, it) }
        loadedValues = rows.map { HashMap(it) }
    }

    private fun notifyListeners() = ArrayList(listeners).forEach { it.onChange(this) }
}
