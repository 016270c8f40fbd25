/*
 * Abstract subclass of um0 that adds no members of its own, so all of its behaviour comes from
 * um0.
 */
package com.melbeno.eng2arabic.DictionaryData.voicetransltor.database;

import unnamed.um0;

public abstract class FavoritesDatabase extends um0 {
}
