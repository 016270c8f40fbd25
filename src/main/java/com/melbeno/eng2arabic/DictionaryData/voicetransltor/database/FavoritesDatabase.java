/*
 * Abstract subclass of RoomDatabase that adds no members of its own, so all of its behaviour
 * comes from RoomDatabase.
 */
package com.melbeno.eng2arabic.DictionaryData.voicetransltor.database;

import androidx.room.RoomDatabase;

public abstract class FavoritesDatabase extends RoomDatabase {
}
