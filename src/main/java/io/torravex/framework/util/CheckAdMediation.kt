package io.torravex.framework.util

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * 광고 미디에이션 설정값 확인 (값이 없으면 1)
 */
object CheckAdMediation {

    const val FIREBASE_CHILD_AD_MEDIATION = "ad_mediation"

    fun load(callback: (value: Int) -> Unit) {
        // The listener reads the whole database root once, then picks the child.
        FirebaseDatabase.getInstance().reference.root.run {
            addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A missing value yields 1.
                    callback(dataSnapshot.child(FIREBASE_CHILD_AD_MEDIATION).getValue(Int::class.java) ?: 1)
                }

                // On cancellation the callback is never called.
                override fun onCancelled(databaseError: DatabaseError) {}
            })
        }
    }
}
