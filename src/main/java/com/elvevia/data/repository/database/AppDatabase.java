/*
 * Declares the Room database of four entity tables at schema version 1 and hands out DAOs for
 * groups, chat and policies; UserChannel rows are reached through the chat DAO.
 */
package com.elvevia.data.repository.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.elvevia.data.model.ChatMessage;
import com.elvevia.data.model.Group;
import com.elvevia.data.model.Policy;
import com.elvevia.data.model.UserChannel;

@Database(entities = {Group.class, ChatMessage.class, Policy.class, UserChannel.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {


    public abstract GroupDao groupDao();

    public abstract ChatDao chatDao();

    public abstract PolicyDao policyDao();


}
