/*
 * Runs a two-way sync of the signed-in user's profile, categories, time logs, timers and D-days
 * between the local DAOs and a GraphQL server. doWork first calls syncLocal, which pages through
 * server changes since the user's saved syncAt and merges each record into the local tables,
 * recursing once per further page. It then calls syncServer, which builds one mutation: rows
 * without a server id are posted and rows with one are patched. The response is passed to the
 * syncserver helpers. Both steps read and write the shared AuthManager.currentUser, and the
 * companion's start() enqueues the worker as unique work.
 */
package io.torravex.pomodoro._component.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.SyncLocalMutation
import com.apollographql.apollo.SyncServerMutation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.type.InputCategory
import com.apollographql.apollo.type.InputDDay
import com.apollographql.apollo.type.InputGraphQLSyncServerPomodoro
import com.apollographql.apollo.type.InputGraphQLSyncServerPomodoroPatch
import com.apollographql.apollo.type.InputGraphQLSyncServerPomodoroPost
import com.apollographql.apollo.type.InputPomo
import com.apollographql.apollo.type.InputTimer
import com.apollographql.apollo.type.InputUser
import io.torravex.auth.module.awaitEnqueue
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._component.eventbus.RxBus
import io.torravex.pomodoro._component.sync.syncserver.setCategoryPatchId
import io.torravex.pomodoro._component.sync.syncserver.setCategoryPostId
import io.torravex.pomodoro._component.sync.syncserver.setDDayPatchId
import io.torravex.pomodoro._component.sync.syncserver.setDDayPostId
import io.torravex.pomodoro._component.sync.syncserver.setTimeLogPatchId
import io.torravex.pomodoro._component.sync.syncserver.setTimeLogPostId
import io.torravex.pomodoro._component.sync.syncserver.setTimerPatchId
import io.torravex.pomodoro._component.sync.syncserver.setTimerPostId
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.dao.DDayDao
import io.torravex.pomodoro._model.dao.TimeLogDao
import io.torravex.pomodoro._model.dao.TimerDao
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.DDay
import io.torravex.pomodoro._model.domain.TimeLog
import io.torravex.pomodoro._model.domain.Timer
import io.torravex.pomodoro.app._Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moka.land.base.log
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Coroutine WorkManager worker that pulls server changes into the local database and then pushes
 * local dirty rows, resolving its client and DAOs through Koin.
 */
class SyncWorker(context: Context, params: WorkerParameters)
  : CoroutineWorker(context, params), KoinComponent {

  /**
   * Each dependency is resolved by Koin lazily on first access, so the first use happens inside
   * doWork on the IO dispatcher.
   */
  private val apolloClient : ApolloClient by inject()
  private val userDao     : UserDao     by inject()
  private val ddayDao     : DDayDao     by inject()
  private val categoryDao : CategoryDao by inject()
  private val timeLogDao  : TimeLogDao  by inject()
  private val timerDao    : TimerDao    by inject()

  /**
   * Switches to Dispatchers.IO for the DAO and network work. Apollo failures are caught inside
   * both steps, so once they return the result is success.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
    log("\uD83D\uDE80\uD83D\uDE80  Sync Start  \uD83D\uDE80\uD83D\uDE80")
    // Pulling runs before pushing, so a dirty local row is compared with the server copy, and kept
    // or overwritten, before syncServer reads the dirty rows to send.
    syncLocal()
    syncServer()
    log("\uD83D\uDE80\uD83D\uDE80  Sync End  \uD83D\uDE80\uD83D\uDE80")
    // Subscribers on RxBus learn that both steps have returned, whether or not their Apollo calls
    // succeeded.
    RxBus.publish(RxBus.END_SYNC)
    Result.success()
  }

  /**
   * Each cursor is the end cursor of the last page read for one list. The defaults of "" start
   * every list at its first page after syncAt.
   */
  private suspend fun syncLocal(
    categoryEndCursor: String = "",
    pomoEndCursor    : String = "",
    ddayEndCursor    : String = "",
    timerEndCursor   : String = ""
  ) {
    log("## SyncLocal is starting")
    try {
      // The user's stored syncAt goes with every page request, so all pages of one run ask for
      // changes after the same point in time.
      val mutation = SyncLocalMutation(AuthManager.currentUser.syncAt, categoryEndCursor, pomoEndCursor, ddayEndCursor, timerEndCursor)
      val response = apolloClient.mutate(mutation).awaitEnqueue()
      val data = response.pomodoroSyncLocal()!!
      with(data) {

        //User 처리
        user()!!.run {
          // The rule used for every entity: a clean local copy is always replaced by the server
          // copy. A dirty copy is replaced only when the server's updatedAt is strictly newer.
          // Otherwise the local edit is kept, stays dirty, and is sent by syncServer.
          if (AuthManager.currentUser.dirtyFlag) {
            if (AuthManager.currentUser.updatedAt < updatedAt() as Long) {
              AuthManager.currentUser.name = nickname() ?: ""
              AuthManager.currentUser.preference = preference() ?: ""
              AuthManager.currentUser.dirtyFlag = false
              userDao.update(AuthManager.currentUser, false)
            }
          } else {
            AuthManager.currentUser.name = nickname() ?: ""
            AuthManager.currentUser.preference = preference() ?: ""
            AuthManager.currentUser.dirtyFlag = false
            userDao.update(AuthManager.currentUser, false)
          }
        }

        //category 처리
        category()!!.run {
          // Categories are merged before time logs, so a time log in the same page that points to
          // a new category can find it through findByServerId.
          nodes().forEach { node ->
            //Stop looping at the first node without a server id
            if (node.id() == null) return@run

            var localCategory = categoryDao.findByServerId(node.id()!!)
            // Example: a dirty local category with updatedAt 1000 is overwritten by a server node
            // with updatedAt 1200. If the node has 1000 or 900, the local row is left untouched.
            if (localCategory != null) {
              // data exists in local DB!
              if (localCategory.dirtyFlag) {
                //Using latest item
                if (localCategory.updatedAt < node.updatedAt() as Long) {
                  // Local first sync data is overwritten by the latest server data
                  localCategory.color = node.color() ?: ""
                  localCategory.name = node.name() ?: ""
                  localCategory.archived = node.archived() ?: false
                  localCategory.dirtyFlag = false
                  categoryDao.update(localCategory, false)
                }
              } else {
                // The row is not dirty, so there is no local edit to protect, and the server
                // values replace it without a timestamp check.
                localCategory.color = node.color() ?: ""
                localCategory.name = node.name() ?: ""
                localCategory.archived = node.archived() ?: false
                localCategory.dirtyFlag = false
                categoryDao.update(localCategory, false)
              }
            } else {
              // Data does not exist locally!
              localCategory = Category().apply {
                // Null server fields become "" or false, so local columns never receive null from
                // this merge.
                color = node.color() ?: ""
                name = node.name() ?: ""
                serverId = node.id() ?: ""
                archived = node.archived() ?: false
                dirtyFlag = false
              }
              // The new row carries the server id and is marked clean, so later pages and runs
              // find it by findByServerId instead of inserting it again.
              categoryDao.insert(localCategory, false)
            }
          }
        }

        //timeLog 처리
        pomo()!!.run {
          nodes().forEach { node ->
            //Stop looping at the first node without a server id
            if (node.id() == null) return@run

            // Time logs are matched only by server id. A local time log still waiting to be posted
            // has no server id, so it is never matched here.
            var localTimeLog = timeLogDao.findByServerId(node.id()!!)

            if (localTimeLog != null) {
              // data exists in local DB!
              if (localTimeLog.dirtyFlag) {
                //Using latest item
                if (localTimeLog.updatedAt < node.updatedAt() as Long) {
                  // Local first sync data is overwritten by the latest server data
                  val category = node.categoryId()?.takeIf { it.isNotEmpty() }?.let { categoryDao.findByServerId(it) }

                  // If the server's category id is null, empty or not present locally, category is
                  // null, and categoryId and categoryServerId keep their current values.
                  localTimeLog.run {
                    archived        = node.archived() ?: false
                    dirtyFlag       = false
                    category?.run {
                      categoryId       = id
                      categoryServerId = serverId
                    }
                    date            = node.date() ?: 0
                    type            = node.type() ?: 0
                    description     = node.description() ?: ""
                    // Numeric time fields from the server are widened to Long. A missing value
                    // becomes 0.
                    startTimeAt     = node.startTimeAt()?.toLong() ?: 0
                    startTimeString = node.startTimeString() ?: ""
                    endTimeAt       = node.endTimeAt()?.toLong() ?: 0
                    endTimeString   = node.endTimeString() ?: ""
                    focusTimeSecond = node.focusTimeSecond() ?: 0
                    focusScore      = node.focusScore() ?: 0
                    timerInfo       = node.timerInfo() ?: ""
                  }

                  timeLogDao.update(localTimeLog, false)
                }
              } else {
                // The category is looked up the same way as in the dirty branch. Only a local
                // category with a matching server id changes the link.
                val category = node.categoryId()?.takeIf { it.isNotEmpty() }?.let { categoryDao.findByServerId(it) }

                localTimeLog.run {
                  archived        = node.archived() ?: false
                  dirtyFlag       = false
                  category?.run {
                    categoryId       = id
                    categoryServerId = serverId
                  }
                  date            = node.date() ?: 0
                  type            = node.type() ?: 0
                  description     = node.description() ?: ""
                  startTimeAt     = node.startTimeAt()?.toLong() ?: 0
                  startTimeString = node.startTimeString() ?: ""
                  endTimeAt       = node.endTimeAt()?.toLong() ?: 0
                  endTimeString   = node.endTimeString() ?: ""
                  focusTimeSecond = node.focusTimeSecond() ?: 0
                  focusScore      = node.focusScore() ?: 0
                  timerInfo       = node.timerInfo() ?: ""
                }

                timeLogDao.update(localTimeLog, false)
              }
            } else {
              // Data does not exist locally!
              localTimeLog = TimeLog()

              // A new time log gets the current user's id and the server id, so later runs update
              // it instead of inserting a duplicate.
              val category = node.categoryId()?.takeIf { it.isNotEmpty() }?.let { categoryDao.findByServerId(it) }

              localTimeLog.run {
                serverId = node.id() ?: ""
                userId = AuthManager.currentUser.id
                archived        = node.archived() ?: false
                dirtyFlag       = false
                category?.run {
                  categoryId       = this.id
                  categoryServerId = this.serverId
                }
                date            = node.date() ?: 0
                type            = node.type() ?: 0
                description     = node.description() ?: ""
                startTimeAt     = node.startTimeAt()?.toLong() ?: 0
                startTimeString = node.startTimeString() ?: ""
                endTimeAt       = node.endTimeAt()?.toLong() ?: 0
                endTimeString   = node.endTimeString() ?: ""
                focusTimeSecond = node.focusTimeSecond() ?: 0
                focusScore      = node.focusScore() ?: 0
                timerInfo       = node.timerInfo() ?: ""
              }
              timeLogDao.insert(localTimeLog, false)
            }
          }
        }


        //timer 처리
        timer()!!.run {
          nodes().forEach { node ->
            //Stop looping at the first node without a server id
            if (node.id() == null) return@run

            // Same three cases as for categories: a dirty row is kept unless the server copy is
            // newer, a clean row is overwritten, and a missing row is inserted.
            var localTimer = timerDao.findByServerId(node.id()!!)

            if (localTimer != null) {
              // data exists in local DB!
              if (localTimer.dirtyFlag) {
                //Using latest item
                if (localTimer.updatedAt < node.updatedAt() as Long) {
                  // Local first sync data is overwritten by the latest server data
                  localTimer.run {
                    archived       = node.archived() ?: false
                    dirtyFlag      = false
                    title          = node.title() ?: ""
                    description    = node.description() ?: ""
                    // timeSecond arrives as a smaller integer type and is stored as Long. A null
                    // value becomes 0.
                    timeSecond     = node.timeSecond()?.toLong() ?: 0
                  }

                  timerDao.update(localTimer, false)
                }
              } else {
                localTimer.run {
                  archived = node.archived() ?: false
                  dirtyFlag = false
                  title = node.title() ?: ""
                  description = node.description() ?: ""
                  timeSecond = node.timeSecond()?.toLong() ?: 0
                }

                timerDao.update(localTimer, false)
              }
            } else {
              // Data does not exist locally!
              localTimer = Timer()

              localTimer.run {
                serverId = node.id() ?: ""
                // Unlike a new category or D-day, a new timer is given the current user's id when
                // it is inserted.
                userId = AuthManager.currentUser.id
                archived = node.archived() ?: false
                dirtyFlag = false
                title = node.title() ?: ""
                description = node.description() ?: ""
                timeSecond = node.timeSecond()?.toLong() ?: 0
              }
              timerDao.insert(localTimer, false)
            }
          }
        }

        //dday 처리
        dday()!!.run {
          nodes().forEach { node ->
            //Stop looping at the first node without a server id
            if (node.id() == null) return@run

            // D-days are matched by server id, as the other lists are. dateInt defaults to 0 when
            // the server sends none.
            var localDDay = ddayDao.findByServerId(node.id()!!)

            if (localDDay != null) {
              // data exists in local DB!
              if (localDDay.dirtyFlag) {
                //Using latest item
                if (localDDay.updatedAt < node.updatedAt() as Long) {
                  // Local first sync data is overwritten by the latest server data

                  localDDay.run {
                    dateInt = node.dateInt() ?: 0
                    name = node.name() ?: ""
                    archived = node.archived() ?: false
                    dirtyFlag = false
                  }

                  ddayDao.update(localDDay, false)
                }
              } else {

                localDDay.run {
                  dateInt = node.dateInt() ?: 0
                  name = node.name() ?: ""
                  archived = node.archived() ?: false
                  dirtyFlag = false
                }

                ddayDao.update(localDDay, false)
              }
            } else {
              // Data does not exist locally!
              localDDay = DDay().apply {
                dateInt = node.dateInt() ?: 0
                name = node.name() ?: ""
                serverId = node.id() ?: ""
                archived = node.archived() ?: false
                dirtyFlag = false
              }
              ddayDao.insert(localDDay, false)
            }
          }
        }


        // The cursors are read after all four lists are merged. A null list yields a null cursor,
        // which counts as finished.
        val nextCategoryEndCursor = category()?.endCursor()
        val nextPomoEndCursor     = pomo()?.endCursor()
        val nextDDayEndCursor     = dday()?.endCursor()
        val nextTimerEndCursor    = timer()?.endCursor()


        // A run ends only when every list returns no end cursor. For example, category "c2" with
        // the other three empty leads to one more call that passes "c2" for categories.
        if (nextCategoryEndCursor.isNullOrEmpty()
          && nextPomoEndCursor.isNullOrEmpty()
          && nextDDayEndCursor.isNullOrEmpty()
          && nextTimerEndCursor.isNullOrEmpty()) {
          // syncAt moves forward only after the last page. If an Apollo error stops any page,
          // syncAt is unchanged and the next run pulls again from the same point.
          saveSyncAt(syncAt() as Long)
        } else {
          // Each further page adds one recursive call. A list that has finished passes its last
          // cursor again, so it does not restart from its first page.
          syncLocal(nextCategoryEndCursor.orEmpty().ifEmpty { categoryEndCursor }, nextPomoEndCursor.orEmpty().ifEmpty { pomoEndCursor },
            nextDDayEndCursor.orEmpty().ifEmpty { ddayEndCursor }, nextTimerEndCursor.orEmpty().ifEmpty { timerEndCursor })
        }
      }
    } catch (e: ApolloNetworkException) {
      // The error is printed and this call returns. doWork still goes on to syncServer.
      e.printStackTrace()
    } catch (e: ApolloException) {
      e.printStackTrace()
    }
  }

  /**
   * Writes the server-issued sync time onto the in-memory user and persists it, so the next
   * syncLocal asks only for changes after it.
   */
  private suspend fun saveSyncAt(syncAt: Long) {
    AuthManager.currentUser.syncAt = syncAt
    userDao.update(AuthManager.currentUser, false)
  }

  /**
   * Builds a single SyncServerMutation in which post holds the dirty rows with an empty serverId
   * and patch holds the dirty rows with a serverId, plus the dirty user.
   */
  private suspend fun syncServer() {
    log("## SyncServer is starting")
    try {
      // The outer builder collects the post and patch parts and is built only after both are
      // attached.
      val syncServerPomodoro = InputGraphQLSyncServerPomodoro.builder()
      val syncServerPomodoroPost = InputGraphQLSyncServerPomodoroPost.builder()

      // Rows with an empty serverId have never reached the server, so they go in post. Each row
      // carries its localId and createdAt.
      var categories = categoryDao.findDirty(AuthManager.currentUid)
      // Create new
      syncServerPomodoroPost.category(
        categories.filter { it.serverId.isEmpty() }.map {
          // localId is sent with each created item, so the server's post results can be tied back
          // to local rows.
          InputCategory.builder()
            .localId(it.id)
            .archived(it.archived)
            .name(it.name)
            .color(it.color)
            .createdAt(it.createdAt)
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // Time logs are split by serverId the same way as categories. Their start and end times are
      // converted to Int for the input type.
      var dirties = timeLogDao.findDirties(AuthManager.currentUid)
      syncServerPomodoroPost.pomo(
        dirties.filter { it.serverId.isEmpty() }.map {
          InputPomo.builder()
            .localId(it.id)
            .categoryId(it.categoryServerId)
            .categoryLocalId(it.categoryId)
            .archived(it.archived)
            .date(it.date)
            .type(it.type)
            .description(it.description)
            .startTimeAt(it.startTimeAt.toInt())
            .startTimeString(it.startTimeString)
            .endTimeAt(it.endTimeAt.toInt())
            .endTimeString(it.endTimeString)
            .focusTimeSecond(it.focusTimeSecond)
            .focusScore(it.focusScore)
            .timerInfo(it.timerInfo ?: "")
            .createdAt(it.createdAt)
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // Dirty timers with no server id are posted. timeSecond is narrowed to Int for InputTimer.
      var timers = timerDao.findDirties(AuthManager.currentUid)
      syncServerPomodoroPost.timer(
        timers.filter { it.serverId.isEmpty() }.map {
          InputTimer.builder()
            .localId(it.id)
            .archived(it.archived)
            .title(it.title)
            .description(it.description)
            .timeSecond(it.timeSecond.toInt())
            .createdAt(it.createdAt)
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // Dirty D-days with no server id are posted with their dateInt, name and both timestamps.
      var dDays = ddayDao.findDirties(AuthManager.currentUid)
      syncServerPomodoroPost.dday(
        dDays.filter { it.serverId.isEmpty() }.map {
          InputDDay.builder()
            .localId(it.id)
            .archived(it.archived)
            .dateInt(it.dateInt)
            .name(it.name)
            .createdAt(it.createdAt)
            .updatedAt(it.updatedAt)
            .build()
        }
      )
      // The post part is attached before the patch part is built, but the whole request goes out
      // only at the mutate call.
      syncServerPomodoro.post(syncServerPomodoroPost.build())


      // Dirty Update
      val syncServerPomodoroPatch = InputGraphQLSyncServerPomodoroPatch.builder()
      // The user is patched only when getDirty returns a row. Otherwise patch.user is set to null.
      val dirtyUser = userDao.getDirty()
      if (dirtyUser == null) {
        syncServerPomodoroPatch.user(null)
      } else {
        syncServerPomodoroPatch.user(
          run {
            InputUser.builder()

              .nickname(dirtyUser.name)
              .preference(dirtyUser.preference)
              .updatedAt(dirtyUser.updatedAt)
              .build()
          }
        )
      }

      // The dirty rows are queried again for the patch part. This time only rows that already have
      // a serverId are kept, and createdAt is left out.
      categories = categoryDao.findDirty(AuthManager.currentUid)
      syncServerPomodoroPatch.category(
        categories.filter { it.serverId.isNotEmpty() }.map {
          InputCategory.builder()
            .id(it.serverId)
            .localId(it.id)
            .archived(it.archived)
            .name(it.name)
            .color(it.color)
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // Patched time logs send both the server id and the local id, with the same field set as a
      // post except createdAt.
      dirties = timeLogDao.findDirties(AuthManager.currentUid)
      syncServerPomodoroPatch.pomo(
        dirties.filter { it.serverId.isNotEmpty() }.map {
          InputPomo.builder()
            .id(it.serverId)
            .localId(it.id)
            .categoryId(it.categoryServerId)
            .categoryLocalId(it.categoryId)
            .archived(it.archived)
            .date(it.date)
            .type(it.type)
            .description(it.description)
            .startTimeAt(it.startTimeAt.toInt())
            .startTimeString(it.startTimeString)
            .endTimeAt(it.endTimeAt.toInt())
            .endTimeString(it.endTimeString)
            .focusTimeSecond(it.focusTimeSecond)
            .focusScore(it.focusScore)
            .timerInfo(it.timerInfo ?: "")
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // Dirty timers that already have a server id are patched with their current title,
      // description and duration.
      timers = timerDao.findDirties(AuthManager.currentUid)
      syncServerPomodoroPatch.timer(
        timers.filter { it.serverId.isNotEmpty() }.map {
          InputTimer.builder()
            .id(it.serverId)
            .localId(it.id)
            .archived(it.archived)
            .title(it.title)
            .description(it.description)
            .timeSecond(it.timeSecond.toInt())
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // Dirty D-days that already have a server id are patched. This completes the patch part.
      dDays = ddayDao.findDirties(AuthManager.currentUid)
      syncServerPomodoroPatch.dday(
        dDays.filter { it.serverId.isNotEmpty() }.map {
          InputDDay.builder()
            .id(it.serverId)
            .localId(it.id)
            .archived(it.archived)
            .dateInt(it.dateInt)
            .name(it.name)
            .updatedAt(it.updatedAt)
            .build()
        }
      )

      // The patch part joins the post part in the single input object sent below.
      syncServerPomodoro.patch(syncServerPomodoroPatch.build())

      //Send SyncServerMutation to server
      val mutation = SyncServerMutation(syncServerPomodoro.build())
      // One network round trip carries every create and update. An Apollo error here skips all the
      // code below.
      val response = apolloClient.mutate(mutation).awaitEnqueue()

      //Status(QuerySuccess) handling
      val server = response.pomodoroSyncServer()

      //Set dirtyFlag => false
      AuthManager.currentUser.dirtyFlag = false
      // The user's dirty flag is cleared once any response arrives, whatever the response reports
      // for the user.
      userDao.update(AuthManager.currentUser, false)

      // If the response has no payload, server is null and each helper receives null along with
      // the DAO for its entity.
      setCategoryPostId(server?.postCategory(), categoryDao)
      setCategoryPatchId(server?.patchCategory(), categoryDao)
      setTimeLogPostId(server?.postPomo(), timeLogDao)
      setTimeLogPatchId(server?.patchPomo(), timeLogDao)
      setTimerPostId(server?.postTimer(), timerDao)
      setTimerPatchId(server?.patchTimer(), timerDao)
      setDDayPostId(server?.postDDay(), ddayDao)
      setDDayPatchId(server?.patchDDay(), ddayDao)
    } catch (e: ApolloNetworkException) {
    } catch (e: ApolloException) {
    }
  }

  /**
   * The unique work name keeps only one sync queued or running at a time. The tag lets callers
   * query or cancel the work by tag.
   */
  companion object {
    const val SYNC_WORKER_NAME = "NAME.SyncWorker"
    const val SYNC_WORKER_TAG  = "TAG.SyncWorker"

    /**
     * Does nothing when no user is logged in, because both sync steps read AuthManager's current
     * user.
     */
    fun start() {
      log("SyncWorker.start() is called")
      if (!AuthManager.isLoggedIn) return
      // With ExistingWorkPolicy.KEEP, a call made while a sync with this name is still pending or
      // running is ignored, and the existing work continues.
      WorkManager.getInstance(_Application.context).enqueueUniqueWork(
        SYNC_WORKER_NAME,
        ExistingWorkPolicy.KEEP,
        OneTimeWorkRequest.Builder(SyncWorker::class.java)
          .addTag(SYNC_WORKER_TAG)
          .build()
      )
    }
  }
}
