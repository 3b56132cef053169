// Stand-in for the VPN engine's profile store (no served package): the servers, one row each in
// the profile table of profiles.db.
package database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.core.ContextProvider

class Profile(val id: Long, val country: String, val city: String, val address: String)

object ProfileManager {
    private class Helper : SQLiteOpenHelper(ContextProvider.context, "profiles.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE profile (id INTEGER PRIMARY KEY AUTOINCREMENT, country TEXT NOT NULL, city TEXT NOT NULL, address TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** Null when there are none. */
    fun getAllProfiles(): List<Profile>? = Helper().use { helper ->
        helper.readableDatabase.rawQuery("SELECT id, country, city, address FROM profile ORDER BY id", null).use { c ->
            List(c.count) { c.moveToNext(); Profile(c.getLong(0), c.getString(1), c.getString(2), c.getString(3)) }
        }
    }.ifEmpty { null }
}
